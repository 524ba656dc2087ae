package com.beldatia.techapp.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards gestures to the list; item positions are leftViewIndex + 1 + child index, so the
 * adapter must be set.
 */
class ListGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    ListGestureListener(HorizontalListView view) {
        super();
        listView = view;
    }

    public boolean onDown(MotionEvent motionevent) {
        return listView.onDown(motionevent);
    }

    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        return listView.onFling(motionevent, motionevent1, f, f1);
    }

    /**
     * The scroll distance is added to nextX under the list's lock; the next layout applies it.
     */
    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        synchronized (listView) {
            listView.nextX += (int) f;
        }
        listView.requestLayout();
        return true;
    }

    /**
     * Only the first child under the tap is reported, to both the click and the select listeners;
     * the tap is always consumed.
     */
    public boolean onSingleTapConfirmed(MotionEvent motionevent) {
        int i = 0;
        do {
            if (i < listView.getChildCount()) {
                View view = listView.getChildAt(i);
                if (!isEventInView(motionevent, view)) {
                    i++;
                    continue;
                }
                if (listView.itemClickListener != null) {
                    listView.itemClickListener.onItemClick(listView, view, listView.leftViewIndex + 1 + i, listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                if (listView.itemSelectedListener != null) {
                    listView.itemSelectedListener.onItemSelected(listView, view, listView.leftViewIndex + 1 + i, listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                break;
            }
            return true;
        } while (true);
        return true;
    }

    /**
     * Reports a long press for the first child under the touch, then stops.
     */
    public void onLongPress(MotionEvent motionevent) {
        int i = listView.getChildCount();
        int j = 0;
label0:
        do {
label1:
            {
                if (j < i) {
                    View view = listView.getChildAt(j);
                    if (!isEventInView(motionevent, view)) {
                        break label1;
                    }
                    if (listView.itemLongClickListener != null) {
                        listView.itemLongClickListener.onItemLongClick(listView, view, listView.leftViewIndex + 1 + j, listView.adapter.getItemId(j + (listView.leftViewIndex + 1)));
                    }
                }
                break label0;
            }
            j++;
        } while (true);
    }

    /**
     * Uses raw screen coordinates, because the children are compared by their position on screen.
     */
    private boolean isEventInView(MotionEvent motionevent, View view) {
        Rect rect = new Rect();
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int i = location[0];
        int j = i + view.getWidth();
        int k = location[1];
        rect.set(i, k, j, k + view.getHeight());
        return rect.contains((int) motionevent.getRawX(), (int) motionevent.getRawY());
    }
}
