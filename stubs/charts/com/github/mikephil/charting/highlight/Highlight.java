/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.highlight;

/** A highlighted value. */
public class Highlight {
}
