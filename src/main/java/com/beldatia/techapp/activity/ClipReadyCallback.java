/*
 * Runs once the clip view reports that it is ready, sizing and placing the bitmap through a matrix
 * on the activity's image view.
 */
package com.beldatia.techapp.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.beldatia.techapp.view.ClipView;

/**
 * 按剪切框尺寸缩放图片并使其与剪切框垂直居中
 */
class ClipReadyCallback implements ClipView.ClipReadyListener {
    ClipReadyCallback(ClipPictureActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    final ClipPictureActivity activity;
    final Bitmap bitmap;

    @Override
    public void onReady() {
        activity.clipView.prepare();
        int borderHeight = activity.clipView.getClipHeight();
        // The width target is the clip width plus 50 pixels, while the height target is the clip
        // height itself.
        int borderWidth = activity.clipView.getClipWidth() + 50;
        int borderCenter = activity.clipView.getClipTopMargin()
                + borderHeight / 2;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scaleWidth = 1.0f * borderWidth / bitmapWidth;
        float scaleHeight = 1.0f * borderHeight / bitmapHeight;
        float scale;
        // Example: the clip box is 600x400 with top margin 200 and top bar 100, and the bitmap is
        // 1200x800. It is wider than tall, so scale is 400/800 = 0.5. borderCenter is 400, centerY
        // is 100 + 800*0.5/2 = 300, and the image moves down 100.
        if (bitmapWidth > bitmapHeight) {
            scale = scaleHeight;
        } else {
            scale = scaleWidth;
        }
        float centerY = activity.clipView.getCustomTopBarHeight()
                + bitmapHeight * scale / 2;
        // MATRIX scale type is set first, because the view applies the image matrix only in that
        // mode.
        activity.imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Scale is applied before translation so the offset is in screen pixels; both compose onto
        // whatever imageMatrix already holds.
        activity.imageMatrix.postScale(scale, scale);
        activity.imageMatrix.postTranslate(0, borderCenter - centerY);
        activity.imageView.setImageMatrix(activity.imageMatrix);
        activity.imageView.setImageBitmap(bitmap);
    }
}
