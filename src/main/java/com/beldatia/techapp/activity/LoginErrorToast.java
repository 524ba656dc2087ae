/*
 * Runnable that shows one server error message as a toast. MobileLoginCallback posts one for each
 * entry of the errors array.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.ToastUtils;

class LoginErrorToast implements Runnable {
    final MobileLoginCallback outer;
    final String message;

    LoginErrorToast(MobileLoginCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show(message);
    }
}
