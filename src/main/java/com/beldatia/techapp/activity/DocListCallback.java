/*
 * Handles the reply for the first page of documents. It parses the JSON body and rebuilds the
 * activity's document list from the array under the AppConstants.data key. It then gives that list
 * to the adapter and posts RefreshFinishRunnable on the UI thread to end the pull-to-refresh
 * animation. A network failure only shows a toast. A body without that array leaves the list and
 * the refresh state as they were.
 */
package com.beldatia.techapp.activity;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.AppConstants;
import com.beldatia.techapp.bean.InfoShowBean;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.GsonUtils;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DocListCallback extends StringCallback {
    final InformationShowActivity activity;
    private JSONArray docArray;

    DocListCallback(InformationShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity.getString(R.string.net_error_tips));
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            docArray = jsonObject.optJSONArray(AppConstants.data);
            if (docArray != null) {
                // Gson also maps the whole reply into infoBean, but the displayed list below is
                // built separately from the raw JSON array.
                activity.infoBean = GsonUtils.fromJson(response, InfoShowBean.class);
                // A fresh list replaces any earlier one, so this reply replaces the shown
                // documents instead of adding to them.
                activity.infoList = new ArrayList<InfoShowBean.data>();
                if (docArray.length() < 10) {
                }
                for (int i = 0; i < docArray.length(); i++) {
                    JSONObject subObject = docArray.optJSONObject(i);
                    // getString throws JSONException when a key is missing. The catch below then
                    // logs it, and the adapter update and the refresh completion are skipped.
                    String docTitle = subObject.getString("docTitle");
                    String docUrl = subObject.getString("docUrl");
                    String reportDate = subObject.getString("reportDate");
                    InfoShowBean.data d = new InfoShowBean.data();
                    d.setDocTitle(docTitle);
                    d.setReportDate(reportDate);
                    d.setDocUrl(docUrl);
                    activity.infoList.add(d);
                }
                activity.infoAdapter.setData(activity.infoList);
                // Goes through runOnUiThread so that the list view is touched on the main thread.
                activity.runOnUiThread(new RefreshFinishRunnable(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
