package com.beldatia.techapp.activity;

/**
 * Load-more task from CastProjectRefreshListener; the offset advances before the request, so the
 * first one sends 10.
 */
class CastProjectLoadMoreTask implements Runnable {
    CastProjectLoadMoreTask(CastProjectRefreshListener listener) {
        this.owner = listener;
    }

    final CastProjectRefreshListener owner;

    @Override
    public void run() {
        owner.activity.offset += 10;
        // Pages advance in steps of 10: the offset goes 0, 10, 20 and is sent to loadMoreProjects
        // as a string.
        owner.activity.loadMoreProjects(String.valueOf(owner.activity.offset));
    }
}
