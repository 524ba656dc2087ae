/*
 * Handles the login request's result. On success it saves the returned access token and moves from
 * the login screen to the main screen; on failure it turns the error message into toasts. Both
 * paths dismiss the loading dialog first. Toasts are posted to the UI thread through
 * ShowToastRunnable and ShowNetErrorRunnable, which read back this callback.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.http.callback.ApiCallback;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NicknameLoginCallback extends ApiCallback {
    final LoginActivity loginActivity;

    NicknameLoginCallback(LoginActivity activity) {
        loginActivity = activity;
    }

    @Override
    public void onResponse(Object result) {

    }

    @Override
    public Object parseNetworkResponse(Response response) throws IOException {

        LoadingDialogHelper.dismissLoading();
        // The body stream can be read only once, so it is kept as a string before parsing.
        String body = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(body);
            // A missing token key does not throw here; whatever optString returns is saved.
            String token = jsonObject.optString(ApiKeys.accessTokenKey);
            PrefsHelper.putConfigString(loginActivity.getBaseContext(), ApiKeys.accessTokenKey, token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even when the body was not valid JSON, so the user reaches the main screen whether
        // or not a token was saved.
        loginActivity.intent = new Intent();
        loginActivity.intent.setClass(loginActivity.getApplicationContext(), MainActivity.class);
        loginActivity.startActivity(loginActivity.intent);
        loginActivity.finish();
        // Returning null means onResponse receives null, and it does nothing with it.
        return null;
    }

    @Override
    public void onError(Request request, Exception e) {
        LoadingDialogHelper.dismissLoading();

        try {
            // String.valueOf turns a null message into the text null, which fails JSON parsing and
            // falls through to the generic error toast.
            JSONObject object = new JSONObject(String.valueOf(e.getMessage()));
            JSONArray errors = object.getJSONArray(ApiKeys.errorsKey);
            for (int i = 0; i < errors.length(); i++) {
                JSONObject error = errors.getJSONObject(i);
                String message = error.optString(ApiKeys.messageKey);
                // One toast per entry, so an empty errors array shows nothing.
                CommonUtils.runOnUiThread(new ShowToastRunnable(this, message));
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            // When the message is not JSON or has no errors array, the generic network error text
            // is shown instead.
            CommonUtils.runOnUiThread(new ShowNetErrorRunnable(this));
        }
    }

}
