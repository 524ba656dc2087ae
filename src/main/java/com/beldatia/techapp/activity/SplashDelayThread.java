/*
 * Waits three seconds on a background thread, then enters the app unless the "isclick" preference
 * holds "isclick", in which case it only clears that flag. Either way it then finishes the splash
 * activity. An interrupt during the sleep skips both steps.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.PrefsHelper;

class SplashDelayThread extends Thread {

    final SplashActivity activity;

    SplashDelayThread(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
            if("isclick".equals(PrefsHelper.getPersonalString(activity, "isclick", ""))) {
                PrefsHelper.putPersonalString(activity, "isclick", "");
            } else {
                activity.enterApp();
            }
            activity.finish();
        } catch(InterruptedException e) {
            e.printStackTrace();
        }
    }
}
