/*
 * Shows the parsed mother-fund projects: toggles the empty layout against the list view, sets a
 * new MotherFundAdapter and then remeasures the list view's height.
 */
package com.beldatia.techapp.fragment;

import android.view.View;

import com.beldatia.techapp.adapter.MotherFundAdapter;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.CommonUtils;

class MotherFundProjectListUpdater implements Runnable {
	final MotherFundProjectCallback callback;

	MotherFundProjectListUpdater(MotherFundProjectCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// The fragment may have left its activity before the reply came.
		if (callback.fragment.getActivity() == null) return;
		// Visibility is decided before the placeholder is added below, so an empty reply shows the
		// empty layout and hides the list even though the adapter then holds one row.
		callback.fragment.emptyLayout.setVisibility(callback.fragment.projectList != null && callback.fragment.projectList.size()>0 ? View.GONE : View.VISIBLE);
        callback.fragment.motherFundListView.setVisibility(callback.fragment.projectList != null && callback.fragment.projectList.size()>0 ? View.VISIBLE : View.GONE);
		MotherFundAdapter adapter;
		// Relies on projectList being set, which MotherFundProjectCallback does before posting
		// this.
		if(callback.fragment.projectList.size() == 0){
			// 没有项目时放入一条"无数据"的占位项
			callback.fragment.divider.setVisibility(View.INVISIBLE);
			QingSongJiJinBean.MyProjectListBean myProjectListBean = new QingSongJiJinBean.MyProjectListBean();
			myProjectListBean.setPhaseName("无数据");
			myProjectListBean.setAmountName("无数据");
			myProjectListBean.setIsMy("1");
			myProjectListBean.setYieldPercent("");
			myProjectListBean.setPhaseDate("");
			myProjectListBean.setIndustryName("");
			myProjectListBean.setInvestor("");
			myProjectListBean.setProjectId(0);
			myProjectListBean.setProjectName("");
			myProjectListBean.setLogo("");
			myProjectListBean.setValuation("");
			callback.fragment.projectList.add(myProjectListBean);
			adapter = new MotherFundAdapter(callback.fragment.getActivity(), callback.fragment.projectList);
		} else {
            adapter = new MotherFundAdapter(callback.fragment.getActivity(), callback.fragment.projectList);
        }
		callback.fragment.motherFundListView.setAdapter(adapter);
		// Called after setAdapter, so the measurement works from the new adapter's rows.
		CommonUtils.measureListViewHeight(callback.fragment.motherFundListView, callback.fragment.getActivity().getApplicationContext());
	}
}
