/*
 * Receives the news request's reply for NewsFragment. On success it closes the loading HUD and
 * parses the data field into a list of NewsBean.DataBean. It stores that list in the fragment's
 * newsItems and posts NewsAdapterUpdater to the main thread to show it. On error it logs the
 * request and message and closes the HUD.
 */
package com.beldatia.techapp.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.NewsBean;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载回调
 */
//数据回调
class NewsLoadCallback extends StringCallback
{
    @Override
    public void onError(Request request, Exception exception)
    {
        Log.e("request", request.toString());
        // The message can be null, and String.valueOf turns that into "null" for Log.e.
        Log.e("e", String.valueOf(exception.getMessage()));
        LoadingDialogHelper.dismissHud();
    }

    @Override
    public void onResponse(String s)
    {
        // The HUD closes before parsing, so it also closes when the reply is not valid JSON.
        LoadingDialogHelper.dismissHud();
        JSONObject jsonobject;
        String dataJson;
        try {
            jsonobject = new JSONObject(s);
            fragment.newsItems = new ArrayList();
            dataJson = jsonobject.optString(ApiKeys.dataKey);
            // fastjson reads the string under the data key as a JSON array of beans and replaces
            // the list set just above.
            fragment.newsItems = JSON.parseArray(dataJson, NewsBean.DataBean.class);
            // The list change is made on this thread, while the views are touched on the main
            // thread.
            CommonUtils.runOnUiThread(new NewsAdapterUpdater(this));
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final NewsFragment fragment;

    NewsLoadCallback(NewsFragment fragment)
    {
        this.fragment = fragment;
    }
}
