/*
 * Decides what a pull on the news list does. A pull from the top reloads the first page through
 * PdNewsRefreshTask; any other mode loads the next page through PdNewsLoadMoreTask. Both tasks are
 * posted to the UI thread.
 */
package com.beldatia.techapp.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.beldatia.techapp.util.CommonUtils;

class PdNewsRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final PdNewsActivity activity;

    PdNewsRefreshListener(PdNewsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
         //  加载数据/刷新数据
            CommonUtils.runOnUiThread(new PdNewsRefreshTask(this));
        } else {
            //加载更多 
            CommonUtils.runOnUiThread(new PdNewsLoadMoreTask(this));
        }

    }
}
