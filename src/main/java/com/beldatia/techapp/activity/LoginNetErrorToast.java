/*
 * Shows the generic network-error toast for mobile login, reading the string through the
 * callback's activity. It is used when the error message is not parseable JSON.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.R;
import com.beldatia.techapp.util.ToastUtils;

class LoginNetErrorToast implements Runnable {
    final MobileLoginCallback outer;

    LoginNetErrorToast(MobileLoginCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ToastUtils.show(outer.activity.getString(R.string.net_error_tips));
    }
}
