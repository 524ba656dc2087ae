package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.ToastUtils;

/**
 * Shows one server error message on the UI thread.
 */
class SplashErrorMessageTask implements Runnable
{

    final SplashConfigCallback callback;
    final String message;

    SplashErrorMessageTask(SplashConfigCallback splashconfigcallback, String s)
    {
        super();
        callback = splashconfigcallback;
        message = s;
    }

    @Override
    public void run()
    {
        ToastUtils.show(message);
    }
}
