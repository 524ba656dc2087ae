/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/** The chart's content transform. */
public class ViewPortHandler {
    final Matrix matrix = new Matrix();

    /** Takes the matrix as the content transform (a horizontal stretch scrolls the content). */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // Unclamped, unlike the library's zoom and pan limits.
        matrix.set(newMatrix);
        if (invalidate) chart.invalidate();
        return matrix;
    }

    public float scaleX() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
