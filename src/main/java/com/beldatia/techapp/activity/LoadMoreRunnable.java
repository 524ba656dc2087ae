/*
 * Advances the event list's paging offset by 10, then asks the activity to load events from the
 * new offset, so 0 becomes 10.
 */
package com.beldatia.techapp.activity;

class LoadMoreRunnable implements Runnable {
    final FinancingEventRefreshListener owner;

    LoadMoreRunnable(FinancingEventRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.offset = owner.activity.offset + 10;
        owner.activity.loadMoreEvents(String.valueOf(owner.activity.offset));
    }
}
