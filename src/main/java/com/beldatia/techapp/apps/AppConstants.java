package com.beldatia.techapp.apps;

/**
 * Shared keys.
 */
public class AppConstants {
    /** Key of an Intent extra and of the data array in a reply. */
    public static final String data = "data";
}
