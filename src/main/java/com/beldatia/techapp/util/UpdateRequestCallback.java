/*
 * Receives the reply to UpdateManager's version request. Both paths clear the manager's checking
 * flag before notifying the caller, so another check can start. On success, the data field is
 * parsed into an UpdateEntity. The update screen opens only when is_update is not "0" and the
 * server's version number differs from the installed version name.
 */
package com.beldatia.techapp.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.UpdateEntity;
import com.beldatia.techapp.http.callback.StringCallback;

class UpdateRequestCallback extends StringCallback {
    final UpdateManager manager;
    final UpdateManager.UpdateCallback callback;
    final Context context;

    UpdateRequestCallback(UpdateManager manager, UpdateManager.UpdateCallback callback, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onError(Request request, Exception e) {
        manager.checking = false;
        callback.onCheckFailed();
    }

    @Override
    public void onResponse(String response) {
        Log.i("UpdateManager", response);
        manager.checking = false;
        // onCheckComplete fires before any parsing, so the caller hears that the check finished
        // even when no update follows.
        callback.onCheckComplete();
        JSONObject json = JSON.parseObject(response);
        String result = json.getString(ApiKeys.dataKey);
        UpdateEntity updateEntity = JSON.parseObject(result, UpdateEntity.class);
        if (updateEntity != null) {
            if (!updateEntity.getIs_update().equals("0")) {
                // The strings are compared only for equality, so any difference opens the screen,
                // including a server version lower than the installed one.
                if (!updateEntity.getApp_new_edition_num().equals(AppVersionUtils.getVersionName(context.getApplicationContext()))) {//有新版本
                    manager.openUpdateActivity(context, updateEntity);
                }
            }
        }
    }
}
