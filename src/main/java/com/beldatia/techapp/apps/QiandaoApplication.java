/*
 * Application subclass that, at process start, keeps the application context and a main-thread
 * Handler in static fields for global access, configures the shared image loader and registers an
 * activity lifecycle tracker.
 */
package com.beldatia.techapp.apps;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.beldatia.techapp.util.ActivityLifecycleTracker;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class QiandaoApplication extends Application {
    /**
     * Both statics stay null until onCreate runs, so any getter called before that returns null.
     */
    private static Context appContext;
    private static Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs on the main thread, so the Handler created next binds to the main looper,
        // and anything posted through getMainHandler runs on the UI thread.
        appContext = this;
        // 初始化主线程Handler
        mainHandler = new Handler();
        // 初始化ImageLoader
        initImageLoader(appContext);

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY is 5, so loader threads run at priority 3, below normal work.
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 MB
        builder.diskCacheSize(50 * 1024 * 1024);
        // LIFO loads the most recently requested image first, so images newly scrolled into view
        // do not wait behind older requests.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.writeDebugLogs();

        // 初始化ImageLoader
        ImageLoader.getInstance().init(builder.build());
    }

}
