package com.beldatia.techapp.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Applies download progress messages to the progress bar.
 */
class UpdateProgressHandler extends Handler {

    final UpdateActivity activity;

    UpdateProgressHandler(UpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // what 0 carries the downloaded amount in arg1 and the total in arg2
        if(message.what == 0 && message.arg1 >= 0 && message.arg2 > 0) {
            // arg2 must be positive, so an unknown total never reaches the progress bar.
            activity.progressBar.setProgress(message.arg1, message.arg2);
        }
    }
}
