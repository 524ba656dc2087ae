/*
 * Turns a chart axis value into a label by truncating it to an int and using that as an index into
 * the fixed label list.
 */
package com.beldatia.techapp.util;

import java.util.List;

public class ListAxisValueFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
    private List<String> labels;
    public ListAxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float v, com.github.mikephil.charting.components.AxisBase axisBase) {
        // Truncation means 2.7 reads index 2. A value outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return labels.get((int)v);
    }
}
