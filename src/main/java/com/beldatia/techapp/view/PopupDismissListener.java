/*
 * Passes a dismissal of the DateSelector popup on to its selectListener's onDismissed;
 * selectListener has to be set before the popup can be dismissed.
 */
package com.beldatia.techapp.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
    final DateSelector popup;

    PopupDismissListener(DateSelector selector)
    {
        super();
        popup = selector;
    }

    public void onDismiss()
    {
        popup.selectListener.onDismissed();
    }
}
