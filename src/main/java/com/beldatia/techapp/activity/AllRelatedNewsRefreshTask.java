/*
 * Resets the shared paging offset to 0 before reloading the first page, so a later load-more
 * starts again from 10.
 */
package com.beldatia.techapp.activity;

class AllRelatedNewsRefreshTask implements Runnable {
    AllRelatedNewsRefreshTask(AllRelatedNewsRefreshListener listener) {
        this.parent = listener;
    }

    final AllRelatedNewsRefreshListener parent;

    @Override
    public void run() {
        parent.activity.offset = 0;
        parent.activity.loadFirstPage();
    }
}
