/*
 * Reflows its text into explicit lines before measuring. When both measure modes are exact, the
 * view already has a size, and splitting is enabled, onMeasure rebuilds the text with newlines
 * wherever a line would overflow the padded width, then lets TextView measure as usual. Lines that
 * fit stay whole, and longer ones are broken per character, so breaks can fall inside words.
 * Existing line breaks are kept and carriage returns are removed.
 */
package com.beldatia.techapp.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动分行的Textview
 */
public class AutoSplitTextView extends TextView {

    private boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight are zero before the first layout, so the first pass leaves the
        // text unsplit. The split then uses the previous layout's width, not the width in
        // widthMeasureSpec.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY &&
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY &&
                getWidth() > 0 && getHeight() > 0 && autoSplitEnabled) {
            String autoSplitText = splitText(this);
            if (!TextUtils.isEmpty(autoSplitText)) {
                // setText triggers another layout, in which this method runs again on the already
                // split text.
                setText(autoSplitText);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String splitText(TextView tv) {
        String rawText = tv.getText().toString();
        Paint tvPaint = tv.getPaint();
        // The available width excludes horizontal padding, and all comparisons below are in
        // pixels.
        float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        // split drops trailing empty strings, so several trailing newlines collapse to one. For
        // example, "a\n\n" becomes "a\n".
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                // 如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                // 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                // Example: with a width of 100 and each character 30 wide, the sums for "abcd" are
                // 30, 60, 90, then 120, so the result is "abc\nd".
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    // lineWidth equals this character's own width only when nothing wider than
                    // zero precedes it on the current line.
                    if (lineWidth <= tvWidth || lineWidth == tvPaint.measureText(String.valueOf(ch))) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Step back so the character that overflowed is placed at the start of the
                        // new line; a character wider than the whole line stands alone on one.
                        --cnt;
                    }
                }
            }

            // Each source line ends with a newline here, restoring the breaks that split removed.
            sbNewText.append("\n");
        }

        // 把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // When the source ended with a newline, the last added newline is kept. Empty text
            // becomes an empty string, which onMeasure leaves unset.
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }
}
