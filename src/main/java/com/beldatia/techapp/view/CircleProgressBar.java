/*
 * Draws a percentage as a circular arc with the number centred inside. The radius, stroke width
 * and text colour come from the CircleProgressbar styleable attributes when the view is inflated.
 * setProgress stores a value and requests a redraw. onDraw then sweeps the arc clockwise from the
 * top in proportion to progress over max, and raises the arc's opacity as progress grows.
 */
package com.beldatia.techapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.beldatia.techapp.R;

public class CircleProgressBar extends View {
    /**
     * This is the arc's alpha at zero progress. onDraw adds up to 230 on top of it, so progress
     * equal to max gives 255.
     */
    private int baseAlpha = 25;
    private Paint progressPaint, textPaint;
    private float radius, strokeWidth, textWidth, textHeight;
    private int max = 100;
    private int progress;
    private int trackColor;
    private int textColor;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressbar, 0, 0);
        // getDimension returns the default as is, so the fallback radius is 320 raw pixels.
        radius = a.getDimension(R.styleable.CircleProgressbar_radius, 320);
        strokeWidth = a.getDimension(R.styleable.CircleProgressbar_strokeWidth, 10);
        trackColor = a.getColor(R.styleable.CircleProgressbar_ringColor, 0xffb1d1ff);
        textColor = a.getColor(R.styleable.CircleProgressbar_textColor, 0xffffffff);
    }

    private void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(Color.parseColor("#85b2ff"));//progressColor
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        // The text size is half the radius, so the label scales with the ring.
        textPaint.setTextSize(radius / 2);

        Paint.FontMetrics textFontMetrics = textPaint.getFontMetrics();
        // This is the full line height, from ascent to descent. onDraw lowers the baseline from
        // the centre by a quarter of it.
        textHeight = textFontMetrics.descent + Math.abs(textFontMetrics.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Negative progress draws nothing, which leaves the view blank.
        if (progress >= 0) {
            // Example: progress 50 of 100 gives 25 + 0.5 * 230 = 140.
            progressPaint.setAlpha((int) (baseAlpha + ((float) progress / max) * 230));

            // The oval is centred in the view at the configured radius and does not depend on the
            // view's size.
            RectF oval = new RectF(getWidth() / 2 - radius, getHeight() / 2 - radius, getWidth() / 2 + radius, getHeight() / 2 + radius);
            canvas.drawArc(oval, 0, 0, false, progressPaint);
            // A start angle of -90 is the top of the circle. With max 100 each percent sweeps 3.6
            // degrees, so 25 draws a quarter circle.
            canvas.drawArc(oval, -90, 360 * ((float) progress / max), false, progressPaint);

            String percent = progress + "%";
            textWidth = textPaint.measureText(percent, 0, percent.length());
            // The text is centred horizontally using its measured width.
            canvas.drawText(percent, getWidth() / 2 - textWidth / 2, getHeight() / 2 + textHeight / 4, textPaint);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate may be called from any thread, so progress can be updated off the UI
        // thread.
        postInvalidate();
    }
}
