/*
 * Handles a further page of news: the parsed data array is appended to the activity's news list,
 * and the list view gets a fresh AllNewsAdapter over the whole list. Errors show the network
 * toast, end the refresh animation and dismiss loading.
 */
package com.beldatia.techapp.activity;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.AllNewsAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.NewsBean;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class PdNewsMoreCallback extends StringCallback {
    final PdNewsActivity activity;

    PdNewsMoreCallback(PdNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        activity.refreshListView.onRefreshComplete();
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onResponse(String response) {
        try {
            LoadingDialogHelper.dismissLoading();
            JSONObject jsonObject = new JSONObject(response);
            String newsjsonArray = jsonObject.optString(ApiKeys.dataKey);
            //添加新闻内容到集合中
            activity.moreNews = JSON.parseArray(newsjsonArray, NewsBean.DataBean.class);
            // A null parse result becomes an empty list, so addAll below always receives a list.
            if (activity.moreNews == null) activity.moreNews = new ArrayList<>();

            // An empty page shows the no-more toast, yet the list is still rebuilt and the refresh
            // animation ended.
            if (activity.moreNews.size() == 0) {
                ToastUtils.show(activity.getString(R.string.no_more));

            }
            // Appends to the list that PdNewsListCallback loaded, so news must already be set
            // before a load-more response arrives.
            activity.news.addAll(activity.moreNews);
            //更新UI界面
            activity.listView.setAdapter(new AllNewsAdapter(activity, activity.news));
            activity.refreshListView.onRefreshComplete();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
