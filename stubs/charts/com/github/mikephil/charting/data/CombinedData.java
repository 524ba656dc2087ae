/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Bars and lines in one chart. */
public class CombinedData extends ChartData<Object> {
    public BarData barData;
    public LineData lineData;

    /**
     * getDataSetCount stays 0 here; the library counts all parts' sets.
     */
    public CombinedData() {
        super(new ArrayList<>());
    }

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(BarData data) {
        barData = data;
    }

    @Override
    public List<Entry> entries() {
        List<Entry> all = new ArrayList<>();
        if (barData != null) all.addAll(barData.entries());
        if (lineData != null) all.addAll(lineData.entries());
        return all;
    }
}
