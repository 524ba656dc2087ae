/*
 * Draws its drawable as a circular avatar. onDraw takes the drawable's bitmap, crops its centred
 * square, scales that to the view width, and masks it to a circle before drawing it at the
 * top-left corner. Without a drawable, it falls back to ImageView drawing. New bitmaps are built
 * on each draw with a drawable.
 */
package com.beldatia.techapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarImageView extends ImageView {
    private Paint paint = new Paint();

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Bitmap scaleToWidth(Bitmap src) {
        // This applies one scale factor to both axes, taken from the view width over the bitmap
        // width. For example, a 200 px square in a 100 px view gets 0.5 and stays square.
        float scale = ((float) getWidth()) / src.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * 裁剪图片为正方形
     */
    private Bitmap cropToSquare(Bitmap src) {
        int src_width = src.getWidth();
        int src_height = src.getHeight();

        int width;
        // The side is the shorter edge, so the crop always fits inside the source.
        if (src_width > src_height) {
            width = src_height;
        } else {
            width = src_width;
        }

        // 裁剪
        int xOffset = (src_width - width) / 2;
        // Example: a 300x200 image gives a side of 200, xOffset 50 and yOffset 0, so columns 50 to
        // 249 are kept.
        int yOffset = (src_height - width) / 2;
        Bitmap squareBitmap = Bitmap.createBitmap(src, xOffset, yOffset, width, width, null, false);

        // 缩放到和View同宽
        return scaleToWidth(squareBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable != null) {
            // The cast expects a BitmapDrawable, and any other drawable type throws
            // ClassCastException.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap = cropToSquare(bitmap);
            Bitmap roundBitmap = roundBitmap(bitmap, 14);
            Rect rect = new Rect(0, 0, roundBitmap.getWidth(), roundBitmap.getHeight());
            // roundBitmap leaves anti-aliasing, a colour and an SRC_IN transfer mode on the shared
            // paint, so it is reset before the final draw.
            paint.reset();
            canvas.drawBitmap(roundBitmap, rect, rect, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    private Bitmap roundBitmap(Bitmap bitmap, int pixels) {
        // ARGB_4444 has an alpha channel, so the area outside the circle can stay transparent.
        Bitmap roundCornerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(roundCornerBitmap);

        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        int radius = bitmap.getWidth();
        // The circle is inscribed in the square, with centre and radius both at half the width,
        // for example 50 for a 100 px bitmap. Integer division drops half a pixel on odd widths.
        canvas.drawCircle(radius / 2, radius / 2, radius / 2, paint);

        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, which produces the
        // round crop.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return roundCornerBitmap;
    }
}
