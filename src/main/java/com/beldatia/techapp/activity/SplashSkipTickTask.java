/*
 * Updates the skip button on each SplashAdCountDownTimer tick: it makes the button visible, labels
 * it with a fixed prefix and the whole seconds left, and attaches a new SplashSkipClickListener.
 */
package com.beldatia.techapp.activity;

import android.view.View;

class SplashSkipTickTask implements Runnable {

    final SplashAdCountDownTimer timer;
    final long remainingMillis;

    SplashSkipTickTask(SplashAdCountDownTimer timer, long remainingMillis) {
        super();
        this.timer = timer;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public void run() {
        timer.task.callback.activity.skipButton.setVisibility(View.VISIBLE);
        // Integer division drops the fraction, so 5999 ms left shows 5.
        timer.task.callback.activity.skipButton.setText("\u8DF3\u8FC7" + remainingMillis / 1000L);
        timer.task.callback.activity.skipButton.setOnClickListener(new SplashSkipClickListener(this));
    }
}
