/*
 * Handles a click in the DateSelector popup's list: it dismisses the popup first, then passes the
 * clicked position to selectListener.onSelected.
 */
package com.beldatia.techapp.view;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener
{
    final DateSelector popup;

    PopupItemClickListener(DateSelector selector)
    {
        super();
        popup = selector;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        popup.dismiss();
        popup.selectListener.onSelected(position);
    }
}
