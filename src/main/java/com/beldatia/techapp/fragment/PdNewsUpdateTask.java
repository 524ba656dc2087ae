/*
 * Runs on the UI thread after PdNewsLoadCallback has filled pdNewsItems. It binds them to
 * pdNewsListView through a new NewsAdapter and resizes the view to fit.
 */
package com.beldatia.techapp.fragment;

import com.beldatia.techapp.adapter.NewsAdapter;
import com.beldatia.techapp.util.CommonUtils;

class PdNewsUpdateTask implements Runnable {
    final PdNewsLoadCallback callback;

    PdNewsUpdateTask(PdNewsLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The fragment may have left its activity before the reply came.
        if (callback.fragment.getActivity() == null) return;
        NewsAdapter adapter = new NewsAdapter(callback.fragment.getActivity(), callback.fragment.pdNewsItems);
        callback.fragment.pdNewsListView.setAdapter(adapter);
        // Measured after the adapter is set so the height covers the new rows.
        CommonUtils.measureListViewHeight(callback.fragment.pdNewsListView, callback.fragment.getActivity().getApplicationContext());
    }
}
