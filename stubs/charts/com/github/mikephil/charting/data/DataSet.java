/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.data;

import java.util.List;

/** A data set's entries. */
public abstract class DataSet<E extends Entry> extends BaseDataSet {
    public List<E> values;

    protected DataSet(List<E> values, String label) {
        // Null stays null; the library substitutes an empty list.
        this.values = values;
        this.label = label;
    }

    public void setValues(List<E> values) {
        this.values = values;
    }
}
