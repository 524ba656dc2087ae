/*
 * Loads a further page of documents. The data array is parsed into InfoShowBean.data items, which
 * are appended to docList; the adapter is given the grown list and the refresh animation ends on
 * the UI thread. A page with fewer than 10 items shows a no-more toast. Errors show the network
 * toast and end the refresh.
 */
package com.beldatia.techapp.activity;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.InfoShowBean;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.GsonUtils;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductMoreCallback extends StringCallback {
    final ProductPresentationActivity activity;

    ProductMoreCallback(ProductPresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String response) {
        try {
            Log.e(activity.TAG, response);
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray(ApiKeys.dataKey);
            activity.infoShow = GsonUtils.fromJson(response, InfoShowBean.class);

            // 10 matches the step of the paging offset; a page of 7 items shows the toast and
            // still appends those 7.
            if (jsonArray.length() < 10) {
                ToastUtils.show("没有数据了");
            }
            // docs holds only this page, while docList keeps everything loaded so far.
            activity.docs = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws on an entry that is not an object, which abandons the whole
                // page.
                JSONObject json = jsonArray.getJSONObject(i);
                InfoShowBean.data listbean = new InfoShowBean.data();
                String docTitle = json.optString("docTitle");
                String reportDate = json.optString("reportDate");
                String docUrl = json.optString("docUrl");

                listbean.setDocTitle(docTitle);
                listbean.setReportDate(reportDate);
                listbean.setDocUrl(docUrl);
                activity.docs.add(listbean);
            }
            // Appends to docList, so a first-page load must have created it beforehand.
            activity.docList.addAll(activity.docs);
            activity.adapter.setData(activity.docList);
            activity.runOnUiThread(new ProductMoreFinishRunnable(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
