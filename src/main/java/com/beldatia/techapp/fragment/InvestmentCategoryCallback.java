/*
 * Loads the product categories into the fragment, picks one to show and starts loading its details
 * through fragment.loadProductDetail. The pick keeps the current spinner index when it still fits
 * the new list. An empty reply hides the category row and the list and shows the empty layout.
 * Both outcomes dismiss the progress HUD.
 */
package com.beldatia.techapp.fragment;

import android.view.View;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.InvestmentCategoryEntity;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InvestmentCategoryCallback extends StringCallback {
	final MyInvestmentFragment fragment;

	InvestmentCategoryCallback(MyInvestmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Request request, Exception e) {
		ToastUtils.show(fragment.getActivity().getString(R.string.network_error_pls_try_latter));
		LoadingDialogHelper.dismissHud();
	}

	@Override
	public void onResponse(String s) {
		// Dismissed before the activity check so the HUD closes even when the reply is dropped.
		LoadingDialogHelper.dismissHud();
		// The fragment may have left its activity before the reply came.
		if (fragment.getActivity() == null) return;
		try {
			JSONObject json = new JSONObject(s);
			JSONArray data = json.optJSONArray(ApiKeys.dataKey);

			if (data != null && data.length() > 0) {
				int dataLength = data.length();
				// Cleared only once the reply has entries, so an empty reply keeps the old
				// categories while showing the empty layout.
				fragment.investmentCategoryEntities.clear();

				for (int i = 0; i < dataLength; i++) {
					JSONObject dataItemJson = data.optJSONObject(i);
					InvestmentCategoryEntity entity = new InvestmentCategoryEntity();
					String id = dataItemJson.optString("productId");
					String categoryName = dataItemJson.optString("productName");
					String tag = dataItemJson.optString("tag");
					entity.setTag(tag);
					entity.setProductId(id);
					entity.setProductName(categoryName);
					fragment.investmentCategoryEntities.add(entity);
				}

				if (fragment.investmentCategoryEntities != null && fragment.investmentCategoryEntities.size() > 0) {
					fragment.ll_quarter.setVisibility(View.VISIBLE);
					InvestmentCategoryEntity mEntity;
					// An index of -1 or one past the end falls back to the first entry: with three
					// entries, index 5 picks entry 0 and index 2 picks entry 2.
					if (fragment.currentSpinnerIndex == -1) {
						mEntity = fragment.investmentCategoryEntities.get(0);
					} else if (fragment.currentSpinnerIndex > fragment.investmentCategoryEntities.size() - 1) {
						mEntity = fragment.investmentCategoryEntities.get(0);
					} else {
						mEntity = fragment.investmentCategoryEntities.get(fragment.currentSpinnerIndex);
					}
					fragment.tv_quarter.setText(mEntity.getTag());
					// productId is stored on the fragment before the detail load, so it matches
					// the tag just shown.
					fragment.productId = mEntity.getProductId();
					fragment.loadProductDetail(fragment.productId);
				}
			} else {
				fragment.ll_quarter.setVisibility(View.GONE);
				fragment.empty_layout.setVisibility(View.VISIBLE);
				fragment.frag_myinvest_list_content.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
