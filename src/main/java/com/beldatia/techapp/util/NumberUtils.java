/*
 * Number-to-text helpers. formatNumber rounds to at most the given number of decimals without
 * digit grouping and strips trailing zeros from the fraction. isNullOrEmpty also treats the
 * literal text null as empty.
 */
package com.beldatia.techapp.util;

import android.text.TextUtils;

import java.text.NumberFormat;

public class NumberUtils {
    public static String formatNumber(double in, int fractionDigits) {
        // The number instance follows the default locale, so the zero stripping below runs only
        // when the output uses a dot as its separator.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(fractionDigits);
        nf.setGroupingUsed(false);
        String formatted = nf.format(in);
        if (formatted.contains(".")) {
            String integerPart = formatted.split("\\.")[0];
            String fractionPart = formatted.split("\\.")[1];
            // drop trailing zeros of the fraction part
            for (int length = fractionPart.length(); length > 0; length--) {
                if (!fractionPart.substring(length - 1, length).equals("0")) {
                    return integerPart + "." + fractionPart.substring(0, length);
                }
            }
            return integerPart;
        }
        return formatted;
    }

    public static boolean isNullOrEmpty(String str) {
        // The trim applies only to the null comparison, so a string of spaces is not treated as
        // empty.
        return TextUtils.isEmpty(str) || TextUtils.equals(str.trim(), "null");
    }
}
