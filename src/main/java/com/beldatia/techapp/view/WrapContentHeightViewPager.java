/*
 * ViewPager whose height follows the registered page view at the current position. Pages are
 * registered by position with addPageView. updatePageHeight selects a position and writes the last
 * measured height into the LayoutParams. onMeasure measures that page with no height limit, then
 * measures the pager at exactly that height.
 */
package com.beldatia.techapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 可以自动设置高度的ViewPager
 */
public class WrapContentHeightViewPager extends ViewPager {

	private int currentPosition;
	private int measuredHeight = 0;
	/**
	 * Keyed by page position; adding a view at a position that already has one replaces the
	 * earlier view.
	 */
	private HashMap<Integer, View> pageViews = new LinkedHashMap<>();

	public WrapContentHeightViewPager(Context context) {
		super(context);
	}

	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measures only when the position is below the number of registered pages; otherwise the
		// previous measuredHeight, initially 0, is reused.
		if (pageViews.size() > currentPosition) {
			View child = pageViews.get(currentPosition);
			// An UNSPECIFIED height lets the page report its full content height.
			child.measure(widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			measuredHeight = child.getMeasuredHeight();
		}
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
	}

	public void updatePageHeight(int pos) {
		currentPosition = pos;
		if (pageViews.size() > pos) {
			// The cast requires the parent to supply LinearLayout.LayoutParams. measuredHeight
			// here comes from the most recent onMeasure, which may have run before pos was
			// selected.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
			if (params == null) {
				params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight);
			} else {
				params.height = measuredHeight;
			}
			setLayoutParams(params);
		}
	}

	public void addPageView(View pageView, int position) {
		pageViews.put(position, pageView);
	}
}
