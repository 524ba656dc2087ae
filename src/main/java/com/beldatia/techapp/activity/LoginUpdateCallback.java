/*
 * Closes the loading dialog when the update check ends, whether it completed or failed, so the
 * login screen is not left covered either way.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.UpdateManager;

class LoginUpdateCallback implements UpdateManager.UpdateCallback {
    final LoginActivity activity;

    LoginUpdateCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckComplete() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onCheckFailed() {
        LoadingDialogHelper.dismissLoading();
    }
}
