/*
 * Routes pull-to-refresh gestures on AllFinancingEventActivity's list. A pull from the start posts
 * ReloadRunnable, and any other mode posts LoadMoreRunnable, both through
 * CommonUtils.runOnUiThread.
 */
package com.beldatia.techapp.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.beldatia.techapp.util.CommonUtils;

class FinancingEventRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final AllFinancingEventActivity activity;
    FinancingEventRefreshListener(AllFinancingEventActivity allFinancingEventActivity) {
        activity=allFinancingEventActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The mode is read from the activity's listView field, not from the refreshView argument.
        if (activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            CommonUtils.runOnUiThread(new ReloadRunnable(this));
        } else {
            CommonUtils.runOnUiThread(new LoadMoreRunnable(this));
        }
    }
}
