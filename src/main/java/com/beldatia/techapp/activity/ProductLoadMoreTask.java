/*
 * Advances the document offset by 10 and loads the next batch of documents from it, so page 10
 * becomes 20.
 */
package com.beldatia.techapp.activity;

class ProductLoadMoreTask implements Runnable {
    final ProductRefreshListener owner;

    ProductLoadMoreTask(ProductRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.page = owner.activity.page + 10;
        owner.activity.loadMoreDocs(String.valueOf(owner.activity.page));
    }
}
