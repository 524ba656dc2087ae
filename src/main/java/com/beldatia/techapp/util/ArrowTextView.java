/*
 * Draws a rounded-rectangle background with a triangular arrow pointing down from its bottom
 * centre, then the TextView's text on top. Radius, arrow size and color come from XML attributes
 * or setters. Zero values are replaced with pixel defaults when drawing.
 */
package com.beldatia.techapp.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.beldatia.techapp.R;

/**
 * 带箭头的TextView
 * 作用: 自定义TextView，在底部绘制箭头指引效果
 */
public class ArrowTextView extends TextView {

    /**
     * A zero value is replaced at draw time with 5px; the same happens for the two arrow sizes
     * below.
     */
    private float radius;
    private float arrowWidth;
    private float arrowHeight;
    /**
     * Zero is drawn as red.
     */
    private int bgColor;

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Attributes missing from XML read as zero, which onDraw replaces with defaults, and a
        // missing color reads as red.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        this.radius = ta.getDimension(R.styleable.ArrowTextView_radius, 0);
        this.arrowWidth = ta.getDimension(R.styleable.ArrowTextView_arrowWidth, 0);
        this.arrowHeight = ta.getDimension(R.styleable.ArrowTextView_arrowHeight, 0);
        this.bgColor = ta.getColor(R.styleable.ArrowTextView_bgColor, Color.RED);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * No attributes are read here, so every size takes its default when first drawn.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        // Each setter calls invalidate, so the view redraws with the new value.
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(bgColor == 0 ? Color.RED : bgColor);
        paint.setAntiAlias(true);
        // With COMPLEX_UNIT_PX, applyDimension returns the number unchanged, so the defaults are
        // raw pixels. They are written back into the fields and stay.
        if (radius == 0) {
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5.0f, getResources().getDisplayMetrics());
        }
        if (arrowWidth == 0.0f) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20.0f, getResources().getDisplayMetrics());
        }
        if (arrowHeight == 0.0f) {
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15.0f, getResources().getDisplayMetrics());
        }
        int center = getWidth() / 2;
        // The rectangle ends arrowHeight above the view's bottom, and the arrow fills that strip.
        float bottom = getHeight() - arrowHeight;
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, getWidth(), bottom), radius, radius, paint);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // With width 100, height 60, arrowWidth 20 and arrowHeight 15, the rectangle spans y 0 to
        // 45. The arrow's base runs from x 40 to 60 at y 44, and its tip is at (50, 60).
        float left = center - (arrowWidth / 2.0f);
        float right = center + (arrowWidth / 2.0f);
        float tipY = bottom + arrowHeight;
        path.moveTo(center, tipY);
        // The base sits one pixel inside the rectangle so that the arrow and the box overlap and
        // join.
        path.lineTo(left, bottom - 1.0f);
        path.lineTo(right, bottom - 1.0f);
        path.lineTo(center, tipY);
        path.close();
        canvas.drawPath(path, paint);
        // The text is drawn last, on top of the shape.
        super.onDraw(canvas);
    }
}
