/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.c.f;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart and how their values are labelled. */
public class ChartData<T> {
    public final List<T> dataSets;
    public float valueTextSize = 10f;
    public int valueTextColor = Color.BLACK;
    public boolean drawValues = true;
    public f valueFormatter;

    public ChartData(List<? extends T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    /** getDataSetCount */
    public int d() {
        return dataSets.size();
    }

    /** getDataSetByIndex */
    public T a(int index) {
        return dataSets.get(index);
    }

    /** notifyDataChanged: bounds are computed when drawn. */
    public void b() {
    }

    /** setValueTextSize (dp; 0 hides the values) */
    public void b(float size) {
        valueTextSize = size;
    }

    /** setValueTextColor */
    public void b(int color) {
        valueTextColor = color;
    }

    /** setValueFormatter */
    public void a(f formatter) {
        valueFormatter = formatter;
    }

    /** setDrawValues */
    public void a(boolean draw) {
        drawValues = draw;
    }

    /** Every entry of every set. */
    public List<Entry> entries() {
        List<Entry> all = new ArrayList<>();
        for (T set : dataSets) all.addAll(((DataSet<?>) set).values);
        return all;
    }

    /** getXMin */
    public float g() {
        float min = Float.MAX_VALUE;
        for (Entry entry : entries()) min = Math.min(min, entry.x);
        return min;
    }

    /** getXMax */
    public float h() {
        float max = -Float.MAX_VALUE;
        for (Entry entry : entries()) max = Math.max(max, entry.x);
        return max;
    }
}
