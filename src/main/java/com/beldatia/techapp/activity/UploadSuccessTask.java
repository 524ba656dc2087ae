/*
 * After a successful upload, shows a success toast and loads the new avatar into the activity's
 * head icon view.
 */
package com.beldatia.techapp.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.util.ToastUtils;

class UploadSuccessTask implements Runnable {
    UploadSuccessTask(AvatarUploadCallback listener, String avatarPath) {
        this.parent = listener;
        this.avatarPath = avatarPath;
    }

    final AvatarUploadCallback parent;
    final String avatarPath;

    @Override
    public void run() {
        ToastUtils.show("上传成功！");
        // The image address is a fixed API base URL with the server-returned avatar path appended.
        // It is loaded with the shared myInvestmentOptions display settings.
        ImageLoader
                .getInstance()
                .displayImage("https://api.example/apiV1/" + avatarPath,
                        parent.activity.headIconView, ImageOptions.myInvestmentOptions);
    }
}
