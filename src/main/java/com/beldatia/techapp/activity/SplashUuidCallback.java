/*
 * Handles the splash registration request through ApiCallback. On a 201 reply,
 * parseNetworkResponse stores the returned "uuid" in the private "UUID" preferences, copies both
 * ad URL pairs into SplashActivity, persists the second pair and posts SplashAdLayoutTask. Every
 * path returns null, and onResponse does nothing with it. Other status codes are ignored.
 */
package com.beldatia.techapp.activity;

import android.content.Context;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.PrefsHelper;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SplashUuidCallback extends com.beldatia.techapp.http.callback.ApiCallback {

    final SplashActivity activity;
    private JSONObject responseJson;
    private String uuid;

    SplashUuidCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object parseNetworkResponse(Response response)
        throws IOException
    {
        int code = response.code();
        // The body is read before the status check, since an OkHttp body can be read only once.
        String body = response.body().string();
        if(code == 201) {
            try {
                responseJson = new JSONObject(body);
                uuid = responseJson.optString("uuid");
                // apply() updates the preferences in memory at once but writes to disk
                // asynchronously, so the uuid may reach disk after the ad task is posted.
                activity.getSharedPreferences("UUID", Context.MODE_PRIVATE).edit().putString("uuid", uuid).apply();
                activity.adImgUrl1 = responseJson.optString("adImgUrl1");
                activity.adTargetUrl1 = responseJson.optString("adTargetUrl1");
                activity.adImgUrl2 = responseJson.optString("adImgUrl2");
                activity.adTargetUrl2 = responseJson.optString("adTargetUrl2");
                PrefsHelper.putPersonalString(activity, "adImgUrl2", activity.adImgUrl2);
                PrefsHelper.putPersonalString(activity, "adTargetUrl2", activity.adTargetUrl2);
                // The layout task reads adImgUrl1 set just above, so these assignments must come
                // before it is posted.
                CommonUtils.runOnUiThread(new SplashAdLayoutTask(this));
            } catch(JSONException jsonexception) {
                // A 201 body that is not a JSON object fails on the first parse, before any field
                // or preference is written.
                return null;
            }
        }
        return null;
    }

    @Override
    public void onResponse(Object result) {
    }

    @Override
    public void onError(Request request, Exception exception) {
        try {
            // A message that is not JSON, or has no "errors" array, ends in the catch.
            JSONArray jsonarray = (new JSONObject(String.valueOf(exception.getMessage()))).getJSONArray("errors");
            for(int i = 0; i < jsonarray.length(); i++) {
                jsonarray.getJSONObject(i).optString("message");
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
