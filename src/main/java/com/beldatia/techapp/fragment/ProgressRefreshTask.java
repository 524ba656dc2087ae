/*
 * TimerTask that sends message 100 to the fragment's handler on each tick, so that ProgressHandler
 * does the view work on the handler's thread.
 */
package com.beldatia.techapp.fragment;

import java.util.TimerTask;

class ProgressRefreshTask extends TimerTask {
    final ProductPresentationFragment fragment;

    ProgressRefreshTask(ProductPresentationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(100);
    }

}
