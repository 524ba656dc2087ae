/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.data;

/** A slice: its value and label. */
public class PieEntry extends Entry {
    public final String label;

    public PieEntry(float value, String label) {
        super(0, value);
        this.label = label;
    }
}
