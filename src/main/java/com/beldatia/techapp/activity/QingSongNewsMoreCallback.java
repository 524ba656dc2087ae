/*
 * Handles the reply for a further page of news in QingSongNewsActivity. The parsed page is kept in
 * loadedNews, appended to news, and a new NewsTimelineAdapter over the whole list is bound. Error,
 * empty and non-empty replies each end the refresh animation; a body that is not a JSON object
 * only prints a stack trace.
 */
package com.beldatia.techapp.activity;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.NewsTimelineAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.NewsBean;
import com.beldatia.techapp.util.ToastUtils;


import org.json.JSONException;
import org.json.JSONObject;

class QingSongNewsMoreCallback extends com.beldatia.techapp.http.callback.StringCallback {

    final QingSongNewsActivity activity;

    QingSongNewsMoreCallback(QingSongNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception exception) {
        // Shows a fixed literal message rather than the net_error_tips resource used by the other
        // callbacks.
        ToastUtils.show("\u7F51\u7EDC\u5F02\u5E38\uFF0C\u8BF7\u7A0D\u5019\u518D\u8BD5");
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onResponse(String s) {
        try {
            JSONObject jsonobject = new JSONObject(s);
            s = jsonobject.optString(ApiKeys.dataKey);
            activity.loadedNews = JSON.parseArray(s, NewsBean.DataBean.class);
            if(activity.loadedNews.size() == 0) {
                ToastUtils.show(activity.getString(R.string.no_more));
                activity.refreshListView.onRefreshComplete();
            } else {
                activity.news.addAll(activity.loadedNews);
                NewsTimelineAdapter adapter = new NewsTimelineAdapter(activity, activity.news);
                // A new adapter is set rather than notifying the old one, so the full list is
                // bound again on each page.
                activity.refreshListView.setAdapter(adapter);
                activity.refreshListView.onRefreshComplete();
            }
        } catch(JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
