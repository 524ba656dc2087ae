/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.h;

/** A point. */
public class e {
    public float x;
    public float y;

    public e(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
