/*
 * Loads the first page of documents. It parses the data array into InfoShowBean.data items,
 * replaces docList with them and hands them to the adapter, then ends the pull-to-refresh
 * animation on the UI thread. The whole response is also parsed into infoShow. Errors show the
 * network toast and dismiss loading.
 */
package com.beldatia.techapp.activity;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.InfoShowBean;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.GsonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductListCallback extends StringCallback {
    final ProductPresentationActivity activity;

    ProductListCallback(ProductPresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onResponse(String response) {
        LoadingDialogHelper.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getJSONArray throws when data is missing or is not an array, so nothing below runs
            // and the previous list stays.
            JSONArray jsonArray = jsonObject.getJSONArray(ApiKeys.dataKey);
            activity.infoShow = GsonUtils.fromJson(response, InfoShowBean.class);
            // A fresh list, so a repeated first-page load replaces the documents instead of
            // appending.
            activity.docList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                // docTitle is stored on the activity, so after the loop it holds the last item's
                // title.
                activity.docTitle = json.optString("docTitle");
                String docUrl = json.optString("docUrl");
                String reportDate = json.optString("reportDate");
                InfoShowBean.data data = new InfoShowBean.data();
                data.setDocTitle(activity.docTitle);
                data.setReportDate(reportDate);
                data.setDocUrl(docUrl);
                activity.docList.add(data);
            }

            activity.adapter.setData(activity.docList);
            activity.runOnUiThread(new ProductListFinishRunnable(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
