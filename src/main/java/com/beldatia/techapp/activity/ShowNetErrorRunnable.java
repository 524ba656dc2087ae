/*
 * Shows the generic network error toast using the login activity's string; NicknameLoginCallback
 * posts it when an error message cannot be parsed.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.R;
import com.beldatia.techapp.util.ToastUtils;

class ShowNetErrorRunnable implements Runnable {
    final NicknameLoginCallback owner;

    ShowNetErrorRunnable(NicknameLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.show(owner.loginActivity.getString(R.string.net_error_tips));
    }
}
