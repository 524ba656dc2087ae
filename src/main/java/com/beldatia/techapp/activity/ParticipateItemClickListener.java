/*
 * Opens the project detail screen for the tapped row, passing its project id, and records that id
 * in the logged-in user's personal preferences.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.util.PrefsHelper;

class ParticipateItemClickListener implements AdapterView.OnItemClickListener {
    final ParticipateActivity activity;

    ParticipateItemClickListener(ParticipateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();
        intent.setClass(activity, ProjectDetailsActivity.class);
        // position indexes projects directly, so row 0 is project 0, with no offset for a header
        // row.
        intent.putExtra("projectId", activity.projects.get(position).getProjectId());
        activity.startActivity(intent);
        //项目id保存在登陆用户的个人配置文件
        PrefsHelper.putPersonalString(activity, "projectId", activity.projects.get(position).getProjectId());
    }
}
