/*
 * Shows one server-supplied error message as a toast. AvatarUploadCallback posts one of these for
 * each entry in the error array.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.ToastUtils;

class ErrorMessageTask implements Runnable {
    ErrorMessageTask(AvatarUploadCallback listener, String errorMessage) {
        this.parent = listener;
        this.message = errorMessage;
    }

    final AvatarUploadCallback parent;
    final String message;

    @Override
    public void run() {
        ToastUtils.show(message);
    }
}
