package com.beldatia.techapp.adapter;

import android.view.View;

/**
 * Lets a tap on the more row or its text toggle the owner adapter.
 */
class MoreToggleClickListener implements View.OnClickListener {
    final LoadMoreListAdapter owner;

    MoreToggleClickListener(LoadMoreListAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Each tap flips the state, so two taps bring the adapter back to where it started.
        owner.toggleExpanded();
    }
}
