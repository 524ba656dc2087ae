/*
 * Counts down the splash ad time that SplashAdLayoutTask sets, posting a SplashSkipTickTask on
 * each tick to refresh the skip button. On finish it enters the app only when the "isclick"
 * preference is empty, then finishes the splash activity and clears that preference.
 */
package com.beldatia.techapp.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.PrefsHelper;

class SplashAdCountDownTimer extends CountDownTimer {

    final SplashAdLayoutTask task;

    SplashAdCountDownTimer(SplashAdLayoutTask task, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.task = task;
    }

    @Override
    public void onFinish() {
        if(TextUtils.isEmpty(PrefsHelper.getPersonalString(task.callback.activity, "isclick", ""))) {
            task.callback.activity.enterApp();
        }
        task.callback.activity.finish();
        PrefsHelper.putPersonalString(task.callback.activity, "isclick", "");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        CommonUtils.runOnUiThread(new SplashSkipTickTask(this, millisUntilFinished));
    }
}
