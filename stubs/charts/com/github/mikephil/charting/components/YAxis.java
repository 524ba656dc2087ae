/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** Labels are drawn outside the content either way. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** No zero line is drawn. */
    public void setDrawZeroLine(boolean draw) {
    }
}
