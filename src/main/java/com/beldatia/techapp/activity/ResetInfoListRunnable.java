/*
 * Restarts the document list. It empties infoList and shows the empty list, resets the page offset
 * to 0 and re-enables pulling from both ends. Only then does it ask the activity to load the first
 * page.
 */
package com.beldatia.techapp.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ResetInfoListRunnable implements Runnable {
    final InfoRefreshListener owner;
    ResetInfoListRunnable(InfoRefreshListener listener) {
        this.owner =listener;
    }

    @Override
    public void run() {
        owner.activity.infoList.clear();
        owner.activity.infoAdapter.setData(owner.activity.infoList);
        owner.activity.pageIndex = 0;
        owner.activity.pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        owner.activity.loadDocList();
    }
}
