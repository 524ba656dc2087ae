/*
 * Routes a pull-to-refresh gesture on the project list of AllHasCastProjectActivity to one of two
 * Runnables, each posted through CommonUtils.runOnUiThread. The chosen task reads and updates the
 * activity's paging state.
 */
package com.beldatia.techapp.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.beldatia.techapp.util.CommonUtils;

class CastProjectRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * The activity whose listView mode is checked; both tasks reach the activity through this
     * field.
     */
    final AllHasCastProjectActivity activity;

    CastProjectRefreshListener(AllHasCastProjectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull from the start reloads the first page; any other mode runs CastProjectLoadMoreTask.
        if(activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            CommonUtils.runOnUiThread(new CastProjectRefreshTask(this));
        } else {
            CommonUtils.runOnUiThread(new CastProjectLoadMoreTask(this));
        }
    }
}
