/*
 * Dismisses the DateSelector popup on every key event, whatever the key or action, and reports the
 * event as consumed.
 */
package com.beldatia.techapp.view;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener
{

    final DateSelector popup;

    PopupKeyListener(DateSelector selector)
    {
        super();
        popup = selector;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        popup.dismiss();
        return true;
    }
}
