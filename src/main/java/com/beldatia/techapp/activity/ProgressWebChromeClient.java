/*
 * WebChromeClient for the web view screen; progress changes go to the default handling and nothing
 * else is done with them.
 */
package com.beldatia.techapp.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {

    final NewWebViewActivity activity;

    ProgressWebChromeClient(NewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

}
