/*
 * Routes pull-to-refresh gestures on InformationShowActivity's list. A pull from the start posts
 * ResetInfoListRunnable to reload from the first page. Any other mode posts LoadMoreInfoRunnable
 * to fetch the next page. Both go through CommonUtils.runOnUiThread.
 */
package com.beldatia.techapp.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.beldatia.techapp.util.CommonUtils;

class InfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final InformationShowActivity activity;
    InfoRefreshListener(InformationShowActivity informationShowActivity) {
        activity=informationShowActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reads the mode from pullToRefreshList, not from the refreshView argument.
        if (activity.pullToRefreshList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            CommonUtils.runOnUiThread(new ResetInfoListRunnable(this));
        } else {
            CommonUtils.runOnUiThread(new LoadMoreInfoRunnable(this));
        }
    }
}
