package com.beldatia.techapp.activity;

/**
 * Advances the refresher's offset by 10 and loads that page.
 */
class LoadMoreRunnable implements Runnable {
    final ListHost owner;

    LoadMoreRunnable(ListHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refresher.page = owner.refresher.page + 10;
        owner.refresher.loadMore(String.valueOf(owner.refresher.page));
    }
}
