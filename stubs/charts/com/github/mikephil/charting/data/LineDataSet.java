/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public boolean drawValues = true;
    /**
     * Defaults differ: the library draws circles, width 2.5 dp.
     */
    public boolean drawCircles;
    public Integer circleColor;
    public float lineWidth = 1f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }

    /** Lines are not filled. */
    public void setFillColor(int color) {
    }

    /** Taps are marked by the marker only. */
    public void setHighLightColor(int color) {
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** Lines are straight. */
    public void setCubicIntensity(float intensity) {
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }
}
