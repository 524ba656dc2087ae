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
	private MyWebView x5WebView; //webview
	private TextView title; //webview标题
	private LinearLayout back;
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

		x5WebView = (MyWebView) findViewById(R.id.webview);
		back = (LinearLayout) findViewById(R.id.iv_back);

		title = (TextView) findViewById(R.id.tv_title);

		Intent intent = getIntent();

		if (intent.hasExtra("url")) {
			urlData = intent.getStringExtra("url");
		}

		x5WebView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", null);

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
		x5WebView.getSettings().setJavaScriptEnabled(true);

		x5WebView.setWebViewClient(new MyWebViewClient());
		x5WebView.getSettings().setDomStorageEnabled(true);
		x5WebView.clearCache(true);
		x5WebView.getSettings().setUseWideViewPort(true);
		//设置  WebView 是否以概览模式加载页面，即缩小内容以适应屏幕宽度
		x5WebView.getSettings().setLoadWithOverviewMode(true);
		//设置是否聚焦，表示默认情况下，webview加载后，焦点不在其内容中
		x5WebView.getSettings().setNeedInitialFocus(false);
		// 是否可以支持缩放，设置为true时webview 才能响应屏幕的缩放比例
		x5WebView.getSettings().setSupportZoom(true);
		//设置布局方式，此处，无论什么版本地都采用单栏来展示
		x5WebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		x5WebView.getSettings().setLoadWithOverviewMode(true);
		//是否支持JavaScript
		x5WebView.getSettings().setJavaScriptEnabled(true);
		//启动自动加载图片
		x5WebView.getSettings().setLoadsImagesAutomatically(true);
		x5WebView.setWebChromeClient(new ProgressWebChromeClient(this));
		x5WebView.loadUrl(urlData);
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, urlData);
		}

		@Override
		public void onPageFinished(WebView webView, String s) {
			super.onPageFinished(webView, s);

		}

		@Override
		public void onReceivedError(WebView webView, int i, String s, String s1) {
			super.onReceivedError(webView, i, s, s1);
		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
			super.onReceivedSslError(webView, sslErrorHandler, sslError);
		}
	}
}
