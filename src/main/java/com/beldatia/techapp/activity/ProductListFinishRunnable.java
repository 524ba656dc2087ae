/*
 * Ends the document list's pull-to-refresh animation; ProductListCallback posts it to the UI
 * thread after the data is set.
 */
package com.beldatia.techapp.activity;

class ProductListFinishRunnable implements Runnable {
    final ProductListCallback owner;

    ProductListFinishRunnable(ProductListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
    }
}
