/*
 * Moves the document offset on by 10 and requests that page. Starting from 0, successive calls
 * pass "10", then "20", to loadPage as strings.
 */
package com.beldatia.techapp.activity;

class LoadMoreInfoRunnable implements Runnable {
    final InfoRefreshListener owner;
    LoadMoreInfoRunnable(InfoRefreshListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.activity.pageIndex = owner.activity.pageIndex + 10;
        owner.activity.loadPage(String.valueOf(owner.activity.pageIndex));
    }
}
