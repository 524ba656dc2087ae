/*
 * Receives the OkHttp result of an avatar upload. OkHttp invokes this callback off the main
 * thread, so every toast and view update is posted back with runOnUiThread. Failures and
 * unreadable error bodies show a generic network toast, and codes above 300 show each server error
 * message. A 2xx response saves the returned avatar path in preferences and displays it.
 */
package com.beldatia.techapp.activity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.beldatia.techapp.util.PrefsHelper;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传头像的回调
 */
class AvatarUploadCallback implements com.squareup.okhttp.Callback {

    AvatarUploadCallback(CustomersInformationActivity activity) {
        this.activity = activity;
    }

    final CustomersInformationActivity activity;

    @Override
    public void onFailure(Request request, IOException e) {
        activity.runOnUiThread(new NetworkErrorToastTask(this));
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // The body is read once into a string here, and that string is used by both status
        // branches below.
        final String message = response.body().string();

        // 请求出错时逐条提示服务器返回的错误信息
        if (response.code() > 300) {

            try {
                // Expects a body of the form {"errors":[{"message":...}]}. Each entry posts its
                // own toast, and a missing key or field falls through to the generic network
                // toast.
                JSONArray errors = new JSONObject(message).getJSONArray("errors");
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject error = errors.getJSONObject(i);
                    String errorMessage = error.getString("message");

                    activity.runOnUiThread(new ErrorMessageTask(this, errorMessage));
                }
            } catch (JSONException e) {
                activity.runOnUiThread(new NetworkErrorToastTask(this));
                e.printStackTrace();
            }

        } else if (response.code() < 300 && response.code() >= 200) {

            // Only codes 200 to 299 reach here. A response of exactly 300 matches neither branch
            // and produces no message at all.
            try {
                String avatar = new JSONObject(message).optString("avatar");
                // The path is stored under the personal key "avatar" before the UI update is
                // posted.
                PrefsHelper.putPersonalString(activity.getBaseContext(), "avatar", avatar);
                activity.runOnUiThread(new UploadSuccessTask(this, avatar));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
