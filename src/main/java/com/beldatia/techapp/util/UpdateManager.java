/*
 * Asks the server for the current app release and opens UpdateActivity when it differs from the
 * installed one. checkUpdate allows one request at a time, guarded by the checking flag.
 * UpdateRequestCallback clears that flag on both success and error, reports the outcome through
 * UpdateCallback, and calls openUpdateActivity when an update is due.
 */
package com.beldatia.techapp.util;

import android.content.Context;
import android.util.Log;

import com.beldatia.techapp.activity.UpdateActivity;
import com.beldatia.techapp.bean.UpdateEntity;
import com.beldatia.techapp.http.ApiClient;

public class UpdateManager {
    private UpdateManager() {
    }

    /**
     * The holder class is loaded, and the instance built, only on the first call here.
     */
    public static UpdateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final UpdateManager INSTANCE = new UpdateManager();
    }

    private final String version = "0";
    boolean checking = false;

    public void checkUpdate(Context context, UpdateCallback callback) {

        // A second call while a request is pending only logs, and its callback is never invoked.
        if (checking) {
            Log.i("UpdateManager", "已经在查询版本更新信息中");
        } else {
            checking = true;
            ApiClient
                    .get()
                    .url("https://api.example/techappApiV1/app/getInfo?appType=android")
                    .build()
                    .execute(new UpdateRequestCallback(this, callback, context));
        }
    }

    void openUpdateActivity(Context context, UpdateEntity updateEntity) {
        context.startActivity(UpdateActivity.createIntent(context, updateEntity));
    }

    public interface UpdateCallback {
        void onCheckFailed();

        void onCheckComplete();
    }

}
