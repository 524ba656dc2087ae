/*
 * Shows the splash ad once SplashConfigCallback has stored the ad URLs. With a first ad image, it
 * sizes the image view to the screen width, loads the image and starts a six-second SplashAdTimer
 * ticking every second. Without one, it enters the app and finishes the splash screen at once.
 */
package com.beldatia.techapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldatia.techapp.apps.ImageOptions;

class SplashAdShowTask implements Runnable
{

    final SplashConfigCallback callback;

    SplashAdShowTask(SplashConfigCallback callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void run()
    {
        int width = callback.activity.getWindowManager().getDefaultDisplay().getWidth();
        // Width divided by 0.68: a 720-pixel-wide screen gives 1058 pixels, the fraction dropped
        // by the int cast.
        int height = (int)(width / 0.68D);
        // TextUtils.isEmpty treats null and "" alike, so either one takes the direct-entry path.
        if(!TextUtils.isEmpty(callback.activity.adImgUrl1))
        {
            callback.activity.adImageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            callback.activity.adImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(callback.activity.adImgUrl1, callback.activity.adImageView, ImageOptions.plainOptions);
            callback.activity.adTimer = new SplashAdTimer(this, 6000L, 1000L);
            callback.activity.adTimer.start();
            return;
        } else
        {
            callback.activity.enterApp();
            callback.activity.finish();
            return;
        }
    }
}
