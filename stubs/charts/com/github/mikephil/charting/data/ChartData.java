/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart and how their values are labelled. */
public class ChartData<T> {
    public final List<T> dataSets;
    public float valueTextSize = 10f;
    public int valueTextColor = Color.BLACK;
    public boolean drawValues = true;
    public IValueFormatter valueFormatter;

    public ChartData(List<? extends T> dataSets) {
        // Copies the list, so later additions to it go unseen; the library keeps the caller's
        // list.
        this.dataSets = new ArrayList<>(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Bounds are computed when drawn. */
    public void notifyDataChanged() {
    }

    /** In dp; 0 hides the values. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    /** Every entry of every set. */
    public List<Entry> entries() {
        List<Entry> all = new ArrayList<>();
        for (T set : dataSets) all.addAll(((DataSet<?>) set).values);
        return all;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (Entry entry : entries()) min = Math.min(min, entry.x);
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (Entry entry : entries()) max = Math.max(max, entry.x);
        return max;
    }
}
