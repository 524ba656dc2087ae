/*
 * On every touch of the view it is attached to, makes the DateSelector popup non-focusable,
 * dismisses it, and consumes the event.
 */
package com.beldatia.techapp.view;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener
{
    final DateSelector popup;

    PopupTouchListener(DateSelector selector)
    {
        super();
        popup = selector;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        popup.setFocusable(false);
        popup.dismiss();
        return true;
    }
}
