/*
 * Shows the generic network-error string as a toast, reached through the ID-card callback's
 * activity. It is posted when an error message is not parseable JSON.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.R;
import com.beldatia.techapp.util.ToastUtils;

class LoginNetErrorRunnable implements Runnable {
    final IdCardLoginCallback outer;

    LoginNetErrorRunnable(IdCardLoginCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ToastUtils.show(outer.activity.getString(R.string.net_error_tips));
    }
}
