/*
 * Draws the text itself, line by line from the TextView's Layout, instead of calling super.onDraw;
 * the default drawing is used only before a layout exists. Lines to be justified are drawn one
 * character at a time with equal extra space after each, and all other lines are drawn as they
 * are.
 */
package com.beldatia.techapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose lines, but the last of each paragraph, fill the whole width.
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // The paint must carry the current text color and drawable state, because TextView's own
        // drawing, which would set them, is skipped.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.subSequence(start, end).toString();
            float baseline = getPaddingTop() + layout.getLineBaseline(i);
            // A paragraph ends at the last line or at a line whose text ends in a newline; those
            // lines keep their natural spacing.
            boolean lastOfParagraph = i == layout.getLineCount() - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            // A line of 0 or 1 characters has no gap to widen, and would divide by zero below.
            if (lastOfParagraph || line.length() < 2) {
                canvas.drawText(line, getPaddingLeft(), baseline, paint);
                continue;
            }
            // The spare width is shared among the gaps between characters. Example: width 300 and
            // a line measuring 240 with 7 characters give 60 / 6 = 10 px added after each
            // character.
            float spare = (width - paint.measureText(line)) / (line.length() - 1);
            float x = getPaddingLeft();
            for (int c = 0; c < line.length(); c++) {
                String ch = String.valueOf(line.charAt(c));
                canvas.drawText(ch, x, baseline, paint);
                x += paint.measureText(ch) + spare;
            }
        }
    }
}
