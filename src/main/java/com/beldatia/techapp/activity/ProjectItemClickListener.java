/*
 * Looks up the tapped project through the adapter. Only for the user's own projects does it open
 * ProjectDetailsActivity and save the id under "projectId".
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.PrefsHelper;

/**
 * 点击自己的项目时打开项目详情
 */
class ProjectItemClickListener implements AdapterView.OnItemClickListener {
    ProjectItemClickListener(AllHasCastProjectActivity activity) {
        this.activity = activity;
    }

    final AllHasCastProjectActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading through the parent's adapter, rather than through a list index, lets the adapter
        // map the row position to its item.
        QingSongJiJinBean.ProjectListBean project = (QingSongJiJinBean.ProjectListBean) parent.getAdapter().getItem(position);
        // The ownership flag is a string. Only "1" or "true" count, so "0", "false" or null leave
        // the tap with no effect.
        if (TextUtils.equals("1", project.isIsMy()) || TextUtils.equals("true", project.isIsMy())) {
            Intent intent = new Intent();
            intent.setClass(activity, ProjectDetailsActivity.class);
            // Appending "" turns the id into its string form, which is used both for the extra and
            // for the saved preference.
            intent.putExtra("projectId", project.getProjectId() + "");
            activity.startActivity(intent);
            PrefsHelper.putPersonalString(activity, "projectId", project.getProjectId() + "");
        }
    }
}
