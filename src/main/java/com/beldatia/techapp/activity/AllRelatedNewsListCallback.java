/*
 * Handles a page of related news. It parses the "data" array from the response, appends it to the
 * activity's newsList, rebuilds the list adapter and ends the pull-to-refresh animation. A network
 * error shows a toast and also ends the animation.
 */
package com.beldatia.techapp.activity;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.adapter.FinancingNewsAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.FinancingNewsBean;
import com.beldatia.techapp.util.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载相关新闻的回调
 */
class AllRelatedNewsListCallback extends StringCallback {
    AllRelatedNewsListCallback(AllRelatedNewsActivity activity) {
        this.activity = activity;
    }

    final AllRelatedNewsActivity activity;

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String result) {
        try {
            // optString returns an empty string when the key is absent, so parseArray then yields
            // no items and the "no more" branch runs.
            String data = new JSONObject(result).optString(ApiKeys.dataKey);
            List<FinancingNewsBean> list = JSON.parseArray(data, FinancingNewsBean.class);
            if (list != null && list.size() != 0) {

                // Pages are requested 10 at a time, so a page of 3 items means the end was
                // reached. Those 3 are still appended below.
                if (list.size() < 10) {
                    ToastUtils.show(activity.getString(R.string.no_more));
                }
                activity.newsList.addAll(list);
                // A fresh adapter is built over the whole accumulated list on every page, rather
                // than the existing one being notified of new rows.
                FinancingNewsAdapter adapter = new FinancingNewsAdapter(activity.getApplicationContext(), activity.newsList);
                activity.listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.listView.onRefreshComplete();
            } else {
                ToastUtils.show(activity.getString(R.string.no_more));
                activity.listView.onRefreshComplete();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
