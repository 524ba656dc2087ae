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

    /** setLabel */
    public void a(String label) {
        this.label = label;
    }

    /** setColor */
    public void b(int color) {
        colors = new int[]{color};
    }

    /** setColors: used in turn. */
    public void a(int[] colors) {
        this.colors = colors;
    }

    /** setValueTextColor */
    public void c(int color) {
        valueTextColor = color;
    }

    /** setAxisDependency */
    public void a(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public int color(int index) {
        return colors[index % colors.length];
    }
}
