/*
 * Shows the generic net_error_tips toast, getting the string through the callback's
 * SplashActivity, after a failed or unreadable splash config reply.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.R;
import com.beldatia.techapp.util.ToastUtils;

class SplashNetErrorTask implements Runnable
{

    final SplashConfigCallback callback;

    SplashNetErrorTask(SplashConfigCallback callback)
    {
        super();
        this.callback = callback;
    }

    @Override
    public void run()
    {
        ToastUtils.show(callback.activity.getString(R.string.net_error_tips));
    }
}
