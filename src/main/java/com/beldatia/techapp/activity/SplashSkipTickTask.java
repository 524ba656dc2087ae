package com.beldatia.techapp.activity;

/**
 * Updates the skip button with the whole seconds left and makes it clickable.
 */
class SplashSkipTickTask implements Runnable {

    final SplashAdCountDownTimer timer;
    final long remainingMillis;

    SplashSkipTickTask(SplashAdCountDownTimer splashadcountdowntimer, long l) {
        super();
        timer = splashadcountdowntimer;
        remainingMillis = l;
    }

    @Override
    public void run() {
        timer.task.callback.activity.skipButton.setVisibility(0);
        // Integer division truncates, e.g. 5400 ms remaining shows as 5.
        timer.task.callback.activity.skipButton.setText((new StringBuilder()).append("\u8DF3\u8FC7").append(remainingMillis / 1000L).toString());
        // A new listener is attached on every tick; each one only refers back to the timer.
        timer.task.callback.activity.skipButton.setOnClickListener(new SplashSkipClickListener(this));
    }
}
