package com.beldatia.techapp.adapter;

import android.view.View;

/**
 * Lets a tap on the more row toggle the owner adapter.
 */
class MoreLayoutClickListener implements View.OnClickListener {
    final LoadMoreListAdapter owner;

    MoreLayoutClickListener(LoadMoreListAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.toggleExpanded();
    }
}
