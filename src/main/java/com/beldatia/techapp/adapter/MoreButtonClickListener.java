package com.beldatia.techapp.adapter;

import android.view.View;

/**
 * Lets a tap on the footer text toggle the same state as the layout.
 */
class MoreButtonClickListener implements View.OnClickListener {
    final LoadMoreListAdapter owner;

    MoreButtonClickListener(LoadMoreListAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.toggleExpanded();
    }
}
