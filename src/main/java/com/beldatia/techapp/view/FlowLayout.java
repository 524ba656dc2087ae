/*
 * setTags rebuilds the children: a bold name view first, then one outlined chip for each tag.
 * onMeasure and onLayout walk the children with the same wrap rule, starting a new line when the
 * next child would pass the width. This keeps the measured size in step with where the children
 * are placed. The gap separates children on a line and also separates the lines.
 */
package com.beldatia.techapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A project name followed by its tags as chips, wrapping onto new lines as needed.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Six dp in pixels, for example 12 at density 2. It also sets the chip padding (gap / 3, which
     * is 4 px vertically) and the corner radius.
     */
    private final int gap;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    public void setTags(String projectName, List<String> tags) {
        // Old children are dropped so repeated calls don't pile up chips.
        removeAllViews();
        TextView name = new TextView(getContext());
        name.setText(projectName);
        name.setTextColor(Color.parseColor("#2d2d2d"));
        name.setTypeface(Typeface.DEFAULT_BOLD);
        addView(name);
        for (String tag : tags) {
            TextView chip = new TextView(getContext());
            chip.setText(tag);
            chip.setTextSize(12);
            chip.setTextColor(Color.parseColor("#2f6fd6"));
            chip.setPadding(gap, gap / 3, gap, gap / 3);
            GradientDrawable background = new GradientDrawable();
            background.setStroke(1, Color.parseColor("#2f6fd6"));
            background.setCornerRadius(gap);
            chip.setBackground(background);
            addView(chip);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the wrap test below never passes, so everything stays on one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child may be as wide as the whole line but no wider; its height is left free.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // x > 0 stops a child wider than the line from leaving an empty line before it.
            // Example: width 300, gap 12, three 100 px chips: x goes 0, 112, 224, and 224 + 100 >
            // 300 moves the third chip to a new line.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // x - gap is the right edge of the child just placed, without its trailing gap; widest
            // keeps the largest of these.
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the top of the last line plus its tallest child; resolveSize then applies the
        // parent's limits.
        setMeasuredDimension(resolveSize(widest, widthMeasureSpec), resolveSize(y + lineHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same test as onMeasure, but against the laid-out width, which can differ from the
            // measured limit if the parent assigned another size.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
