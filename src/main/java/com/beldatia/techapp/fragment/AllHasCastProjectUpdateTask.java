package com.beldatia.techapp.fragment;

import com.beldatia.techapp.adapter.QingSongProjectPreviewAdapter;
import com.beldatia.techapp.util.CommonUtils;

/**
 * Binds the projects to the list and sizes the list to fit them.
 */
class AllHasCastProjectUpdateTask implements Runnable {
    final AllHasCastProjectLoadCallback fragment;

    AllHasCastProjectUpdateTask(AllHasCastProjectLoadCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have left its activity before the reply came.
        if (fragment.fragment.getActivity() == null) return;
        QingSongProjectPreviewAdapter adapter = new QingSongProjectPreviewAdapter(fragment.fragment.getActivity(), fragment.fragment.projectList);
        fragment.fragment.projectListView.setAdapter(adapter);
        CommonUtils.measureListViewHeight(fragment.fragment.projectListView, fragment.fragment.getActivity().getApplicationContext());
    }
}
