package com.beldatia.techapp.fragment;

import com.beldatia.techapp.adapter.MilestoneAdapter;
import com.beldatia.techapp.util.CommonUtils;

/**
 * Binds the milestones to the operation list and resizes it to fit its rows.
 */
class PdOperationUpdateTask implements Runnable {
    final PdOperationLoadCallback fragment;

    PdOperationUpdateTask(PdOperationLoadCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have left its activity before the reply came.
        if (fragment.fragment.getActivity() == null) return;
        MilestoneAdapter adapter = new MilestoneAdapter(fragment.fragment.getActivity(), fragment.fragment.milestones);
        fragment.fragment.operationListView.setAdapter(adapter);
        // Takes the context from the list view itself rather than from the activity.
        CommonUtils.measureListViewHeight(fragment.fragment.operationListView, fragment.fragment.operationListView.getContext().getApplicationContext());
    }
}
