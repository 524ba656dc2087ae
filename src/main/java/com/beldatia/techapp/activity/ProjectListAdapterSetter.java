/*
 * Binds a new QingSongProjectAdapter over the activity's projectList as it stands when the task
 * runs, not when the task was created.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.adapter.QingSongProjectAdapter;

class ProjectListAdapterSetter implements Runnable {
    ProjectListAdapterSetter(ProjectListLoadCallback listener) {
        this.parent = listener;
    }

    final ProjectListLoadCallback parent;

    @Override
    public void run() {
        QingSongProjectAdapter adapter = new QingSongProjectAdapter(parent.activity, parent.activity.projectList);
        parent.activity.listView.setAdapter(adapter);
    }
}
