/*
 * Shows the page from the "url" intent extra in a WebView with JavaScript and DOM storage enabled.
 * The cache is cleared before loading. Without the extra, an empty URL is loaded. Pressing Back
 * starts LoginActivity and finishes this screen.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldatia.techapp.R;

/**
 * display web page by webview
 */

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private LinearLayout backView;
    private String pageTitle;
    private TextView titleView;
    private String pageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newswebview);

        Intent intent = getIntent();
        if (intent.hasExtra("url"))
            pageUrl = intent.getStringExtra("url");
        webView = (WebView) findViewById(R.id.webview);
        backView = (LinearLayout) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        // Shows an empty blank page before initWebView loads the real URL.
        webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", null);
        pageTitle = getIntent().getStringExtra("title");
        initWebView();

        backView.setOnClickListener(new WebLoginClickListener(this));
    }

    private void initWebView() {

        // The title view is set to empty text, although pageTitle was read from the intent.
        titleView.setText("");

        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient makes followed links load inside this WebView instead of in an
        // external browser.
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.clearCache(true);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setNeedInitialFocus(false); //只加载，不获得焦点
        webView.getSettings().setSupportZoom(true); //支持缩放，默认为true。
        // Reflows content into a single column to fit the screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.loadUrl(pageUrl);
    }

    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back always opens LoginActivity and closes this screen, and the super call still
            // runs afterwards.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
