/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public boolean drawValues = true;
    public boolean drawCircles;
    public Integer circleColor;
    public float lineWidth = 1f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** setDrawValues */
    public void a(boolean draw) {
        drawValues = draw;
    }

    /** setDrawCircles */
    public void b(boolean draw) {
        drawCircles = draw;
    }

    /** setFillColor: lines are not filled. */
    public void g(int color) {
    }

    /** setHighLightColor: taps are marked by the marker only. */
    public void h(int color) {
    }

    /** setCircleColor */
    public void i(int color) {
        circleColor = color;
    }

    /** setCubicIntensity: lines are straight. */
    public void d(float intensity) {
    }

    /** setLineWidth (dp) */
    public void e(float width) {
        lineWidth = width;
    }
}
