/*
 * Common base for the app's screens. It removes the window title and keeps each live activity
 * registered in ActivityCollector from creation until destruction.
 */
package com.beldatia.techapp.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.beldatia.techapp.util.ActivityCollector;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any content is set; subclasses call setContentView only after
        // super.onCreate, so this order holds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The contains check keeps an activity from being registered twice.
        if (!ActivityCollector.activities.contains(this)) {
            ActivityCollector.addActivity(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in onCreate, so destroyed activities do not stay in the shared
        // list.
        if (ActivityCollector.activities.contains(this)) {
            ActivityCollector.activities.remove(this);
        }
    }
}
