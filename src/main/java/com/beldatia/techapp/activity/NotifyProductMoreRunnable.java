package com.beldatia.techapp.activity;

/**
 * Ends the pull-to-refresh spinner on the UI thread after more products load.
 */
class NotifyProductMoreRunnable implements Runnable {
    final ProductMoreCallback owner;

    NotifyProductMoreRunnable(ProductMoreCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
