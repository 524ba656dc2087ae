/*
 * Shows the splash ad once SplashUuidCallback has stored the ad URLs. With a first ad image, it
 * sizes the image view to screen width, loads the image and starts a SplashAdCountDownTimer.
 * Without one, it enters the app and finishes the splash screen at once.
 */
package com.beldatia.techapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldatia.techapp.apps.ImageOptions;

class SplashAdLayoutTask implements Runnable {

    final SplashUuidCallback callback;

    SplashAdLayoutTask(SplashUuidCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void run() {
        int width = callback.activity.getWindowManager().getDefaultDisplay().getWidth();
        if(callback.activity.adImgUrl1.length() != 0) {
            // Height is width divided by 0.68: a 1080-pixel-wide screen gives 1588 pixels.
            callback.activity.adImageView.setLayoutParams(new RelativeLayout.LayoutParams(width, (int)(width / 0.68D)));
            callback.activity.adImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(callback.activity.adImgUrl1, callback.activity.adImageView, ImageOptions.plainOptions);
            // 6000 ms ticking every 1000 ms gives about six updates of the skip label.
            callback.activity.adTimer = new SplashAdCountDownTimer(this, 6000L, 1000L);
            callback.activity.adTimer.start();
            return;
        } else {
            callback.activity.enterApp();
            callback.activity.finish();
            return;
        }
    }
}
