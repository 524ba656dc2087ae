package com.beldatia.techapp.activity;

class NewsLoadMoreTask3 implements Runnable {
    NewsLoadMoreTask3(NewsRefreshListener3 listener) {
        this.parent = listener;
    }

    final NewsRefreshListener3 parent;

    @Override
    public void run() {
        // Advances by the page size of 10 before requesting, e.g. 0 becomes 10.
        parent.activity.offset += 10;
        parent.activity.requestNews(String.valueOf(parent.activity.offset));
    }
}
