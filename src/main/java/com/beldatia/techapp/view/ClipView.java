package com.beldatia.techapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The crop frame laid over a picture: a square box in the middle, the rest dimmed. Once it has
 * its size it tells its listener, which fits the picture to the box.
 */
public class ClipView extends View {

    public interface ClipReadyListener {
        void onReady();
    }

    private final Paint paint = new Paint();
    private int customTopBarHeight;
    private int clipWidth;
    private int clipHeight;
    private int clipLeftMargin;
    private int clipTopMargin;
    private ClipReadyListener listener;
    private boolean ready;

    public ClipView(Context context) {
        super(context);
    }

    public void setCustomTopBarHeight(int height) {
        customTopBarHeight = height;
    }

    public int getCustomTopBarHeight() {
        return customTopBarHeight;
    }

    public void setOnClipReadyListener(ClipReadyListener listener) {
        this.listener = listener;
    }

    /** Works out the box: a square 25 px in from each side, in the middle of the view. */
    public void prepare() {
        // On a view 1080 px wide and 1920 px tall, the box is 1030 px square, 25 px from the left
        // and 445 px from the top.
        clipWidth = getWidth() - 50;
        clipHeight = clipWidth;
        clipLeftMargin = 25;
        clipTopMargin = (getHeight() - clipHeight) / 2;
    }

    /**
     * These getters return what prepare last computed; they read 0 until prepare or a draw has
     * run.
     */
    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    public int getClipLeftMargin() {
        return clipLeftMargin;
    }

    public int getClipTopMargin() {
        return clipTopMargin;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // ready limits onReady to one call, on the first layout that has a width. A listener set
        // after that never hears it.
        if (!ready && getWidth() > 0 && listener != null) {
            ready = true;
            listener.onReady();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box is worked out again on every draw, so it follows size changes.
        prepare();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xaa000000);
        int right = clipLeftMargin + clipWidth;
        int bottom = clipTopMargin + clipHeight;
        // Four bands surround the box (top, bottom, then left and right between them), so no area
        // is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), clipTopMargin, paint);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, clipTopMargin, clipLeftMargin, bottom, paint);
        canvas.drawRect(right, clipTopMargin, getWidth(), bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        canvas.drawRect(clipLeftMargin, clipTopMargin, right, bottom, paint);
    }
}
