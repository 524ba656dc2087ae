/*
 * Asks the owning listener's activity to load its events again through loadEvents.
 */
package com.beldatia.techapp.activity;

class ReloadRunnable implements Runnable {
    final FinancingEventRefreshListener owner;

    ReloadRunnable(FinancingEventRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadEvents();
    }
}
