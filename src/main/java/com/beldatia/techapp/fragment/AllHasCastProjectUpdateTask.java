/*
 * Runs on the UI thread after AllHasCastProjectLoadCallback has stored a list. It binds the
 * fragment's projectList to projectListView through a new QingSongProjectPreviewAdapter, then
 * sizes the view to its rows.
 */
package com.beldatia.techapp.fragment;

import com.beldatia.techapp.adapter.QingSongProjectPreviewAdapter;
import com.beldatia.techapp.util.CommonUtils;

class AllHasCastProjectUpdateTask implements Runnable {
    final AllHasCastProjectLoadCallback callback;

    AllHasCastProjectUpdateTask(AllHasCastProjectLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The fragment may have left its activity before the reply came.
        if (callback.fragment.getActivity() == null) return;
        QingSongProjectPreviewAdapter adapter = new QingSongProjectPreviewAdapter(callback.fragment.getActivity(), callback.fragment.projectList);
        callback.fragment.projectListView.setAdapter(adapter);
        // The height is measured after setAdapter so that it counts the rows just bound.
        CommonUtils.measureListViewHeight(callback.fragment.projectListView, callback.fragment.getActivity().getApplicationContext());
    }
}
