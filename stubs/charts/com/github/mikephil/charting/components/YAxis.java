/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** setPosition: labels are drawn outside the content either way. */
    public void a(YAxisLabelPosition position) {
    }

    /** setDrawZeroLine: no zero line is drawn. */
    public void e(boolean draw) {
    }
}
