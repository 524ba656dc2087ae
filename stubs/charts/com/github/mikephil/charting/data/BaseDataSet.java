/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

/** A data set's look: label, colours, axis. */
public abstract class BaseDataSet {
    public String label;
    public int[] colors = {Color.rgb(140, 234, 255)};
    public int valueTextColor = Color.BLACK;
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }

    /** Used in turn. */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public int color(int index) {
        return colors[index % colors.length];
    }
}
