/*
 * Runs on the UI thread after PdSurveyLoadCallback has filled the fragment's fields. It attaches
 * the fragment's three inner adapters, for company info, likes and managers, to their list views,
 * and resizes the first two.
 */
package com.beldatia.techapp.fragment;

import com.beldatia.techapp.util.CommonUtils;

class PdSurveyUpdateTask implements Runnable {
    final PdSurveyLoadCallback callback;

    PdSurveyUpdateTask(PdSurveyLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The fragment may have left its activity before the reply came.
        if (callback.fragment.getActivity() == null) return;
        // Inner-class adapters are created with fragment.new so that each one is tied to this
        // fragment instance and reads its lists.
        PdSurveyFragment.CompanyInfoAdapter companyInfoAdapter = callback.fragment.new CompanyInfoAdapter();
        callback.fragment.companyInfoList.setAdapter(companyInfoAdapter);
        // The company info list uses fitListViewHeight and the likes list uses
        // measureListViewHeight; the managers list is not resized.
        CommonUtils.fitListViewHeight(callback.fragment.companyInfoList);
        PdSurveyFragment.LikesAdapter likesAdapter = callback.fragment.new LikesAdapter();
        callback.fragment.likesList.setAdapter(likesAdapter);
        CommonUtils.measureListViewHeight(callback.fragment.likesList, callback.fragment.getActivity());
        PdSurveyFragment.ManagersAdapter managersAdapter = callback.fragment.new ManagersAdapter();
        callback.fragment.managersList.setAdapter(managersAdapter);
    }
}
