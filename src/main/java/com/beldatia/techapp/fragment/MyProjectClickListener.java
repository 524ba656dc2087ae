/*
 * Handles a tap on a row of the investment fragment's project list. It opens
 * ProjectDetailsActivity with the row's projectId as an extra and also saves that id in the
 * per-user preferences.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.activity.ProjectDetailsActivity;
import com.beldatia.techapp.util.PrefsHelper;

/**
 * 项目列表点击监听
 */
class MyProjectClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), ProjectDetailsActivity.class);
        // The position indexes myProjectLists directly, so the list must match what the adapter
        // shows.
        intent.putExtra("projectId", fragment.myProjectLists.get(position).getProjectId());
        fragment.startActivity(intent);

        // The same id is stored under the same "projectId" key as the extra.
        PrefsHelper.putPersonalString(fragment.getActivity(), "projectId", fragment.myProjectLists.get(position).getProjectId());
    }

    final MyInvestmentFragment fragment;

    MyProjectClickListener(MyInvestmentFragment fragment)
    {
        this.fragment = fragment;
    }
}
