/*
 * Handles the survey reply for SurveyFragment. It reads intro and rebuilds the managers list from
 * each object in the managers array, then posts SurveyIntroUpdateTask with the intro to update the
 * views. Errors close the HUD and show a network toast.
 */
package com.beldatia.techapp.fragment;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SurveyLoadCallback extends StringCallback {
    final SurveyFragment fragment;

    SurveyLoadCallback(SurveyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialogHelper.dismissHud();
        // The toast text is resolved through the fragment's activity.
        ToastUtils.show(fragment.getActivity().getString(R.string.network_error_pls_try_latter));
    }

    @Override
    public void onResponse(final String response) {
        LoadingDialogHelper.dismissHud();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing intro becomes an empty string through optString.
            String intro = jsonObject.optString("intro");

            fragment.managers = new ArrayList<QingSongJiJinBean.ManagersBean>();
            // If managers is missing this throws after the list was reset to empty, so the
            // fragment keeps an empty list and no update task is posted.
            JSONArray managersArray = jsonObject.getJSONArray("managers");
            for (int i = 0; i < managersArray.length(); i++) {
                // getJSONObject throws on an entry that is not an object, which ends the loop and
                // skips the post.
                JSONObject managersObj = managersArray.getJSONObject(i);
                String jobName = managersObj.optString("jobName");
                String memo = managersObj.optString("memo");
                String name = managersObj.optString("name");
                String photo = managersObj.optString("photo");
                // An empty memo is set to an empty string, so a manager's memo is never null.
                if (TextUtils.isEmpty(memo))
                    memo = "";
                QingSongJiJinBean.ManagersBean managersBean = new QingSongJiJinBean.ManagersBean();
                managersBean.setJobName(jobName);
                managersBean.setMemo(memo);
                managersBean.setName(name);
                managersBean.setPhoto(photo);
                fragment.managers.add(managersBean);
            }
            // The intro travels in the task because, unlike managers, it is not stored on the
            // fragment.
            CommonUtils.runOnUiThread(new SurveyIntroUpdateTask(this, intro));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
