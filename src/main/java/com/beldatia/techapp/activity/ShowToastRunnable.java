package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.ToastUtils;

/**
 * Shows one error message as a toast; posted to the UI thread by NicknameLoginCallback.
 */
class ShowToastRunnable implements Runnable {
    final NicknameLoginCallback owner;

    final String message;

    ShowToastRunnable(NicknameLoginCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show(message);
    }

}
