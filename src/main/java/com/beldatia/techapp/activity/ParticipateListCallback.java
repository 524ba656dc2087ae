/*
 * Receives the project list response, parses its myProjectList field into
 * ProductInformation.MyProjectListBean objects stored on the activity, and posts
 * SetParticipateAdapterRunnable to show them. Errors show the network error toast.
 */
package com.beldatia.techapp.activity;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.ProductInformation;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;


import org.json.JSONException;
import org.json.JSONObject;

class ParticipateListCallback extends StringCallback {
    final ParticipateActivity activity;

    ParticipateListCallback(ParticipateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onResponse(String response) {
        try {
            // Dismissed before parsing, so the dialog closes even when the JSON is invalid.
            LoadingDialogHelper.dismissLoading();
            JSONObject jsonObject = new JSONObject(response);
            // optString gives an empty string if myProjectList is absent.
            String projectList = jsonObject.optString("myProjectList");

            // Replaces the activity's list instead of appending, so each response shows only its
            // own projects.
            activity.projects = JSON.parseArray(projectList, ProductInformation.MyProjectListBean.class);
            // The adapter is built on the UI thread, after projects has been set.
            CommonUtils.runOnUiThread(new SetParticipateAdapterRunnable(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
