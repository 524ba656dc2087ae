/*
 * Ends the pull-to-refresh animation after DocListCallback has replaced the list with the first
 * page. That callback posts it through runOnUiThread.
 */
package com.beldatia.techapp.activity;

class RefreshFinishRunnable implements Runnable {
    final DocListCallback owner;
    RefreshFinishRunnable(DocListCallback docListCallback) {
        owner = docListCallback;
    }

    @Override
    public void run() {
        owner.activity.pullToRefreshList.onRefreshComplete();
    }
}
