/*
 * Updates the skip button on each SplashAdTimer tick: it makes the button visible, labels it with
 * a fixed prefix and the whole seconds left, and attaches a new SplashTickClickListener.
 */
package com.beldatia.techapp.activity;

import android.view.View;

class SplashTickTask implements Runnable
{

    final SplashAdTimer timer;
    final long remainingMillis;

    SplashTickTask(SplashAdTimer timer, long remainingMillis)
    {
        super();
        this.timer = timer;
        this.remainingMillis = remainingMillis;
    }

    @Override
    public void run()
    {
        timer.task.callback.activity.skipButton.setVisibility(View.VISIBLE);
        // Integer division: 4200 ms left is shown as 4.
        timer.task.callback.activity.skipButton.setText("\u8DF3\u8FC7" + remainingMillis / 1000L);
        timer.task.callback.activity.skipButton.setOnClickListener(new SplashTickClickListener(this));
    }
}
