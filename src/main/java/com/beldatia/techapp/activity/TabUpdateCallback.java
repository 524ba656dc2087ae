/*
 * Closes the loading dialog whether the update check completes or fails; it keeps a reference to
 * the tab listener that started the check.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.UpdateManager;

class TabUpdateCallback implements UpdateManager.UpdateCallback {
    final TabCheckedListener owner;

    TabUpdateCallback(TabCheckedListener owner) {
        this.owner = owner;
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
