package com.beldatia.techapp.activity;

class IncrementCounterTask implements Runnable {
    IncrementCounterTask(CastProjectRefreshListener listener) {
        this.owner = listener;
    }

    final CastProjectRefreshListener owner;

    @Override
    public void run() {
        owner.activity.yieldPercent += 10;
        // Pages advance in steps of 10: the offset goes 0, 10, 20 and is sent to loadMore as a
        // string.
        owner.activity.loadMore(String.valueOf(owner.activity.yieldPercent));
    }
}
