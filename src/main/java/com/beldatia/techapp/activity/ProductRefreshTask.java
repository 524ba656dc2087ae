/*
 * Restarts the document list: the offset goes back to 0, loaded documents are cleared, the first
 * page is requested and the refresh animation is ended without waiting for the response.
 */
package com.beldatia.techapp.activity;

class ProductRefreshTask implements Runnable {
    final ProductRefreshListener owner;

    ProductRefreshTask(ProductRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.page = 0;
        owner.activity.docList.clear();
        owner.activity.loadDocs();
        owner.activity.listView.onRefreshComplete();
    }
}
