/*
 * Shows the launch screen, collects device and app details and reports them to the server. On the
 * first run, detected by an empty "data" config preference, it POSTs them through ApiClient with
 * SplashUuidCallback. Later runs PUT them together with a stored uuid through a direct OkHttp call
 * with SplashConfigCallback. A SplashDelayThread runs alongside the report. enterApp starts
 * LoginActivity at most once. Tapping the ad image opens its target URL in WebViewActivity.
 */
package com.beldatia.techapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.AppVersion;
import com.beldatia.techapp.bean.AppSplashBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.ApiHostProvider;
import com.beldatia.techapp.util.PrefsHelper;

/**
 * show app splash and report device info
 */

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    private String deviceBrand;//品牌
    private String osVersion;//os版本号
    private String deviceModel;//设备型号
    private String imei = "";
    /**
     * Filled from ApiHostProvider.getHost in onCreate.
     */
    private String channelId;//渠道id
    private String macAddress = "";
    private String uuid;
    private String androidId;
    private String appVersion;
    /**
     * Package-visible. In this class, onClick reads adTargetUrl1 and onKeyDown cancels adTimer
     * when it is set.
     */
    ImageView adImageView;
    String adImgUrl1;
    String adTargetUrl1;
    String adImgUrl2;
    String adTargetUrl2;
    String adTitle;
    String adImage;
    String adLink;
    CountDownTimer adTimer;
    TextView skipButton;
    /**
     * Set after LoginActivity has been started, so later calls to enterApp do nothing.
     */
    private boolean loginStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        bindViews();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // May be null. The empty check further down turns it into "" before either report is
        // built.
        imei = telephonyManager.getDeviceId(); //手机设备
        deviceModel = android.os.Build.MODEL;
        deviceBrand = android.os.Build.BRAND;
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // When there is no connection info, macAddress keeps its initial empty string.
        if (info != null) {
            macAddress = info.getMacAddress();
        }
        PackageManager pm = getPackageManager();
        try {
            appVersion = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        osVersion = android.os.Build.VERSION.RELEASE;
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        channelId = ApiHostProvider.getHost(getApplicationContext());
        // Started before the report request, so the delay runs independently of the network reply.
        SplashDelayThread delayThread = new SplashDelayThread(this);
        delayThread.start();

        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }

        // An empty stored value marks the first launch. The flag is written before the
        // registration request is sent, whatever that request's outcome.
        String data = PrefsHelper.getConfigString(getBaseContext(), "data", "");
        if (data.equals("")) {
            PrefsHelper.putConfigString(getBaseContext(), "data", "data");
            System.out.println("激活");
            registerDevice();
        } else {
            System.out.println("启动");
            reportLaunch();
        }
    }

    /**
     * The first call starts LoginActivity. Each later call on this instance is a no-op because
     * loginStarted is set.
     */
    final void enterApp(){
        if(!loginStarted) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            loginStarted=true;
        }
    }

    private void registerDevice() {
        AppSplashBean splashBean = new AppSplashBean(imei, macAddress, androidId, deviceModel, deviceBrand, osVersion, appVersion, channelId, "");
        Gson gson = new Gson();
        String json = gson.toJson(splashBean);
        // The JSON comes from Gson, so the field names follow AppSplashBean. SplashUuidCallback
        // receives the reply.
        ApiClient.postString().url("https://api.example/techappApiV1/configs/instances").content(json).build().execute(new SplashUuidCallback(this));
    }

    // 这里是启动上报
    private void reportLaunch() {

        SharedPreferences sharedPreferences = getSharedPreferences("UUID", Context.MODE_PRIVATE);
        // Falls back to an empty string when no uuid has been saved.
        uuid = sharedPreferences.getString("uuid", "");
        // A null value is written as the text null inside quotes. For example, appVersion is null
        // when the package lookup failed.
        String splashPostJson = "{"
                + "\"imei\":" + "\"" + imei + "\","
                + "\"mac\":" + "\"" + macAddress + "\","
                + "\"deviceId\":" + "\"" + androidId + "\","
                + "\"model\":" + "\"" + deviceModel + "\","
                + "\"brand\":" + "\"" + deviceBrand + "\","
                + "\"osVer\":" + "\"" + osVersion + "\","
                + "\"appVer\":" + "\"" + appVersion + "\","
                + "\"channelId\":" + "\"" + channelId + "\","
                + "\"uuid\":" + "\"" + uuid + "\","
                + "\"deviceToken\":" + "\"" + "" + "\""
                + "}";
        final OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), splashPostJson);
        // Uses PUT, not the POST of registerDevice, and adds the AppVersion header.
        Request request = new Request.Builder().url("https://api.example/techappApiV1/configs/instances").addHeader(AppVersion.versionHeaderName, AppVersion.versionValue).put(body).build();

        // enqueue is asynchronous, and OkHttp calls SplashConfigCallback on a background thread.
        client.newCall(request).enqueue(new SplashConfigCallback(this));


    }

    private void bindViews() {
        adImageView = (ImageView) findViewById(R.id.iv_ad);
        skipButton = (TextView) findViewById(R.id.tv);
        skipButton.setVisibility(View.GONE);
        adImageView.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // Taps do nothing until adTargetUrl1 is set. A tap saves the "isclick" marker in
                // personal preferences before opening the page.
                if (!TextUtils.isEmpty(adTargetUrl1)) {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, WebViewActivity.class);
                    intent.putExtra("url", adTargetUrl1);
                    intent.putExtra("title", "");
                    PrefsHelper.putPersonalString(SplashActivity.this, "isclick", "isclick");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The timer may not exist yet if Back is pressed early. Cancelling it stops any
            // pending countdown before the activity finishes.
            if (adTimer != null) adTimer.cancel();

            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
