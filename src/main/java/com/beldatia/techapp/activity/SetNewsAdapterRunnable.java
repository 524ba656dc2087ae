package com.beldatia.techapp.activity;

import com.beldatia.techapp.adapter.NewsAdapter2;

/**
 * Builds a new NewsAdapter2 over the current news and sets it on the list view; runs on the UI
 * thread.
 */
class SetNewsAdapterRunnable implements Runnable {
    final PdNewsListCallback owner;

    SetNewsAdapterRunnable(PdNewsListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NewsAdapter2 adapter = new NewsAdapter2(owner.activity, owner.activity.news);
        owner.activity.listView.setAdapter(adapter);

    }
}
