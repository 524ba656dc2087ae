/*
 * Copies the user's profile fields from the reply onto the fragment and shows the nickname and
 * avatar; a failed request shows a network toast.
 */
package com.beldatia.techapp.fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback extends StringCallback {
	final MyInvestmentFragment fragment;

	UserInfoCallback(MyInvestmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Request request, Exception e) {
		ToastUtils.show(fragment.getActivity().getString(R.string.network_error_pls_try_latter));
	}

	@Override
	public void onResponse(String s) {
		try {
			JSONObject jsonObj = new JSONObject(s);
			// optString gives empty text for a missing key, so these fields are never null after a
			// successful parse.
			fragment.nickName = jsonObj.optString("nickName");
			fragment.email = jsonObj.optString("email");
			fragment.idCardNum = jsonObj.optString("idCardNum");
			fragment.mobileNum = jsonObj.optString("mobileNum");
			fragment.avatar = jsonObj.optString("avatar");
			fragment.address = jsonObj.optString("address");
			fragment.tv_name.setText(fragment.nickName);
			// A JSON null avatar arrives from optString as the text "null" and shows the bundled
			// default icon; any other value is appended to the server path and loaded by the image
			// loader.
			if (fragment.avatar.equals("null")) {
				fragment.iv_icon.setImageResource(R.drawable.iv_myinvestment);
			} else {
				ImageLoader.getInstance().displayImage("https://app-server.example/appApiV1/" + fragment.avatar, fragment.iv_icon, ImageOptions.myInvestmentOptions);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
