/*
 * setViewPager fills tabsContainer with one equal-width TextView for each adapter page and takes
 * over the pager's page listener. Page scrolls update currentPosition and currentPositionOffset
 * and scroll the strip toward the current tab. They also redraw the underline, which onDraw slides
 * from one tab toward the next by the offset. Each page event goes on to the delegate after the
 * strip has updated.
 */
package com.beldatia.techapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs over a ViewPager, titled by the adapter's page titles, with a line under the
 * current tab. Tapping a tab moves the pager; the pager's page events go on to the listener set
 * with setOnPageChangeListener.
 */
public class InvestmentPagerSlidingTab extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#2f6fd6");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    /**
     * Package-private; the page listener sets it and onDraw reads it to place the underline.
     */
    int currentPosition;
    ViewPager pager;
    private float currentPositionOffset;
    private ViewPager.OnPageChangeListener delegate;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final float density;

    public InvestmentPagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The container is stretched to the scroll view's width, so the weighted tabs share that
        // width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this, the underline would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = context.getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // This replaces any listener already on the pager, so other listeners must come through
        // setOnPageChangeListener to get events.
        pager.setOnPageChangeListener(new PageListener());
        tabsContainer.removeAllViews();
        // The pager's adapter must be set before this call; titles are read only here, so a later
        // change of pages needs another setViewPager.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            // Copied to a final local so each click handler keeps its own page.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    InvestmentPagerSlidingTab.this.pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the container.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        markSelected(pager.getCurrentItem());
        getViewTreeObserver().addOnGlobalLayoutListener(new TabLayoutListener(this));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) return;
        // Scrolls so the tab's left edge plus offset sits at the strip's left edge.
        scrollTo(tabsContainer.getChildAt(position).getLeft() + offset, 0);
    }

    private void markSelected(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) return;
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between pages the underline is interpolated toward the next tab. Example: tab 1 spans
        // 200 to 400, tab 2 spans 400 to 600, offset 0.25: the underline runs from 250 to 450.
        if (currentPositionOffset > 0 && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        // A bar 2 dp tall along the bottom of the strip.
        canvas.drawRect(left, getHeight() - 2 * density, right, getHeight(), indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // The strip follows the swipe by the same fraction of the current tab's width.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
            if (delegate != null) delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            markSelected(position);
            if (delegate != null) delegate.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the pager settles, the strip snaps to the current tab's left edge.
            if (state == ViewPager.SCROLL_STATE_IDLE) scrollToChild(pager.getCurrentItem(), 0);
            if (delegate != null) delegate.onPageScrollStateChanged(state);
        }
    }
}
