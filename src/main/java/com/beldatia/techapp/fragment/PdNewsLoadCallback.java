/*
 * Handles the news-list reply for PdNewsFragment. It closes the HUD on every outcome. On success
 * it parses the data field into pdNewsItems and posts PdNewsUpdateTask to show them on the UI
 * thread.
 */
package com.beldatia.techapp.fragment;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.NewsBean;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class PdNewsLoadCallback extends StringCallback {
    final PdNewsFragment fragment;

    PdNewsLoadCallback(PdNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        // On failure only the HUD is closed, and pdNewsItems keeps its earlier contents.
        LoadingDialogHelper.dismissHud();
    }

    @Override
    public void onResponse(final String response) {
        LoadingDialogHelper.dismissHud();
        try {
            JSONObject json = new JSONObject(response);
            fragment.pdNewsItems = new ArrayList<>();
            String data = json.optString(ApiKeys.dataKey);
            // If new JSONObject throws above, neither this assignment nor the task post runs.
            fragment.pdNewsItems = JSON.parseArray(data, NewsBean.DataBean.class);
            CommonUtils.runOnUiThread(new PdNewsUpdateTask(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
