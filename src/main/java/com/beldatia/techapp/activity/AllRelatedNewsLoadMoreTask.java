/*
 * Advances the activity's shared paging offset by one page of 10 and requests that page, so
 * successive load-more pulls ask for offsets 10, 20, 30.
 */
package com.beldatia.techapp.activity;

class AllRelatedNewsLoadMoreTask implements Runnable {
    AllRelatedNewsLoadMoreTask(AllRelatedNewsRefreshListener listener) {
        this.parent = listener;
    }

    final AllRelatedNewsRefreshListener parent;

    @Override
    public void run() {
        parent.activity.offset += 10;
        parent.activity.requestNews(String.valueOf(parent.activity.offset));
    }
}
