/*
 * Parses the financing event reply into beans and shows at most the first five in the fragment's
 * list view through a new FinancingEventAdapter. On error, a network toast is shown when the
 * fragment still has an activity, and both paths dismiss the loading dialog. Each reply replaces
 * the adapter, so the list shows only the latest result.
 */
package com.beldatia.techapp.fragment;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.adapter.FinancingEventAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.FinancingEventBean;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FinancingEventCallback extends StringCallback {
	final FinancingEventFragment fragment;

	FinancingEventCallback(FinancingEventFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Request request, Exception e) {
		if (fragment.getActivity() != null) ToastUtils.show(fragment.getActivity().getString(R.string.network_error_pls_try_latter));
		LoadingDialogHelper.dismissLoading();
	}

	@Override
	public void onResponse(String s) {
		// Dismissed before parsing so a parse failure cannot leave the dialog showing.
		LoadingDialogHelper.dismissLoading();
		try {
			JSONObject jsonObject = new JSONObject(s);
			// A missing or non-array data key leaves resultArr null; the list view then gets an
			// adapter over an empty list, clearing earlier rows.
			JSONArray resultArr = jsonObject.optJSONArray(ApiKeys.dataKey);
			ArrayList<FinancingEventBean> mlist = new ArrayList();
			FinancingEventAdapter adapter;
			if (resultArr != null) {
				// 最多只取前5条融资事件
				if (resultArr.length() >= 5) {
					// Eight events give five beans; three events take the other branch and give
					// three. Both branches read the same keys, so a field change must be made in
					// both.
					for (int i = 0; i < 5; i++) {
						// getJSONObject throws on a non-object element; the catch below then skips
						// setting the adapter, leaving the previous rows shown.
						JSONObject eventObject = resultArr.getJSONObject(i);
						String amountName = eventObject.optString("amountName");
						String investor = eventObject.optString("investor");
						String logo = eventObject.optString("logo");
						String phasedate = eventObject.optString("phaseDate");
						String phaseName = eventObject.optString("phaseName");
						String projectName = eventObject.optString("projectName");
						String industryName = eventObject.optString("industryName");
						String tags=eventObject.optString("tags");
						FinancingEventBean financingEventBean = new FinancingEventBean(logo, projectName, phaseName, amountName, investor, industryName, phasedate,tags);
						mlist.add(financingEventBean);
					}
				} else {
					for (int i = 0; i < resultArr.length(); i++) {
						JSONObject eventObject = resultArr.getJSONObject(i);
						String amountName = eventObject.optString("amountName");
						String investor = eventObject.optString("investor");
						String logo = eventObject.optString("logo");
						String phasedate = eventObject.optString("phaseDate");
						String phaseName = eventObject.optString("phaseName");
						String projectName = eventObject.optString("projectName");
						String industryName = eventObject.optString("industryName");
						String tags=eventObject.optString("tags");
						FinancingEventBean financingEventBean = new FinancingEventBean(logo, projectName, phaseName, amountName, investor, industryName, phasedate,tags);
						mlist.add(financingEventBean);
					}
				}
			}
			adapter = new FinancingEventAdapter(fragment.getActivity(),mlist);
			fragment.listView.setAdapter(adapter);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
