package com.beldatia.techapp.apps;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.a.a.b.a.g;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.beldatia.techapp.util.ActivityLifecycleTracker;

/**
 * Holds a process-wide application context and main-thread handler that static helpers read
 * without needing an Activity.
 */
public class QiandaoApplication extends Application {
    private static Context appContext;
    private static Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so getAppContext() returns non-null for everything started
        // later in onCreate.
        appContext = this;
        // 初始化主线程Handler
        mainHandler = new Handler();
        // 初始化ImageLoader
        initImageLoader(appContext);

        // Registered once per process, so every Activity created after this point is reported to
        // the tracker.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Builds the image loader configuration from the given context and installs it as the shared
     * loader; call once before any image is loaded.
     */
    public static void initImageLoader(Context context) {
        e_2.a_2 builder = new e_2.a_2(context);
        builder.a(3);
        builder.a();
        builder.a(new com.a.a.a.a.b.c());
        // 50 MB
        builder.b(50 * 1024 * 1024);
        builder.a(g.LIFO);
        builder.b();

        // 初始化ImageLoader
        d_2.a().a(builder.c());
    }

}
