/*
 * Runs on the UI thread after NewsLoadCallback has set newsItems. It binds a new NewsAdapter to
 * the news list and sizes the list to fit all its rows.
 */
package com.beldatia.techapp.fragment;

import com.beldatia.techapp.adapter.NewsAdapter;
import com.beldatia.techapp.util.CommonUtils;

/**
 * 更新适配器
 */
class NewsAdapterUpdater implements Runnable {
    @Override
    public void run()
    {
        // The fragment may have left its activity before the reply came.
        if (outer.fragment.getActivity() == null) return;
        // A new adapter is built from whatever newsItems holds at the moment this runs.
        NewsAdapter adapter = new NewsAdapter(outer.fragment.getActivity(), outer.fragment.newsItems);
        outer.fragment.newsListView.setAdapter(adapter);
        // The height is measured with the application context, which only supplies the screen
        // width.
        CommonUtils.measureListViewHeight(outer.fragment.newsListView, outer.fragment.getActivity().getApplicationContext());
    }

    final NewsLoadCallback outer;

    NewsAdapterUpdater(NewsLoadCallback outer)
    {
        this.outer = outer;
    }
}
