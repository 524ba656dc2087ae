/*
 * Attaches children only for the adapter positions between leftViewIndex and rightViewIndex, and
 * tracks a scroll offset in pixels. Gestures move nextX through the Scroller. Each onLayout shifts
 * the rows by the difference from currentX, recycles rows that left the view, attaches new ones at
 * either edge, then lays them side by side from displayOffset. While a fling runs, each layout
 * posts another pass, so the fling plays out layout by layout. reset clears all of this state and
 * requests a new layout.
 */
package com.beldatia.techapp.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * An AdapterView that lays its adapter's rows side by side and scrolls them sideways. Only the
 * rows in view are attached; rows that scroll out are handed back to the adapter.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    /**
     * When true, the next layout rebuilds every child but keeps the current scroll offset.
     */
    boolean dataChanged;
    /** Where the next layout scrolls to. */
    int nextX;
    /** The position just left of the first row in view. */
    int leftViewIndex = -1;
    OnItemClickListener itemClickListener;
    OnItemSelectedListener itemSelectedListener;
    OnItemLongClickListener itemLongClickListener;

    /**
     * Adapter position of the next row to attach on the right; the rows attached are those from
     * leftViewIndex + 1 to rightViewIndex - 1.
     */
    private int rightViewIndex;
    /**
     * Scroll offset applied by the last layout; the gap between it and nextX is how far the next
     * layout moves the rows.
     */
    private int currentX;
    /**
     * Largest scroll offset; it stays unbounded until the last adapter row has been attached.
     */
    private int maxX = Integer.MAX_VALUE;
    /** Left edge of the first row in view, relative to this view. */
    private int displayOffset;
    /**
     * Views removed at either edge wait here to be reused as the adapter's convertView; poll gives
     * null when it is empty, so the adapter makes a new view.
     */
    private final LinkedList<View> recycled = new LinkedList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new HorizontalListDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new ListGestureListener(this));
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // The observer leaves the old adapter so its changes stop reaching this view.
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    synchronized void reset() {
        clear();
        requestLayout();
    }

    private void clear() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
        // The InLayout variant removes views without requesting another layout; reset requests one
        // right after.
        removeAllViewsInLayout();
    }

    /** Without a fixed height the view is as tall as its first row. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            // A fresh view for position 0 is built and measured unconstrained only to read its
            // height; it is never attached.
            View first = adapter.getView(0, null, this);
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(getMeasuredWidth(), first.getMeasuredHeight());
        }
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) return;
        if (dataChanged) {
            // The offset survives clear(), so changed data is redrawn at the same scroll position.
            int oldX = currentX;
            clear();
            nextX = oldX;
            dataChanged = false;
        }
        // During a fling, the target comes from the Scroller's current position.
        if (scroller.computeScrollOffset()) nextX = scroller.getCurrX();
        // nextX is clamped to the range 0 to maxX, and reaching either end stops the fling.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // Positive dx moves rows right. Example: currentX 100 and nextX 130 give dx -30, so every
        // row shifts 30 px left.
        int dx = currentX - nextX;
        // Removing before filling lets the views that left the screen be reused for the rows
        // coming in.
        removeHidden(dx);
        fill(dx);
        position(dx);
        currentX = nextX;
        // A running fling needs another layout on the next frame to keep moving.
        if (!scroller.isFinished()) post(new ListRelayoutRunnable(this));
    }

    private void fill(int dx) {
        // edge is the right edge of the last row before the shift; adding dx gives where it will
        // land.
        int edge = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
        while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, recycled.poll(), this);
            attach(child, -1);
            edge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // With the last row attached, maxX is the offset at which its right edge meets the
                // view's right edge. Example: width 400 and five 100 px rows from offset 0 give
                // edge 500, so maxX is 100; rows that fit within the width give 0.
                maxX = Math.max(0, currentX + edge - getWidth());
            }
            rightViewIndex++;
        }
        edge = getChildCount() == 0 ? 0 : getChildAt(0).getLeft();
        while (edge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, recycled.poll(), this);
            attach(child, 0);
            edge -= child.getMeasuredWidth();
            // Rows added on the left move displayOffset back by their width so the rows already
            // attached keep their place.
            displayOffset -= child.getMeasuredWidth();
            leftViewIndex--;
        }
    }

    private void attach(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // Rows without params default to their own width and the full height.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        // Width is limited to the view's width and height fixed to the view's height, each
        // adjusted by the row's own params.
        child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), 0, params.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY), 0, params.height));
    }

    private void removeHidden(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            // Dropping the first row moves displayOffset forward by its width so the next row
            // stays where it was.
            displayOffset += child.getMeasuredWidth();
            recycled.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycled.offer(child);
            removeViewInLayout(child);
            // Rows dropped on the right lower rightViewIndex so they are fetched again when
            // scrolled back into view.
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void position(int dx) {
        if (getChildCount() == 0) return;
        // dx is applied only here, after the removals and fills have corrected displayOffset for
        // the rows that came and went.
        displayOffset += dx;
        int left = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        // Children see the event first, and the gesture detector sees it too; the event counts as
        // handled if either one took it.
        return gestureDetector.onTouchEvent(event) || handled;
    }

    boolean onFling(MotionEvent down, MotionEvent move, float velocityX, float velocityY) {
        synchronized (this) {
            // Velocity is negated: a leftward swipe has negative velocityX, raises the offset and
            // reveals rows on the right. The fling is bounded to the range 0 to maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    boolean onDown(MotionEvent event) {
        // A touch stops a running fling where it is.
        scroller.forceFinished(true);
        return true;
    }
}
