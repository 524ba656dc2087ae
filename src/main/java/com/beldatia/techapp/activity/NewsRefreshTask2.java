package com.beldatia.techapp.activity;

class NewsRefreshTask2 implements Runnable {
    NewsRefreshTask2(NewsRefreshListener3 listener) {
        this.parent = listener;
    }

    final NewsRefreshListener3 parent;

    @Override
    public void run() {
        // The offset is reset before the reload so later loads count from the first page.
        parent.activity.offset = 0;
        parent.activity.loadFirstPage();
    }
}
