/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart component has: on/off, text colour and size (dp). */
public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    public float textSize = 10f;

    /** setTextColor */
    public void c(int color) {
        textColor = color;
    }

    /** setEnabled */
    public void d(boolean enabled) {
        this.enabled = enabled;
    }

    /** setTextSize */
    public void f(float size) {
        textSize = size;
    }
}
