/*
 * Handles the splash configuration request as a raw OkHttp Callback. A 200 reply copies both ad
 * image and target URL pairs into SplashActivity, saves the second pair in personal preferences
 * and posts SplashAdShowTask. A 403 reply posts one SplashErrorMessageTask per entry of its
 * "errors" array. A failure whose message is not a JSON error list, or a 403 body without that
 * array, posts SplashNetErrorTask. Other status codes cause no action.
 */
package com.beldatia.techapp.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SplashConfigCallback
    implements Callback
{

    final SplashActivity activity;
    private JSONObject configJson;
    private SharedPreferences redPointPrefs;

    SplashConfigCallback(SplashActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e)
    {
        try
        {
            // Treats the IO failure message as a JSON error body. A message that is not JSON, or
            // none, falls to the generic toast.
            JSONArray jsonarray = (new JSONObject(String.valueOf(e.getMessage()))).getJSONArray(ApiKeys.errorsKey);
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject jsonobject = jsonarray.optJSONObject(i);
                String message = jsonobject.optString(ApiKeys.messageKey);
                ToastUtils.show(message);
            }

        }
        catch(JSONException jsonexception)
        {
            CommonUtils.runOnUiThread(new SplashNetErrorTask(this));
            jsonexception.printStackTrace();
        }
    }

    @Override
    public void onResponse(Response response)
        throws IOException
    {
        int i = 0;
        // The body is read once, before the status check, because an OkHttp response body can be
        // consumed only once.
        String s = response.body().string();
        int code = response.code();
        if(code == 200)
        {
            try
            {
                // A 200 body that is not a JSON object is dropped silently, and no ad task is
                // posted.
                configJson = new JSONObject(s);
                activity.adImgUrl1 = configJson.optString("adImgUrl1");
                activity.adTargetUrl1 = configJson.optString("adTargetUrl1");
                activity.adImgUrl2 = configJson.optString("adImgUrl2");
                activity.adTargetUrl2 = configJson.optString("adTargetUrl2");
                // Only the second URL pair is persisted; the first pair stays in the activity
                // fields that SplashAdShowTask reads.
                PrefsHelper.putPersonalString(activity, "adImgUrl2", activity.adImgUrl2);
                PrefsHelper.putPersonalString(activity, "adTargetUrl2", activity.adTargetUrl2);
                CommonUtils.runOnUiThread(new SplashAdShowTask(this));
            }
            catch(JSONException jsonexception)
            {
            }
            redPointPrefs = activity.getSharedPreferences("RedPoint", Context.MODE_PRIVATE);
        }
        else if(code == 403)
        {
            try
            {
                // Each entry's "message" is posted through activity.runOnUiThread as its own task;
                // an entry that is not an object throws and ends in the catch below.
                JSONArray jsonarray = (new JSONObject(s)).getJSONArray("errors");
                for(; i < jsonarray.length(); i++)
                {
                    String message = jsonarray.getJSONObject(i).optString("message");
                    activity.runOnUiThread(new SplashErrorMessageTask(this, message));
                }
            }
            catch(JSONException jsonexception1)
            {
                // A 403 body without an "errors" array falls back to the generic network error
                // toast.
                CommonUtils.runOnUiThread(new SplashNetErrorTask(this));
                jsonexception1.printStackTrace();
            }
        }
    }
}
