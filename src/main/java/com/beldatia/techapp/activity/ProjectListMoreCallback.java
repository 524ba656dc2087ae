/*
 * Appends the next page of projects to the activity's projectList and rebinds the list view; an
 * empty page shows a "no more" toast instead. Both the error and response paths dismiss the
 * loading dialog. The pull-to-refresh animation ends on errors and after any page that parses.
 */
package com.beldatia.techapp.activity;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.adapter.QingSongProjectAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载更多项目的回调
 */
class ProjectListMoreCallback extends StringCallback{
    ProjectListMoreCallback(AllHasCastProjectActivity activity) {
        this.activity = activity;
    }

    final AllHasCastProjectActivity activity;

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        LoadingDialogHelper.dismissLoading();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String result) {
        LoadingDialogHelper.dismissLoading();
        try {
            String data = new JSONObject(result).optString(ApiKeys.dataKey);
            List<QingSongJiJinBean.ProjectListBean> list = JSON.parseArray(data, QingSongJiJinBean.ProjectListBean.class);
            if (list != null && list.size() != 0) {
                // projectList must already hold a list from the first load, since the new page is
                // added to it in place.
                activity.projectList.addAll(list);
                // The adapter is rebuilt over the whole accumulated list rather than being
                // notified of the added rows.
                QingSongProjectAdapter adapter = new QingSongProjectAdapter(activity, activity.projectList);
                activity.listView.setAdapter(adapter);
            } else {
                ToastUtils.show(activity.getString(R.string.no_more));
            }
            // Placed after the if/else so the refresh animation stops whether or not the page had
            // items.
            activity.listView.onRefreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
