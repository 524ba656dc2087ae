package com.beldatia.techapp.activity;

import com.beldatia.techapp.adapter.AllNewsAdapter;

/**
 * Builds a new AllNewsAdapter over the current news and sets it on the list view; runs on the UI
 * thread.
 */
class SetNewsAdapterRunnable implements Runnable {
    final PdNewsListCallback owner;

    SetNewsAdapterRunnable(PdNewsListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AllNewsAdapter adapter = new AllNewsAdapter(owner.activity, owner.activity.news);
        owner.activity.listView.setAdapter(adapter);

    }
}
