package com.beldatia.techapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web page view: a plain WebView.
 */
public class MyWebView extends WebView {
    /**
     * Adds nothing to WebView; the two-argument constructor lets layouts inflate it.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
