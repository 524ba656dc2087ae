/*
 * Handles the reply to the project-list request of AllHasCastProjectFragment. On both failure and
 * success it first closes the loading dialog. On success it parses the data field into the
 * fragment's projectList and posts AllHasCastProjectUpdateTask, which draws the list on the UI
 * thread.
 */
package com.beldatia.techapp.fragment;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class AllHasCastProjectLoadCallback extends StringCallback {
    final AllHasCastProjectFragment fragment;

    AllHasCastProjectLoadCallback(AllHasCastProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onResponse(final String response) {
        LoadingDialogHelper.dismissLoading();
        try {
            JSONObject json = new JSONObject(response);
            fragment.projectList = new ArrayList<QingSongJiJinBean.ProjectListBean>();
            // optString returns an empty string when the data key is absent, so parseArray always
            // gets text.
            String data = json.optString(ApiKeys.dataKey);
            fragment.projectList = JSON.parseArray(data, QingSongJiJinBean.ProjectListBean.class);

            // projectList is stored on the fragment before the task is posted, because the task
            // reads it from there rather than from this callback.
            CommonUtils.runOnUiThread(new AllHasCastProjectUpdateTask(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
