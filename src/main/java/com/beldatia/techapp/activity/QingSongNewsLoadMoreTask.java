/*
 * Advances the news paging offset by one page of ten and asks the activity to load from there;
 * page 0 becomes 10, then 20.
 */
package com.beldatia.techapp.activity;

class QingSongNewsLoadMoreTask implements Runnable {

    final QingSongNewsRefreshListener refreshListener;

    QingSongNewsLoadMoreTask(QingSongNewsRefreshListener refreshListener) {
        super();
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.page = refreshListener.activity.page + 10;
        refreshListener.activity.loadMoreNews(String.valueOf(refreshListener.activity.page));
    }
}
