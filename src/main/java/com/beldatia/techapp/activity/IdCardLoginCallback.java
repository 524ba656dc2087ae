/*
 * Handles the reply to an ID-card login. On success it stores the returned access token in the
 * config prefs and replaces the login screen with MainActivity. On failure it turns the server's
 * errors array into toasts. Both paths close the loading dialog first.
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

class IdCardLoginCallback extends ApiCallback {
    final LoginActivity activity;

    IdCardLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws IOException {
        LoadingDialogHelper.dismissLoading();
        String json = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String token = jsonObject.optString(ApiKeys.accessTokenKey);
            // This uses getBaseContext, unlike getApplicationContext in MobileLoginCallback.
            PrefsHelper.putConfigString(activity.getBaseContext(), ApiKeys.accessTokenKey, token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.intent = new Intent();
        activity.intent.setClass(activity.getApplicationContext(), MainActivity.class);
        // finish() after startActivity takes the login screen off the back stack, so pressing back
        // does not return to it.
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
            // The error message must be JSON with an errors array. Otherwise, or with no message,
            // the JSONException branch shows the generic network toast.
            jsonObject = new JSONObject(String.valueOf(e.getMessage()));
            JSONArray jsonArray = jsonObject.getJSONArray(ApiKeys.errorsKey);
            // Each entry of the errors array posts its own toast runnable to the UI thread, so
            // three errors post three toasts. An entry without a message key posts an empty
            // string.
            for (int i = 0; i < jsonArray.length(); i++) {
                String msg = jsonArray.getJSONObject(i).optString(ApiKeys.messageKey);
                CommonUtils.runOnUiThread(new LoginFieldErrorToast(this, msg));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            CommonUtils.runOnUiThread(new LoginNetErrorRunnable(this));
        }
    }
}
