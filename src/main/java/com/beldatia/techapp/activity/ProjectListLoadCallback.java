/*
 * Loads the first project page. It hides the loading dialog, replaces the activity's projectList
 * with the parsed "data" array, then posts ProjectListAdapterSetter to bind it.
 */
package com.beldatia.techapp.activity;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载项目列表的回调
 */
class ProjectListLoadCallback extends StringCallback {
    ProjectListLoadCallback(AllHasCastProjectActivity activity) {
        this.activity = activity;
    }

    final AllHasCastProjectActivity activity;

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onResponse(String result) {
        // Dismissal comes before parsing so the dialog closes even when the body is not valid
        // JSON.
        LoadingDialogHelper.dismissLoading();
        try {
            String data = new JSONObject(result).optString(ApiKeys.dataKey);
            // This replaces the list rather than appending to it, so it resets the list that
            // ProjectListMoreCallback later extends.
            activity.projectList = JSON.parseArray(data, QingSongJiJinBean.ProjectListBean.class);
            CommonUtils.runOnUiThread(new ProjectListAdapterSetter(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
