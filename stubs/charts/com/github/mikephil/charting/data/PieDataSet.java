/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.data;

import java.util.List;

/** Slices. The value-line settings are kept for nothing: values are drawn inside the slices. */
public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** setSliceSpace */
    public void c(float space) {
    }

    /** setSelectionShift */
    public void d(float shift) {
    }

    /** setValueLinePart1OffsetPercentage */
    public void e(float percent) {
    }

    /** setValueLinePart1Length */
    public void f(float length) {
    }

    /** setValueLinePart2Length */
    public void g(float length) {
    }

    /** setYValuePosition */
    public void a(ValuePosition position) {
    }
}
