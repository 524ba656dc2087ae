/*
 * TimerTask that posts message 100 to the fragment's handler on each tick; ProgressHandler then
 * advances the wave progress.
 */
package com.beldatia.techapp.fragment;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final ProductPresentationFragment fragment;

    ProgressTimerTask(ProductPresentationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(100);
    }
}
