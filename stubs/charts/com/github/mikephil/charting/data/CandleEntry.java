/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.data;

/** A candle; its high is its y. */
public class CandleEntry extends Entry {
    /**
     * The library's candle also takes low, open and close.
     */
    public CandleEntry(float x, float high) {
        super(x, high);
    }

    public float getHigh() {
        return y;
    }
}
