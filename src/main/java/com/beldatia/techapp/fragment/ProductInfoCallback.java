/*
 * Fills the fund detail section of the fragment from one product reply: progress text and bars for
 * the mother and child funds, the investment amount, the paper gains, productId, and the GP and
 * project lists. Both lists are cleared and refilled, then MyInvestmentListUpdater is posted
 * through CommonUtils.runOnUiThread. Errors show a network toast, and both paths dismiss the
 * progress HUD.
 */
package com.beldatia.techapp.fragment;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.bean.ProductInformation;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductInfoCallback extends StringCallback {
	final MyInvestmentFragment fragment;

	ProductInfoCallback(MyInvestmentFragment fragment) {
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
			String progressInvest = json.optString("progressInvest");
			String progressChildInvest = json.optString("progressChildInvest");
			// An empty progress value shows "--%" after the label instead of a number.
			if (!TextUtils.isEmpty(progressInvest)) {
				fragment.motherFundProgressText.setText(fragment.getActivity().getString(R.string.myinvest_mother_funds_invest_pro) + progressInvest + "%");
			} else {
				fragment.motherFundProgressText.setText(fragment.getActivity().getString(R.string.myinvest_mother_funds_invest_pro) + "--%");
			}
			if (!TextUtils.isEmpty(progressChildInvest)) {
				fragment.childFundProgressText.setText(fragment.getActivity().getString(R.string.myinvest_son_funds_invest_pro) + progressChildInvest + "%");
			} else {
				fragment.childFundProgressText.setText(fragment.getActivity().getString(R.string.myinvest_son_funds_invest_pro) + "--%");
			}

			// Stored on the fragment as raw text before formatting, so later code sees the
			// unformatted value.
			fragment.investmentAmount = json.optString("investmentAmount");
			if (TextUtils.isEmpty(fragment.investmentAmount)) {
				fragment.investmentAmountText.setText(fragment.getString(R.string.empty));
			} else {
				// A non-empty investmentAmount is expected to be numeric text; Double.valueOf
				// throws NumberFormatException otherwise, which the JSONException catch does not
				// handle.
				String investmentAm = CommonUtils.formatDecimal(Double.valueOf(fragment.investmentAmount));
				fragment.investmentAmountText.setText(investmentAm);
			}

			String yieldPercent = json.optString("yieldPercent");
			if (!TextUtils.isEmpty(yieldPercent)) {
				Double yieldValue = Double.valueOf(yieldPercent);
				if (yieldValue != null) {
					// A zero yield, such as "0" or "0.00", shows the empty placeholder string like
					// a missing one; any other value is formatted and gets a percent sign.
					if (yieldValue != 0.0) {
						String percent = CommonUtils.formatDecimal(Double.valueOf(yieldPercent));
						fragment.paperGainsText.setText(percent + "%");
					} else {
						fragment.paperGainsText.setText(fragment.getString(R.string.empty));
					}
				}
			} else {
				fragment.paperGainsText.setText(fragment.getString(R.string.empty));
			}
			if (TextUtils.isEmpty(progressInvest)) {
				// Empty progress resets the bar to 0 so a previous product's value does not
				// remain.
				fragment.motherFundProgressBar.setProgress(0);
			} else {
				// A decimal such as "12.5" fills the bar to its whole part.
				fragment.motherFundProgressBar.setProgress((int) Double.parseDouble(progressInvest));
			}

			if (TextUtils.isEmpty(progressChildInvest)) {
				fragment.childFundProgressBar.setProgress(0);
			} else {
				fragment.childFundProgressBar.setProgress((int) Double.parseDouble(progressChildInvest));
			}

			// productId is overwritten with the value this reply carries; a missing key sets it to
			// empty text.
			fragment.productId = json.optString("productId");

			// Cleared before refilling so repeated loads replace the GP rows instead of adding to
			// them; a missing gpList leaves it empty.
			fragment.gplists.clear();
			JSONArray gpList = json.optJSONArray("gpList");
			if (gpList != null) {
				for (int j = 0; j < gpList.length(); j++) {
					// getJSONObject throws on a non-object element, which skips the rest of the
					// parse and the list update.
					JSONObject item = gpList.getJSONObject(j);

					String myAmountName = item.optString("myAmountName");
					String gpName = item.optString("gpName");
					String logo = item.optString("logo");
					String myAmountDate = item.optString("myAmountDate");
					String gpYieldPercent = item.optString("yieldPercent");
					String gpId = item.optString("gpId");
					ProductInformation.GpListBean gpListBean = new ProductInformation.GpListBean();
					gpListBean.setMyAmountName(myAmountName);
					gpListBean.setMyAmountDate(myAmountDate);
					gpListBean.setLogo(logo);
					gpListBean.setYieldPercent(gpYieldPercent);
					gpListBean.setGpName(gpName);
					gpListBean.setGpId(gpId);
					fragment.gplists.add(gpListBean);
				}
			}

			// Same clear-and-refill rule as gplists; items keep every field as text, projectId
			// included.
			fragment.myProjectLists.clear();
			JSONArray myProjectList = json.optJSONArray("myProjectList");
			if (myProjectList != null) {
				for (int i = 0; i < myProjectList.length(); i++) {
					JSONObject item = myProjectList.getJSONObject(i);
					String investor = item.optString("investor");
					String valuation = item.optString("valuation");
					String isMy = item.optString("isMy");
					String logo = item.optString("logo");
					String projectName = item.optString("projectName");
					String phaseDate = item.optString("phaseDate");
					String phaseName = item.optString("phaseName");
					String amountName = item.optString("amountName");
					String projectId = item.optString("projectId");
					String industryName = item.optString("industryName");
					String projectYieldPercent = item.optString("yieldPercent");
					ProductInformation.MyProjectListBean myProjectListsBean = new ProductInformation.MyProjectListBean();
					myProjectListsBean.setInvestor(investor);
					myProjectListsBean.setValuation(valuation);
					myProjectListsBean.setLogo(logo);
					myProjectListsBean.setProjectName(projectName);
					myProjectListsBean.setPhaseDate(phaseDate);
					myProjectListsBean.setPhaseName(phaseName);
					myProjectListsBean.setAmountName(amountName);
					myProjectListsBean.setProjectId(projectId);
					myProjectListsBean.setIsMy(isMy);
					myProjectListsBean.setIndustryName(industryName);
					myProjectListsBean.setYieldPercent(projectYieldPercent);
					fragment.myProjectLists.add(myProjectListsBean);
				}
			}
			// Posted only after both lists are complete.
			CommonUtils.runOnUiThread(new MyInvestmentListUpdater(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
