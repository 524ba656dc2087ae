/* Stand-in for MPAndroidChart v3, which no registry here serves: only the members the app calls, under the names it calls them. */
package com.github.mikephil.charting.components;

/** The legend: a row of the data sets' colours and labels above the content. */
public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public float formSize = 8f;

    public void a(LegendHorizontalAlignment alignment) {
    }

    public void a(LegendVerticalAlignment alignment) {
    }

    public void a(LegendOrientation orientation) {
    }

    public void a(LegendDirection direction) {
    }

    public void a(LegendForm form) {
    }

    /** setDrawInside: the legend is always drawn above the content. */
    public void a(boolean inside) {
    }

    /** setFormSize */
    public void a(float size) {
        formSize = size;
    }
}
