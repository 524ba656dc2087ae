/*
 * Date picker listener for TrendsFragment. It stores the picked index and has the fragment apply
 * it, and it ignores dismissal.
 */
package com.beldatia.techapp.fragment;

import com.beldatia.techapp.view.DateSelector;

class TrendsDateSelectListener implements DateSelector.OnDateSelectListener {
    final TrendsFragment fragment;

    TrendsDateSelectListener(TrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onSelected(int position) {
        // The index is stored first so that TrendsLoadCallback can apply the same choice again
        // after a reload.
        fragment.selectedDateIndex = position;
        fragment.dateSelect(position);
    }
}
