/*
 * Fills the project detail header from the details response: the logo image, yield percentage,
 * industry, project name and valuation. On error it logs the request and the message, shows the
 * network error toast and dismisses loading.
 */
package com.beldatia.techapp.activity;

import android.text.TextUtils;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ProjectDetailsCallback extends StringCallback {
    final ProjectDetailsActivity activity;

    ProjectDetailsCallback(ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e("ee", request.toString());
        // String.valueOf turns a null message into the text null for the log.
        Log.e("ee", String.valueOf(e.getMessage()));
        ToastUtils.show(activity.getString(R.string.net_error_tips));
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            // optString gives an empty string for a missing key, and a JSON null comes back as the
            // text null; the checks below handle both.
            String yieldPercent = jsonObject.optString("yieldPercent");
            String projectName = jsonObject.optString("projectName");
            String industryName = jsonObject.optString("industryName");
            String valuation = jsonObject.optString("valuation");
            String logo = jsonObject.optString("logo");

            //加载图片
            ImageLoader.getInstance().displayImage(logo,activity.photo,ImageOptions.defaultLogoOptions);
            //设置进度
            if(!TextUtils.isEmpty(yieldPercent)) {
                // An empty value and the text null both show --%, while a value of 12.5 shows
                // 12.5%.
                if(yieldPercent.equals("null")) {
                    activity.yieldPercent.setText("--" + "%");
                }else {
                    activity.yieldPercent.setText(yieldPercent + "%");
                }
            } else {
                activity.yieldPercent.setText("--" + "%");
            }

            // These views are set only when the body parses; otherwise they keep their previous
            // text.
            activity.industryName.setText(industryName);
            activity.nameView.setText(projectName);
            activity.valuationView.setText(valuation);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
