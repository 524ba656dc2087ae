/*
 * Waits for the first layout pass, then unregisters itself and starts the clip view at the image
 * view's laid-out top edge, using the activity's bitmap.
 */
package com.beldatia.techapp.activity;

import android.view.ViewTreeObserver;

/**
 * 布局初始化完成回调
 */
class ClipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    ClipLayoutListener(ClipPictureActivity activity) {
        this.activity = activity;
    }

    final ClipPictureActivity activity;

    @Override
    public void onGlobalLayout() {
        // Removing the listener first keeps initClipView from running again on later layout
        // passes.
        activity.imageView.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        activity.initClipView(activity.imageView.getTop(), activity.bitmap);
    }
}
