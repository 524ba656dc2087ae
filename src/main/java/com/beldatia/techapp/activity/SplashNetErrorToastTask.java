package com.beldatia.techapp.activity;

import com.beldatia.techapp.R;
import com.beldatia.techapp.util.ToastUtils;

/**
 * Shows the generic network error toast.
 */
class SplashNetErrorToastTask implements Runnable
{

    final SplashConfigCallback callback;

    SplashNetErrorToastTask(SplashConfigCallback splashconfigcallback)
    {
        super();
        callback = splashconfigcallback;
    }

    @Override
    public void run()
    {
        ToastUtils.show(callback.activity.getString(R.string.net_error_tips));
    }
}
