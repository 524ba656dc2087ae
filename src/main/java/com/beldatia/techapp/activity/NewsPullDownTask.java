/*
 * Reloads the first ten news items for the activity's gpId, then resets page to 0 so
 * QingSongNewsLoadMoreTask counts from the start again, and closes the refresh header.
 */
package com.beldatia.techapp.activity;

class NewsPullDownTask implements Runnable {

    final QingSongNewsRefreshListener refreshListener;

    NewsPullDownTask(QingSongNewsRefreshListener refreshListener) {
        super();
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.loadNews("https://api.example/techappApiV1/gps/news?gpId=" + refreshListener.activity.gpId + "&limit=10&offset=0");
        refreshListener.activity.page = 0;
        refreshListener.activity.refreshListView.onRefreshComplete();
    }
}
