/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.h.k;

import java.text.DecimalFormat;

/** Percent value formatter: one decimal and " %". */
public class g implements f {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String a(float value, Entry entry, int dataSetIndex, k viewPortHandler) {
        return format.format(value) + " %";
    }
}
