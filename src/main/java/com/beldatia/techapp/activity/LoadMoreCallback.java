/*
 * Handles the reply for a further page of documents. It parses the array under AppConstants.data
 * and builds entries from it. It appends them to the activity's existing infoList, refreshes the
 * adapter and posts LoadMoreFinishRunnable to end the pull animation. Entries already shown are
 * kept. A network error only shows a toast, and a body without the array changes nothing.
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadMoreCallback extends StringCallback {
    final InformationShowActivity activity;

    LoadMoreCallback(InformationShowActivity activity) {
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
            JSONArray docArray = jsonObject.optJSONArray(AppConstants.data);
            if (docArray != null) {
                activity.infoBean = GsonUtils.fromJson(response, InfoShowBean.class);
                // Fewer than 10 items shows the "no more" notice. 10 is also the step
                // LoadMoreInfoRunnable adds to pageIndex. A final page of exactly 10 items shows
                // no notice.
                if (docArray.length() < 10) {
                    ToastUtils.show(activity.getString(R.string.no_more));
                }
                List<InfoShowBean.data> moreInfo = new ArrayList<InfoShowBean.data>();
                for (int i = 0; i < docArray.length(); i++) {
                    JSONObject subObject = docArray.optJSONObject(i);
                    InfoShowBean.data mdata = new InfoShowBean.data();
                    // optString gives an empty string for a missing key instead of throwing, so an
                    // incomplete item does not abort the page.
                    String docTitle = subObject.optString("docTitle");
                    String reportDate = subObject.optString("reportDate");
                    String docUrl = subObject.optString("docUrl");
                    mdata.setDocTitle(docTitle);
                    mdata.setReportDate(reportDate);
                    mdata.setDocUrl(docUrl);
                    moreInfo.add(mdata);
                }
                // Appends, so earlier pages stay. infoList must already exist, which the
                // first-page load ensures by creating it.
                activity.infoList.addAll(moreInfo);
                activity.infoAdapter.setData(activity.infoList);
                activity.runOnUiThread(new LoadMoreFinishRunnable(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
