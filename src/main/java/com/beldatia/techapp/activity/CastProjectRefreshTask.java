package com.beldatia.techapp.activity;

/**
 * Reloads the first 10 projects and resets the paging offset.
 */
class CastProjectRefreshTask implements Runnable {

    final CastProjectRefreshListener task;

    CastProjectRefreshTask(CastProjectRefreshListener castprojectrefreshlistener) {
        super();
        task = castprojectrefreshlistener;
    }

    @Override
    public void run() {
        // Always 10 items from offset 0.
        task.activity.requestProjects((new StringBuilder()).append("https://api.example/techappApiV1/gps/gps/").append(task.activity.gpId).append("/project?&limit=10&offset=0").toString());
        task.activity.offset = 0;
        // The spinner is stopped right after the request is sent, without waiting for the reply.
        task.activity.listView.onRefreshComplete();
    }
}
