/*
 * Opens the project details screen for a tapped mother-fund project and records its id in the
 * personal preferences.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.activity.ProjectDetailsActivity;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.PrefsHelper;

class MotherFundItemClickListener implements AdapterView.OnItemClickListener {
	final MotherFundProjectFragment fragment;

	MotherFundItemClickListener(MotherFundProjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), ProjectDetailsActivity.class);
		// position indexes projectList directly, so the list view's rows must stay in projectList
		// order; the int id is sent as a string extra.
		intent.putExtra("projectId", "" + (fragment.projectList.get(position).getProjectId()));
		fragment.startActivity(intent);
		PrefsHelper.putPersonalString(fragment.getActivity(), "projectId", fragment.projectList.get(position).getProjectId() + "");
	}
}
