/*
 * Draws a rounded grey track, a blue fill over the stored fraction of the width, and that fraction
 * as a whole percentage centred on top. reset, setProgress and complete each set the fraction and
 * ask for a redraw.
 */
package com.beldatia.techapp.view.hud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with its percentage.
 */
public class BarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Share of the width to fill: 0 after reset, 1 after complete, capped at 1 by setProgress.
     */
    private float fraction;

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        fraction = 0;
        invalidate();
    }

    public void setProgress(int current, int total) {
        // A zero or negative total gives 0 with no division; 3 of 4 gives 0.75, and 5 of 4 is
        // capped to 1.
        fraction = total > 0 ? Math.min(1f, (float) current / total) : 0;
        invalidate();
    }

    public void complete() {
        fraction = 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // A radius of half the height makes both ends of the track and the fill semicircles.
        float radius = height / 2;
        paint.setColor(Color.parseColor("#dddddd"));
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), height), radius, radius, paint);
        paint.setColor(Color.parseColor("#2f6fd6"));
        canvas.drawRoundRect(new RectF(0, 0, getWidth() * fraction, height), radius, radius, paint);
        paint.setColor(Color.parseColor("#222222"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height * 0.7f);
        // Math.round turns a fraction of 0.333 into the label 33%.
        canvas.drawText(Math.round(fraction * 100) + "%", getWidth() / 2f, height * 0.75f, paint);
    }
}
