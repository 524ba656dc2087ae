/*
 * Moves the news offset forward by 10 and loads the next news batch from it, so page 0 becomes 10.
 */
package com.beldatia.techapp.activity;

class PdNewsLoadMoreTask implements Runnable {
    final PdNewsRefreshListener owner;

    PdNewsLoadMoreTask(PdNewsRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.page = owner.activity.page + 10;
        owner.activity.loadMoreNews(String.valueOf(owner.activity.page));
    }
}
