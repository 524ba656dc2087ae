/*
 * Forwards gesture callbacks to a HorizontalListView. Down and fling events go straight to the
 * view's own handlers, a scroll becomes a pending horizontal offset, and taps and long presses
 * become item listener calls. Hit-testing compares the event's raw screen coordinates with each
 * child's on-screen rectangle. The adapter position of child i is leftViewIndex + 1 + i.
 */
package com.beldatia.techapp.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ListGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    ListGestureListener(HorizontalListView view) {
        super();
        listView = view;
    }

    public boolean onDown(MotionEvent e) {
        return listView.onDown(e);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(e1, e2, velocityX, velocityY);
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (listView) {
            // Scrolling only adds the distance to nextX under the view's lock; the layout pass
            // requested next is what moves the children.
            listView.nextX += (int) distanceX;
        }
        listView.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        int i = 0;
        // Scans children in order and stops at the first whose screen bounds contain the tap. If
        // none matches, it returns true without calling any listener, so a tap is always reported
        // as handled.
        do {
            if (i < listView.getChildCount()) {
                View view = listView.getChildAt(i);
                if (!isEventInView(e, view)) {
                    i++;
                    continue;
                }
                if (listView.itemClickListener != null) {
                    // Example: with leftViewIndex 4, the third child (i = 2) reports position 7
                    // together with that position's adapter item id.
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

    public void onLongPress(MotionEvent e) {
        int i = listView.getChildCount();
        int j = 0;
// Uses the same first-hit scan as a tap, but notifies only the long-click listener; the loop exits
// after the first hit or after the last child.
label0:
        do {
label1:
            {
                if (j < i) {
                    View view = listView.getChildAt(j);
                    if (!isEventInView(e, view)) {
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

    private boolean isEventInView(MotionEvent e, View view) {
        // Raw event coordinates are relative to the screen, so the child's bounds must come from
        // getLocationOnScreen rather than from its layout position.
        Rect rect = new Rect();
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int right = left + view.getWidth();
        int top = location[1];
        rect.set(left, top, right, top + view.getHeight());
        return rect.contains((int) e.getRawX(), (int) e.getRawY());
    }
}
