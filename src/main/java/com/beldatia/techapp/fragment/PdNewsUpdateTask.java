package com.beldatia.techapp.fragment;

import com.beldatia.techapp.adapter.NewsAdapter;
import com.beldatia.techapp.util.CommonUtils;

/**
 * Binds the parsed news items to the fragment's list view; runs on the UI thread.
 */
class PdNewsUpdateTask implements Runnable {
    final PdNewsLoadCallback fragment;

    PdNewsUpdateTask(PdNewsLoadCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have left its activity before the reply came.
        if (fragment.fragment.getActivity() == null) return;
        NewsAdapter adapter = new NewsAdapter(fragment.fragment.getActivity(), fragment.fragment.pdNewsItems);
        fragment.fragment.pdNewsListView.setAdapter(adapter);
        // Sizes the list to its content, so it can sit inside the wrap-content pager.
        CommonUtils.measureListViewHeight(fragment.fragment.pdNewsListView, fragment.fragment.getActivity().getApplicationContext());
    }
}
