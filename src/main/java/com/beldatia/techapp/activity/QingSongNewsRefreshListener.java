/*
 * Chooses what a pull-to-refresh gesture on QingSongNewsActivity's list does. A pull from the
 * start posts NewsPullDownTask to reload the first page, and any other mode posts
 * QingSongNewsLoadMoreTask to fetch the next ten items. Both tasks reach the activity through this
 * listener's activity field.
 */
package com.beldatia.techapp.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.beldatia.techapp.util.CommonUtils;

class QingSongNewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final QingSongNewsActivity activity;

    QingSongNewsRefreshListener(QingSongNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if(activity.refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            CommonUtils.runOnUiThread(new NewsPullDownTask(this));
            return;
        } else {
            CommonUtils.runOnUiThread(new QingSongNewsLoadMoreTask(this));
            return;
        }
    }
}
