/*
 * Handles the first-page news reply for QingSongNewsActivity. It replaces the activity's news list
 * with the array parsed from ApiKeys.dataKey, or with an empty list when parsing yields null, then
 * posts NewsAdapterUpdateTask to rebind the list view. A network error only dismisses the loading
 * dialog and shows a toast.
 */
package com.beldatia.techapp.activity;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.NewsBean;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class QingSongNewsListCallback extends com.beldatia.techapp.http.callback.StringCallback {

    final QingSongNewsActivity activity;

    QingSongNewsListCallback(QingSongNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception exception) {
        LoadingDialogHelper.dismissLoading();
        ToastUtils.show(activity.getString(R.string.net_error_tips));
    }

    @Override
    public void onResponse(String s) {
        LoadingDialogHelper.dismissLoading();
        try {
            JSONObject jsonobject = new JSONObject(s);
            s = jsonobject.optString(ApiKeys.dataKey);
            activity.news = JSON.parseArray(s, NewsBean.DataBean.class);
            // An empty list instead of null keeps later news.get and addAll calls working.
            if(activity.news == null) activity.news = new ArrayList();
            if(activity.news.size() == 0) {
                ToastUtils.show(activity.getString(R.string.no_more));
            }
        } catch(JSONException jsonexception) {
            jsonexception.printStackTrace();
            // Returning skips the rebind, so a body that is not a JSON object leaves the current
            // adapter in place.
            return;
        }
        CommonUtils.runOnUiThread(new NewsAdapterUpdateTask(this));
    }
}
