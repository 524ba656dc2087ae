package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.activity.ProjectDetailsActivity;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.PrefsHelper;

class ProjectItemClickListener implements AdapterView.OnItemClickListener {
    final AllHasCastProjectFragment fragment;

    ProjectItemClickListener(AllHasCastProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        QingSongJiJinBean.ProjectListBean item = (QingSongJiJinBean.ProjectListBean) adapterview.getAdapter().getItem(i);
        // Only the user's own projects open the details page
        if(TextUtils.equals("1", item.isIsMy()) || TextUtils.equals("true", item.isIsMy()))
        {
            Intent intent = new Intent();
            // The id is stored under "projectId", and the detail screen also gets it as the
            // "projectId" extra.
            PrefsHelper.putPersonalString(fragment.getActivity(), "projectId", "" + item.getProjectId());
            intent.setClass(fragment.getActivity(), ProjectDetailsActivity.class);
            intent.putExtra("projectId", "" + item.getProjectId());
            fragment.startActivity(intent);
        }
    }
}
