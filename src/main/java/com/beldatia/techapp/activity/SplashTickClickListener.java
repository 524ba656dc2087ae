/*
 * Skips the rest of the splash ad: it enters the app, finishes the splash activity and cancels the
 * SplashAdTimer, so its onFinish does not enter the app again.
 */
package com.beldatia.techapp.activity;

import android.view.View;

class SplashTickClickListener
    implements View.OnClickListener
{

    final SplashTickTask task;

    SplashTickClickListener(SplashTickTask task)
    {
        super();
        this.task = task;
    }

    @Override
    public void onClick(View view)
    {
        task.timer.task.callback.activity.enterApp();
        task.timer.task.callback.activity.finish();
        task.timer.cancel();
    }
}
