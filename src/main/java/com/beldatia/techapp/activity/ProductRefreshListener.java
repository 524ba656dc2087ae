/*
 * Decides what a pull on the document list does. A pull from the top restarts the list through
 * ProductRefreshTask; any other mode loads the next page through ProductLoadMoreTask. Both tasks
 * are posted to the UI thread.
 */
package com.beldatia.techapp.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.beldatia.techapp.util.CommonUtils;

class ProductRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ProductPresentationActivity activity;

    ProductRefreshListener(ProductPresentationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            //加载数据/刷新数据
            CommonUtils.runOnUiThread(new ProductRefreshTask(this));
        } else {
            //加载更多
            CommonUtils.runOnUiThread(new ProductLoadMoreTask(this));
        }
    }
}
