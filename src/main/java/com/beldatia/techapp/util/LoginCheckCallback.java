/*
 * Handles the reply to the periodic login-status request that LoginChecker sends. The body is
 * parsed as a JSON object whose data field holds an array of status entries, and only the first
 * entry is inspected. When that entry's code marks the session as ended, a KickRunnable carrying
 * the entry's message is posted to the UI thread. Network errors are only logged, so the timer
 * keeps polling on later ticks.
 */
package com.beldatia.techapp.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.SingleOnlineBean;
import com.beldatia.techapp.http.callback.StringCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCheckCallback extends StringCallback {
    final LoginChecker checker;

    LoginCheckCallback(LoginChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e("SingleOnline", "网络异常");
    }

    @Override
    public void onResponse(String response) {
        Log.i("SingleOnline", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The data field is read as text and parsed a second time by fastjson into typed
            // entries. The null and size check below skips a missing or empty array.
            List<SingleOnlineBean.SingleOnlineDataBean> dataList = JSON.parseArray(jsonObject.optString(ApiKeys.dataKey), SingleOnlineBean.SingleOnlineDataBean.class);
            if (dataList != null && dataList.size() != 0) {
                // code 403017 ends the session; the listener is notified on the UI thread
                if (dataList.get(0).getCode() == 403017) {
                    final String message = dataList.get(0).getMessage();
                    CommonUtils.runOnUiThread(new KickRunnable(this, message));
                }
            }
        } catch (JSONException e) {
            // A reply that org.json cannot parse is only printed, and that tick causes no kick.
            e.printStackTrace();
        }
    }

}
