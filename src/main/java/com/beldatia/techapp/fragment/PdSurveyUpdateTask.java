package com.beldatia.techapp.fragment;

import com.beldatia.techapp.util.CommonUtils;

/**
 * Builds the three survey adapters from the fragment state filled in by the load callback.
 */
class PdSurveyUpdateTask implements Runnable {
    final PdSurveyLoadCallback fragment;

    PdSurveyUpdateTask(PdSurveyLoadCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have left its activity before the reply came.
        if (fragment.fragment.getActivity() == null) return;
        PdSurveyFragment.CompanyInfoAdapter adapter = fragment.fragment.new CompanyInfoAdapter();
        fragment.fragment.surveyList1.setAdapter(adapter);
        // The company list and the likes list are sized by two different helpers, one taking a
        // context.
        CommonUtils.fitListViewHeight(fragment.fragment.surveyList1);
        PdSurveyFragment.LikesAdapter adapter2 = fragment.fragment.new LikesAdapter();
        fragment.fragment.surveyList2.setAdapter(adapter2);
        CommonUtils.measureListViewHeight(fragment.fragment.surveyList2, fragment.fragment.getActivity());
        PdSurveyFragment.ManagersAdapter managersAdapter = fragment.fragment.new ManagersAdapter();
        // The manager list is not resized after its adapter is set.
        fragment.fragment.logoList.setAdapter(managersAdapter);
    }
}
