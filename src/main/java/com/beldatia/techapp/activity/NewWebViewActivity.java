/*
 * Shows a web page whose address comes from the url extra, in a WebView with JavaScript, DOM
 * storage, wide viewport, zoom support and single-column layout. initViews reads the extras and
 * blanks the view. setupWebView then configures it, attaches MyWebViewClient and
 * ProgressWebChromeClient, and loads the address.
 */
package com.beldatia.techapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.view.MyWebView;

@SuppressLint("SetJavaScriptEnabled")
public class NewWebViewActivity extends BaseActivity {
	private MyWebView webView; //webview
	private TextView title; //webview标题
	private LinearLayout back;
	/**
	 * Stays empty when the intent has no url extra, and is then handed to loadUrl as it is.
	 */
	private String urlData = ""; //数据
	private String titlename;

	//初始化生命周期
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newswebview);

		//初始化视图
		initViews();
	}

	//初始化视图
	private void initViews() {

		webView = (MyWebView) findViewById(R.id.webview);
		back = (LinearLayout) findViewById(R.id.iv_back);

		title = (TextView) findViewById(R.id.tv_title);

		Intent intent = getIntent();

		if (intent.hasExtra("url")) {
			urlData = intent.getStringExtra("url");
		}

		// Puts an empty document on about:blank before the real address is loaded in setupWebView.
		webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", null);

		titlename = getIntent().getStringExtra("title");

		setupWebView();

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	private void setupWebView() {
		title.setText("");
		webView.getSettings().setJavaScriptEnabled(true);

		webView.setWebViewClient(new MyWebViewClient());
		webView.getSettings().setDomStorageEnabled(true);
		// Passing true also removes the disk cache files, not only the memory cache, so cached
		// resources are fetched again.
		webView.clearCache(true);
		webView.getSettings().setUseWideViewPort(true);
		//设置  WebView 是否以概览模式加载页面，即缩小内容以适应屏幕宽度
		webView.getSettings().setLoadWithOverviewMode(true);
		//设置是否聚焦，表示默认情况下，webview加载后，焦点不在其内容中
		webView.getSettings().setNeedInitialFocus(false);
		// 是否可以支持缩放，设置为true时webview 才能响应屏幕的缩放比例
		webView.getSettings().setSupportZoom(true);
		//设置布局方式，此处，无论什么版本地都采用单栏来展示
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		//是否支持JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		//启动自动加载图片
		webView.getSettings().setLoadsImagesAutomatically(true);
		// Set before loadUrl so the chrome client sees progress from the start of the load.
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		webView.loadUrl(urlData);
	}

	/**
	 * Setting a WebViewClient at all keeps link navigation inside this WebView instead of handing
	 * it to another app.
	 */
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, urlData);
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
			super.onReceivedSslError(view, handler, error);
		}
	}
}
