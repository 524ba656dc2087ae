/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** Bars and lines over an x axis, a left axis and a right axis. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    public float zoomX = 1f;
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private Entry highlighted;
    private float highlightY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The flag is ignored in this stub. In MPAndroidChart, turning pinch zoom on makes a pinch
     * scale both axes together.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /** The content is scaleX times as wide as the view. */
    public void zoomToCenter(float scaleX, float scaleY) {
        // This stub stores an absolute horizontal zoom and ignores scaleY, so a later call
        // replaces an earlier one. In MPAndroidChart the factors multiply the current zoom on both
        // axes, around the chart centre.
        zoomX = scaleX;
        invalidate();
    }

    protected abstract BarData barData();

    protected abstract LineData lineData();

    @Override
    protected void drawData(Canvas canvas, float top) {
        xMin = xAxis.minimum != null ? xAxis.minimum : data.getXMin() - 0.5f;
        xMax = xAxis.maximum != null ? xAxis.maximum : data.getXMax() + 0.5f;
        boolean xLabels = xAxis.enabled && xAxis.drawLabels && xAxis.textSize > 0;
        float bottom = getHeight() - dp(extraBottom) - (xLabels ? dp(xAxis.textSize + 6) : 0);
        content.set(dp(axisLeft.enabled && axisLeft.drawLabels ? 36 : 8), top + dp(12),
                getWidth() - dp(axisRight.enabled && axisRight.drawLabels ? 36 : 8), bottom);
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        BarData bars = barData();
        float[] left = range(axisLeft, bars != null ? bars : lineData());
        if (axisLeft.enabled && axisLeft.drawLabels) drawYLabels(canvas, left, content.left - dp(4), Paint.Align.RIGHT);
        if (bars != null) drawBars(canvas, bars, left);
        LineData lines = lineData();
        if (lines != null) {
            float[] scale = bars != null ? range(axisRight, lines) : left;
            if (bars != null && axisRight.enabled && axisRight.drawLabels) {
                drawYLabels(canvas, scale, content.right + dp(4), Paint.Align.LEFT);
            }
            drawLines(canvas, lines, scale);
        }
        if (xLabels) drawXLabels(canvas);
        canvas.restore();
        drawMarker(canvas);
    }

    /** An axis' min and max: its fixed bounds, else the data's with room above. */
    private float[] range(YAxis axis, ChartData<?> chartData) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry entry : chartData.entries()) {
            min = Math.min(min, entry.y);
            max = Math.max(max, entry.y);
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        float lo = axis.minimum != null ? axis.minimum : Math.min(0, min);
        float hi = axis.maximum != null ? axis.maximum : max + (max - lo) * 0.1f;
        if (hi <= lo) hi = lo + 1;
        return new float[]{lo, hi};
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width() * zoomX * viewPortHandler.scaleX();
    }

    private float py(float y, float[] range) {
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    private void drawBars(Canvas canvas, BarData bars, float[] range) {
        float half = bars.barWidth / 2;
        float base = Math.max(range[0], Math.min(0, range[1]));
        for (int i = 0; i < bars.getDataSetCount(); i++) {
            BarDataSet set = (BarDataSet) bars.getDataSetByIndex(i);
            for (int j = 0; j < set.values.size(); j++) {
                Entry entry = set.values.get(j);
                paint.setColor(set.color(j));
                canvas.drawRect(px(entry.x - half), py(entry.y, range), px(entry.x + half), py(base, range), paint);
                drawValue(canvas, bars, entry, i, px(entry.x), py(entry.y, range));
            }
        }
    }

    private void drawLines(Canvas canvas, LineData lines, float[] range) {
        for (int i = 0; i < lines.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) lines.getDataSetByIndex(i);
            Path path = new Path();
            for (int j = 0; j < set.values.size(); j++) {
                Entry entry = set.values.get(j);
                if (j == 0) path.moveTo(px(entry.x), py(entry.y, range));
                else path.lineTo(px(entry.x), py(entry.y, range));
            }
            paint.setColor(set.color(0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.lineWidth));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry entry : set.values) {
                if (set.drawCircles) {
                    paint.setColor(set.circleColor != null ? set.circleColor : set.color(0));
                    canvas.drawCircle(px(entry.x), py(entry.y, range), dp(3), paint);
                }
                if (set.drawValues) drawValue(canvas, lines, entry, i, px(entry.x), py(entry.y, range));
            }
        }
    }

    private void drawValue(Canvas canvas, ChartData<?> chartData, Entry entry, int setIndex, float x, float y) {
        if (!chartData.drawValues || chartData.valueTextSize <= 0) return;
        paint.setColor(chartData.valueTextColor);
        paint.setTextSize(dp(chartData.valueTextSize));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(valueText(chartData, entry, setIndex, entry.y), x, y - dp(3), paint);
    }

    /** Labels at each whole x, through the axis formatter. */
    private void drawXLabels(Canvas canvas) {
        paint.setColor(xAxis.textColor);
        paint.setTextSize(dp(xAxis.textSize));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int x = (int) Math.ceil(xMin); x <= Math.floor(xMax); x++) {
            String label = xAxis.formatter == null ? String.valueOf(x) : xAxis.formatter.getFormattedValue(x, xAxis);
            canvas.drawText(label, px(x), content.bottom + dp(xAxis.textSize + 2), paint);
        }
    }

    private void drawYLabels(Canvas canvas, float[] range, float x, Paint.Align align) {
        YAxis axis = align == Paint.Align.RIGHT ? axisLeft : axisRight;
        paint.setColor(axis.textColor);
        paint.setTextSize(dp(axis.textSize));
        paint.setTextAlign(align);
        for (int i = 0; i <= 4; i++) {
            float value = range[0] + (range[1] - range[0]) * i / 4;
            String label = axis.formatter == null ? String.format("%.1f", value) : axis.formatter.getFormattedValue(value, axis);
            canvas.drawText(label, x, py(value, range), paint);
        }
    }

    /** A tap highlights the nearest value and shows the marker over it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger is handled here, picking the entry nearest in x among all entries.
        // MPAndroidChart's chart also drags and zooms on touch.
        if (data == null || event.getAction() != MotionEvent.ACTION_UP) return true;
        highlighted = null;
        float best = Float.MAX_VALUE;
        for (Entry entry : data.entries()) {
            float distance = Math.abs(px(entry.x) - event.getX());
            if (distance < best) {
                best = distance;
                highlighted = entry;
            }
        }
        if (highlighted != null && marker != null) {
            marker.refreshContent(highlighted, new Highlight());
            highlightY = event.getY();
        }
        invalidate();
        return true;
    }

    private void drawMarker(Canvas canvas) {
        if (highlighted == null || marker == null) return;
        MPPointF offset = marker.getOffset();
        canvas.save();
        canvas.translate(px(highlighted.x) + offset.x, highlightY + offset.y);
        marker.draw(canvas);
        canvas.restore();
    }
}
