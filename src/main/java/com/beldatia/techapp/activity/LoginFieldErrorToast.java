/*
 * Runnable that shows one error message as a toast. IdCardLoginCallback posts one for each entry
 * of the server's errors array.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.ToastUtils;

class LoginFieldErrorToast implements Runnable {
    final IdCardLoginCallback outer;
    final String message;

    LoginFieldErrorToast(IdCardLoginCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show(message);
    }
}
