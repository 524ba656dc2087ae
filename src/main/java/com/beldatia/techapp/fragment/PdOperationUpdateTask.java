/*
 * Runs on the UI thread after PdOperationLoadCallback stores milestones. It binds them to
 * operationListView with a MilestoneAdapter and fits the view's height.
 */
package com.beldatia.techapp.fragment;

import com.beldatia.techapp.adapter.MilestoneAdapter;
import com.beldatia.techapp.util.CommonUtils;

class PdOperationUpdateTask implements Runnable {
    final PdOperationLoadCallback callback;

    PdOperationUpdateTask(PdOperationLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The fragment may have left its activity before the reply came.
        if (callback.fragment.getActivity() == null) return;
        MilestoneAdapter adapter = new MilestoneAdapter(callback.fragment.getActivity(), callback.fragment.milestones);
        callback.fragment.operationListView.setAdapter(adapter);
        // The application context here comes from the list view itself, not from the activity.
        CommonUtils.measureListViewHeight(callback.fragment.operationListView, callback.fragment.operationListView.getContext().getApplicationContext());
    }
}
