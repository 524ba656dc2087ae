/*
 * Ends the pull-to-refresh animation after LoadMoreCallback has appended a page. That callback
 * posts it through runOnUiThread.
 */
package com.beldatia.techapp.activity;

class LoadMoreFinishRunnable implements Runnable {
    final LoadMoreCallback owner;
    LoadMoreFinishRunnable(LoadMoreCallback loadMoreCallback) {
        owner = loadMoreCallback;
    }

    @Override
    public void run() {
        owner.activity.pullToRefreshList.onRefreshComplete();
    }
}
