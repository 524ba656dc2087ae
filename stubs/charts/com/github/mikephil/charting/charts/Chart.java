/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A chart view: it draws its data plainly, or a short text while it has none. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected MarkerView marker;
    protected float extraTop;
    protected float extraBottom;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    /** In dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // This stub drops left and right and keeps only the top and bottom offsets. MPAndroidChart
        // adds the extra space on all four sides.
        extraTop = top;
        extraBottom = bottom;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void notifyDataSetChanged() {
        // This stub only redraws. MPAndroidChart also recomputes the data bounds and the chart
        // offsets here.
        invalidate();
    }

    /** Drawn at once. */
    public void animateX(int millis) {
        invalidate();
    }

    /** Drawn at once. */
    public void animateY(int millis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(dp(14));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float top = dp(extraTop);
        if (legend.enabled) {
            top = drawLegend(canvas, top);
        }
        drawData(canvas, top);
    }

    protected abstract void drawData(Canvas canvas, float top);

    /** One row of colour squares and labels; returns the y below it. */
    private float drawLegend(Canvas canvas, float top) {
        float size = dp(Math.max(legend.textSize, 6));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        float x = dp(8);
        for (Object set : data.dataSets) {
            BaseDataSet dataSet = (BaseDataSet) set;
            if (dataSet.label == null || dataSet.label.isEmpty()) continue;
            paint.setColor(dataSet.color(0));
            canvas.drawRect(x, top + size * 0.2f, x + size * 0.8f, top + size, paint);
            paint.setColor(legend.textColor);
            canvas.drawText(dataSet.label, x + size, top + size, paint);
            x += size * 2 + paint.measureText(dataSet.label);
        }
        return top + size * 1.5f;
    }

    /** The value label of an entry, through its data's formatter. */
    protected String valueText(ChartData<?> chartData, Entry entry, int dataSetIndex, float value) {
        return chartData.valueFormatter == null ? String.valueOf(value)
                : chartData.valueFormatter.getFormattedValue(value, entry, dataSetIndex, viewPortHandler);
    }
}
