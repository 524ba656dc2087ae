/*
 * Handles the first page of news: it replaces the activity's news list with the parsed data array
 * and posts SetNewsAdapterRunnable to show it. On error it dismisses loading, shows the network
 * error toast and ends the pull-to-refresh animation.
 */
package com.beldatia.techapp.activity;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.NewsBean;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class PdNewsListCallback extends StringCallback {
    final PdNewsActivity activity;

    PdNewsListCallback(PdNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialogHelper.dismissLoading();
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response) {
        LoadingDialogHelper.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The data field is taken as raw text and parsed into NewsBean.DataBean objects by
            // fastjson.
            String newsList = jsonObject.optString(ApiKeys.dataKey);

            activity.news = JSON.parseArray(newsList, NewsBean.DataBean.class);
            // A null parse result becomes an empty list, so the size check and the adapter both
            // receive a list.
            if (activity.news == null) activity.news = new ArrayList<>();
            // An empty result shows the no-more toast but still sets the adapter, which clears any
            // old rows.
            if (activity.news.size() == 0) {
                ToastUtils.show(activity.getString(R.string.no_more));
            }
            CommonUtils.runOnUiThread(new SetNewsAdapterRunnable(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
