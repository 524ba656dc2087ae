/*
 * Handles the reply that reloads the financing event list of AllFinancingEventActivity from
 * scratch. On success it empties the shared financingEvents list, refills it from the array under
 * ApiKeys.dataKey and installs a new FinancingEventAdapter over it. An empty reply leaves the list
 * cleared and shows a toast. Both outcomes end the pull-to-refresh animation and reset offset to 0
 * for later paging.
 */
package com.beldatia.techapp.activity;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.FinancingEventAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.FinancingEventBean;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FinancingEventRefreshCallback extends com.beldatia.techapp.http.callback.StringCallback {

    final AllFinancingEventActivity activity;

    FinancingEventRefreshCallback(AllFinancingEventActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception exception) {
        LoadingDialogHelper.dismissLoading();
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        // A failure closes the refresh header but keeps the previous rows in place.
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(String s) {
        try {
            LoadingDialogHelper.dismissLoading();
            JSONObject jsonobject = new JSONObject(s);
            s = jsonobject.optString(ApiKeys.dataKey);

            // Clearing comes before parsing, so an empty reply leaves an empty list rather than
            // stale rows.
            if(activity.financingEvents != null)
                activity.financingEvents.clear();

            List events = JSON.parseArray(s, FinancingEventBean.class);
            if(events == null || events.size() == 0) {
                ToastUtils.show(activity.getString(R.string.no_more));
            } else {
                activity.financingEvents.addAll(events);
                activity.adapter = new FinancingEventAdapter(activity.getApplicationContext(), activity.financingEvents);
                activity.listView.setAdapter(activity.adapter);
            }
            activity.listView.onRefreshComplete();
            activity.offset = 0;
        } catch(JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
