/*
 * Relays adapter data-set notifications to a HorizontalListView. A change flags the view's data as
 * changed under the view's lock, and an invalidation resets the view. Both then ask for a redraw
 * and a new layout.
 */
package com.beldatia.techapp.view;

import android.database.DataSetObserver;

class HorizontalListDataObserver extends DataSetObserver
{
    final HorizontalListView listView;

    HorizontalListDataObserver(HorizontalListView view)
    {
        super();
        listView = view;
    }

    @Override
    public void onChanged()
    {
        synchronized(listView)
        {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated()
    {
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }
}
