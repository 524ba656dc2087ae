/*
 * Handles the reply for a further page of financing events in AllFinancingEventActivity. The array
 * under ApiKeys.dataKey is parsed into FinancingEventBean objects and appended to the activity's
 * shared financingEvents list, which the current adapter shows. A network error dismisses the
 * loading dialog and shows a toast.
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

class FinancingEventListCallback extends com.beldatia.techapp.http.callback.StringCallback {

    final AllFinancingEventActivity activity;

    FinancingEventListCallback(AllFinancingEventActivity activity) {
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
        try {
            LoadingDialogHelper.dismissLoading();

            JSONObject jsonobject = new JSONObject(s);
            // A missing key gives an empty string here rather than an exception.
            s = jsonobject.optString(ApiKeys.dataKey);

            List events = JSON.parseArray(s, FinancingEventBean.class);
            // Null and empty both count as no more data: the refresh header is closed and the list
            // stays unchanged.
            if(events == null || events.size() == 0) {
                ToastUtils.show(activity.getString(R.string.no_more));
                activity.listView.onRefreshComplete();
                return;
            }

            // Add to financingEvents and notify adapter
            activity.financingEvents.addAll(events);

            // Unlike the refresh callback, this keeps the current adapter and only notifies it of
            // the appended rows.
            activity.adapter.notifyDataSetChanged();

            activity.listView.onRefreshComplete();

        } catch(JSONException jsonexception) {
            // A body that is not a JSON object ends here after a stack trace, with the list
            // unchanged.
            jsonexception.printStackTrace();
        }
    }
}
