package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.ToastUtils;

/**
 * Shows one error message as a toast; posted to the UI thread by LoginCallback2.
 */
class ShowToastRunnable implements Runnable {
    final LoginCallback2 owner;

    final String message;

    ShowToastRunnable(LoginCallback2 owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show(message);
    }

}
