/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** Slices in proportion to their values, in the data set's colours. */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private String centerText;
    private float centerTextSize = 12f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The pie is drawn full. */
    public void setHoleRadius(float percent) {
    }

    /** The pie is drawn full. */
    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Drawn at once. */
    public void animateY(int millis, Easing.EasingOption easing) {
        invalidate();
    }

    /** Nothing is highlighted. */
    public void highlightValues(Highlight[] highlights) {
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, float top) {
        PieDataSet set = data.getDataSetByIndex(0);
        float total = 0;
        for (PieEntry entry : set.values) total += entry.y;
        float radius = Math.min(getWidth(), getHeight() - top) / 2f - dp(8);
        float cx = getWidth() / 2f;
        float cy = top + (getHeight() - top) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.values.size(); i++) {
            PieEntry entry = set.values.get(i);
            float sweep = total == 0 ? 0 : entry.y / total * 360f;
            paint.setColor(set.color(i));
            // Each slice is a full wedge to the centre because this stub ignores the hole
            // settings. MPAndroidChart draws a hole in the middle by default.
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(middle) * radius * 0.65f;
            float y = cy + (float) Math.sin(middle) * radius * 0.65f;
            if (data.drawValues && data.valueTextSize > 0) {
                paint.setColor(data.valueTextColor);
                paint.setTextSize(dp(data.valueTextSize));
                canvas.drawText(valueText(data, entry, 0, usePercentValues ? entry.y / total * 100f : entry.y), x, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(10));
            canvas.drawText(entry.label, x, y + dp(12), paint);
            angle += sweep;
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(centerTextSize));
            canvas.drawText(centerText, cx, cy, paint);
        }
    }
}
