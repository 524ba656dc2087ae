/*
 * Skips the rest of the splash ad: it enters the app, finishes the splash activity and cancels the
 * countdown, so the timer's onFinish does not enter the app a second time.
 */
package com.beldatia.techapp.activity;

import android.view.View;

class SplashSkipClickListener implements View.OnClickListener {

    final SplashSkipTickTask task;

    SplashSkipClickListener(SplashSkipTickTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.timer.task.callback.activity.enterApp();
        task.timer.task.callback.activity.finish();
        task.timer.cancel();
    }
}
