/*
 * Shows the fixed network-error toast on the UI thread. It is used both when the upload fails and
 * when an error body cannot be parsed.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.ToastUtils;

class NetworkErrorToastTask implements Runnable {
    NetworkErrorToastTask(AvatarUploadCallback listener) {
        this.parent = listener;
    }

    final AvatarUploadCallback parent;

    @Override
    public void run() {
        ToastUtils.show("网络异常，请重试！");
    }
}
