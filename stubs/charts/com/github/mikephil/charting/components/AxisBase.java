/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** An axis: grid, line, labels, bounds and the label formatter. */
public abstract class AxisBase extends ComponentBase {
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public float granularity = 1f;
    public int labelCount = 6;
    public Float minimum;
    public Float maximum;
    public IAxisValueFormatter formatter;

    /** setDrawGridLines */
    public void a(boolean draw) {
        drawGridLines = draw;
    }

    /** setDrawAxisLine */
    public void b(boolean draw) {
        drawAxisLine = draw;
    }

    /** setDrawLabels */
    public void c(boolean draw) {
        drawLabels = draw;
    }

    /** setGranularity */
    public void a(float step) {
        granularity = step;
    }

    /** setAxisMinimum */
    public void b(float min) {
        minimum = min;
    }

    /** setAxisMaximum */
    public void c(float max) {
        maximum = max;
    }

    /** setLabelCount */
    public void a(int count) {
        labelCount = count;
    }

    /** setValueFormatter */
    public void a(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }
}
