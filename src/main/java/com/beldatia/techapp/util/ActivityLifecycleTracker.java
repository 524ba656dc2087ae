/*
 * Counts started activities to tell when the app comes to the foreground or goes to the
 * background. It stops LoginChecker when the count drops to zero. When the count rises from zero
 * it starts LoginChecker again, but only if isStarted reports true.
 */
package com.beldatia.techapp.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity生命周期监听器
 * 作用: 按可见的Activity数量监听应用前后台切换
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities started but not yet stopped.
     */
    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the change from zero to one counts as coming to the foreground.
        if (startedCount == 0 && LoginChecker.getInstance().isStarted()) {
            LoginChecker.getInstance().start();
        }
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Zero means no activity is visible, so the check stops.
        if (startedCount == 0) {
            LoginChecker.getInstance().stop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
