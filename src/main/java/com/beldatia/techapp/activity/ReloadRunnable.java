package com.beldatia.techapp.activity;

/**
 * Triggers a full refresh on the owner's refresher.
 */
class ReloadRunnable implements Runnable {
    final ListHost owner;

    ReloadRunnable(ListHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refresher.refresh();
    }
}
