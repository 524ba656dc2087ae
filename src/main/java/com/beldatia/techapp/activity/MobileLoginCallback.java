/*
 * Handles the reply to a mobile login much like the ID-card flow, with two differences. The token
 * is stored through the application context, and the typed account name is saved under et_name in
 * loginNamePrefs. Both success and failure close the loading dialog first, and a failure turns the
 * server's errors array into one toast per message.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.beldatia.techapp.http.callback.ApiCallback;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MobileLoginCallback extends ApiCallback {
    final LoginActivity activity;

    MobileLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws IOException {
        LoadingDialogHelper.dismissLoading();
        String json = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String token = jsonObject.optString(ApiKeys.accessTokenKey);
            PrefsHelper.putConfigString(activity.getApplicationContext(), ApiKeys.accessTokenKey, token);
            //将用户输入的用户名存储到配置文件
            activity.loginNamePrefs.edit().putString("et_name", activity.name.getText().toString()).commit();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.intent = new Intent();
        activity.intent.setClass(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(activity.intent);
        activity.finish();
        return null;
    }

    @Override
    public void onResponse(Object result) {

    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialogHelper.dismissLoading();
        JSONObject jsonObject = null;
        try {
            // The exception message is expected to be a JSON body with an errors array. A non-JSON
            // message, or none, falls through to the generic network toast.
            jsonObject = new JSONObject(String.valueOf(e.getMessage()));
            JSONArray jsonArray = jsonObject.getJSONArray(ApiKeys.errorsKey);
            // Each error entry posts one LoginErrorToast runnable. An entry without a message key
            // posts an empty string.
            for (int i = 0; i < jsonArray.length(); i++) {
                String msg = jsonArray.getJSONObject(i).optString(ApiKeys.messageKey);
                CommonUtils.runOnUiThread(new LoginErrorToast(this, msg));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            CommonUtils.runOnUiThread(new LoginNetErrorToast(this));
        }

    }
}
