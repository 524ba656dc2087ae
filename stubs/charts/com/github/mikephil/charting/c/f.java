/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.h.k;

/** Value formatter: the text of one value label. */
public interface f {
    String a(float value, Entry entry, int dataSetIndex, k viewPortHandler);
}
