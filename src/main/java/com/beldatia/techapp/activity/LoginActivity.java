/*
 * Login screen that clears the stored access token and runs an update check, then sends the typed
 * account and MD5-hashed password to the access-token endpoint. The account text picks the request
 * body: a phone number, an ID card number or otherwise a nickname, each with its own bean and
 * callback. The last account name, read from the LoginName preferences, is prefilled, and text
 * watchers track both fields. Back, by key or by button, closes every activity through
 * ActivityCollector.
 */
package com.beldatia.techapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.apps.AppVersion;
import com.beldatia.techapp.bean.NickNameCodesBean;
import com.beldatia.techapp.bean.IdCardNumCodesBean;
import com.beldatia.techapp.bean.MobileNumCodesBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.ActivityCollector;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.Md5Utils;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.util.ToastUtils;
import com.beldatia.techapp.util.UpdateManager;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

	private LinearLayout back;
	Intent intent;
	private TextView forgot;

	EditText name;
	EditText password;
	TextView login;
	private String encryptedPassword;

	SharedPreferences loginNamePrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Overwrites any stored token value each time this screen is created.
		PrefsHelper.putConfigString(getBaseContext(), ApiKeys.accessTokenKey,"");

		initViews();

		//检查升级
		LoadingDialogHelper.showLoadingWithMessage(this,getString(R.string.update_checking));
		UpdateManager.getInstance().checkUpdate(this,new LoginUpdateCallback(this));
	}
	//初始化视图
	private void initViews(){
		((TextView) findViewById(R.id.login_version)).setText("V"+getString(R.string.app_versionName));

		back = (LinearLayout) findViewById(R.id.iv_back);
		name = (EditText) findViewById(R.id.et_name);
		password = (EditText) findViewById(R.id.et_password);
		login = (TextView) findViewById(R.id.tv_login);
		// Hidden with INVISIBLE rather than GONE, so the header keeps its layout space while the
		// button cannot be tapped.
		back.setVisibility(View.INVISIBLE);
		forgot = (TextView) findViewById(R.id.tv_forgot);

		back.setOnClickListener(this);
		login.setOnClickListener(this);
		forgot.setOnClickListener(this);

		loginNamePrefs = getSharedPreferences("LoginName", Activity.MODE_PRIVATE);

		// Restores the account saved under key et_name and puts the cursor at its end, e.g. an
		// 11-character name gets selection 11.
		String nameText = loginNamePrefs.getString("et_name", "");
		if (!TextUtils.isEmpty(nameText)) {
			name.setTextColor(getResources().getColor(R.color.txt_color_2d2d2d));
			name.setText(nameText);
			name.setSelection(nameText.length());
		}

		name.addTextChangedListener(new LoginAccountWatcher(this));
		password.addTextChangedListener(new LoginButtonStateWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				ActivityCollector.finishAll();
				break;
			case R.id.tv_login:
				attemptLogin();
				break;
			case R.id.tv_forgot:
				ToastUtils.show("请联系客服进行密码修改与找回");
				break;
		}
	}

	//登录
	private void attemptLogin() {
		// Emptiness is tested on trimmed text, so input of only spaces is rejected, but the hash
		// below is taken of the untrimmed password.
		if (TextUtils.isEmpty(name.getText().toString().trim())) {
			ToastUtils.show(getString(R.string.account_cant_null));
		} else if (TextUtils.isEmpty(password.getText().toString().trim())) {
			ToastUtils.show(getString(R.string.pwd_cant_null));
		} else {
			LoadingDialogHelper.showLoadingWithMessage(this,getString(R.string.loading));
			try {
				encryptedPassword = Md5Utils.md5(password.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Phone format is tried first and ID card second, so text matching both is sent as a
			// phone number; anything else goes out as a nickname. All three beans get the same
			// fixed trailing arguments.
			if (CommonUtils.isPhoneNumber(name.getText().toString())) {
				ApiClient.postString()
						.url("https://api.example/techappApiV1/accounts/accessToken")
						.addHeader(AppVersion.versionHeaderName, AppVersion.versionValue)
						.content(new Gson().toJson(new MobileNumCodesBean(name.getText().toString(), encryptedPassword, 3, "")))
						.build()
						.execute(new MobileLoginCallback(this));
			} else if (CommonUtils.isIdCard(name.getText().toString())) {
				ApiClient.postString()
						.url("https://api.example/techappApiV1/accounts/accessToken")
						.addHeader(AppVersion.versionHeaderName, AppVersion.versionValue)
						.content(new Gson().toJson(new IdCardNumCodesBean(name.getText().toString(), encryptedPassword, 3, "")))
						.build()
						.execute(new IdCardLoginCallback(this));
			} else {
				ApiClient.postString()
						.url("https://api.example/techappApiV1/accounts/accessToken")
						.content(new Gson().toJson(new NickNameCodesBean(name.getText().toString(), encryptedPassword, 3, "")))
						.build()
						.execute(new NicknameLoginCallback(this));
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				ActivityCollector.finishAll();
				break;
		}
		return true;
	}
}
