package com.beldatia.techapp.activity;

/**
 * Shows the seconds left on the skip button and wires the skip action.
 */
class SplashTickTask implements Runnable
{

    final SplashAdTimer timer;
    final long remainingMillis;

    SplashTickTask(SplashAdTimer splashadtimer, long l)
    {
        super();
        timer = splashadtimer;
        remainingMillis = l;
    }

    @Override
    public void run()
    {
        timer.task.callback.activity.skipButton.setVisibility(0);
        // Truncated seconds, e.g. 2999 ms shows as 2.
        timer.task.callback.activity.skipButton.setText((new StringBuilder()).append("\u8DF3\u8FC7").append(remainingMillis / 1000L).toString());
        timer.task.callback.activity.skipButton.setOnClickListener(new SplashTickClickListener(this));
    }
}
