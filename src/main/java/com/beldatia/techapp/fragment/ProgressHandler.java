/*
 * Steps the wave animation each time a message with what 100 arrives. It raises the fragment's
 * count by one until count reaches curentMax. It stops the timer if count is already past
 * curentMax.
 */
package com.beldatia.techapp.fragment;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final ProductPresentationFragment fragment;

    ProgressHandler(ProductPresentationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {

            // With curentMax 3 and count 0, the shown values are 0, 1, 2 and 3. At 3 the handler
            // returns without incrementing, so later ticks keep showing 3.
            if (fragment.curentMax >= fragment.count) {
                fragment.waveView.setProgress(fragment.count);
                if (fragment.count == fragment.curentMax)
                    return;
            } else {
                // Reached only when count is already above curentMax. It stops the timer, yet
                // count is still incremented after it.
                fragment.cancelTimer();
            }
            fragment.count += 1;

        }
    }
}
