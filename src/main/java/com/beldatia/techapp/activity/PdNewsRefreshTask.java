package com.beldatia.techapp.activity;

/**
 * Reloads the first page of news and resets paging.
 */
class PdNewsRefreshTask implements Runnable {
    final PdNewsRefreshListener owner;

    PdNewsRefreshTask(PdNewsRefreshListener owner) {
        this.owner = owner;
    }

    public void run() {
        // The first page is limit 10, offset 0; page is the offset that PdNewsLoadMoreTask advances
        // by 10.
        String newsUrl = "https://app.example/techappApiV1/gps/news?" + "projectId=" + owner.activity.projectId + "&limit=10&offset=0";
        owner.activity.loadNews(newsUrl);
        // The URL is already built, so resetting page after the call does not change the request.
        owner.activity.page = 0;
        // Called right away, so the spinner stops before the response arrives.
        owner.activity.refreshListView.onRefreshComplete();
    }
}
