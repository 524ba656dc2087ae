/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Axis label formatter. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
