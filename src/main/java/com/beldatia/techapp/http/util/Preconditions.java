/*
 * Guard helper: fail throws IllegalArgumentException with the given message and never returns
 * normally.
 */
package com.beldatia.techapp.http.util;

public class Preconditions {
    public static void fail(String msg) {
        throw new IllegalArgumentException(msg);
    }
}
