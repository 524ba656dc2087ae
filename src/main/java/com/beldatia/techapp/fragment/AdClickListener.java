/*
 * Opens a web view screen on the fragment's ad target when the ad is tapped, reading adTargetUrl2
 * at click time so later changes apply; a null or empty target makes the tap do nothing, and the
 * title extra is left empty.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.beldatia.techapp.activity.NewWebViewActivity;

class AdClickListener implements View.OnClickListener {
	final MyInvestmentFragment fragment;

	AdClickListener(MyInvestmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		//启动web
		if (!TextUtils.isEmpty(fragment.adTargetUrl2)) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(), NewWebViewActivity.class);
			intent.putExtra("url", fragment.adTargetUrl2);
			intent.putExtra("title", "");
			fragment.startActivity(intent);
		}
	}
}
