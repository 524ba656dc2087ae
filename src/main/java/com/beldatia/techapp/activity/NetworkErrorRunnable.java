package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.ToastUtils;

class NetworkErrorRunnable implements Runnable {
    final AvatarUploadCallback activity;
    NetworkErrorRunnable(AvatarUploadCallback avatarUploadCallback) {
        activity=avatarUploadCallback;
    }

    @Override
    public void run() {
        ToastUtils.show("网络异常，请重试！");
    }
}
