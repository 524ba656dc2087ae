/*
 * Shows one server error message as a toast; SplashConfigCallback posts one such task per entry of
 * a 403 reply's errors array.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.ToastUtils;

class SplashErrorMessageTask implements Runnable
{

    final SplashConfigCallback callback;
    final String message;

    SplashErrorMessageTask(SplashConfigCallback callback, String message)
    {
        super();
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run()
    {
        ToastUtils.show(message);
    }
}
