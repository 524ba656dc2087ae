/*
 * Chooses between reloading and paging when the news list is pulled. A pull from the top posts the
 * refresh task, and any other mode posts the load-more task; both go through
 * CommonUtils.runOnUiThread.
 */
package com.beldatia.techapp.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.beldatia.techapp.util.CommonUtils;

class AllRelatedNewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    AllRelatedNewsRefreshListener(AllRelatedNewsActivity activity) {
        this.activity = activity;
    }

    final AllRelatedNewsActivity activity;

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Any mode other than PULL_FROM_START, such as pulling from the end, is treated as a
        // load-more request.
        if (activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            CommonUtils.runOnUiThread(new AllRelatedNewsRefreshTask(this));
        } else {
            CommonUtils.runOnUiThread(new AllRelatedNewsLoadMoreTask(this));
        }
    }
}
