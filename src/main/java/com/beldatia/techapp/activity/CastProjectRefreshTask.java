/*
 * Reloads the first page of projects, ten at offset 0 for the activity's gpId, then resets the
 * paging offset to 0 and ends the refresh animation.
 */
package com.beldatia.techapp.activity;

class CastProjectRefreshTask implements Runnable {

    final CastProjectRefreshListener listener;

    CastProjectRefreshTask(CastProjectRefreshListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.requestProjects("https://api.example/techappApiV1/gps/gps/" + listener.activity.gpId + "/project?&limit=10&offset=0");
        listener.activity.offset = 0;
        listener.activity.listView.onRefreshComplete();
    }
}
