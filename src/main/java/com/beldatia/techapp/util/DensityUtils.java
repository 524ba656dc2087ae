package com.beldatia.techapp.util;

import android.content.Context;

/**
 * Converts between dp and pixels on this screen.
 */
public class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        // At density 2.0, 16 dp gives 32 px, and pxToDp turns it back.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
