/*
 * Ends the document list's pull-up animation; ProductMoreCallback posts it to the UI thread once
 * the page is appended.
 */
package com.beldatia.techapp.activity;

class ProductMoreFinishRunnable implements Runnable {
    final ProductMoreCallback owner;

    ProductMoreFinishRunnable(ProductMoreCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
