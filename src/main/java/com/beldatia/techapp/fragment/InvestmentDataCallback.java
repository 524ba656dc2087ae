/*
 * Parses the fund statistics reply into the fragment's investment, year, industry, phase and
 * amount lists, then fills the fund size, follow-on rate, project, exit and key project text
 * views. Text is set only after every list is parsed, so a JSONException anywhere skips all text
 * updates and leaves the lists as far as they got. Errors are only logged, and both paths dismiss
 * the progress HUD.
 */
package com.beldatia.techapp.fragment;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InvestmentDataCallback extends StringCallback {
	final InvestmentFragment fragment;

	InvestmentDataCallback(InvestmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Request request, Exception e) {
		// String.valueOf turns a null exception message into the text "null" for the log.
		Log.e("ee", request.toString());
		Log.e("ee", String.valueOf(e.getMessage()));
		LoadingDialogHelper.dismissHud();
	}

	@Override
	public void onResponse(String s) {
		LoadingDialogHelper.dismissHud();
		try {
			JSONObject jsonObject = new JSONObject(s);
			// optString and optInt fall back to empty text and 0 for missing keys, so a sparse
			// reply still reaches the text views.
			String fundSize = jsonObject.optString("amountName");
			int outCount = jsonObject.optInt("outCount");
			int projectCount = jsonObject.optInt("projectCount");

			// continueCount over projectCount is the rate shown later; a projectCount of 0, also
			// when the key is missing, gives 0 instead of a division.
			int continueCount = jsonObject.optInt("continueCount");
			String importProject = jsonObject.optString("importProject");

			//历史投资回报率
			double percent = projectCount == 0 ? 0 : (continueCount + 0.0) / projectCount;

			// Entries are appended to fragment.investments as it stands, while the four lists
			// below are each replaced by a new list before filling.
			JSONArray investArray = jsonObject.optJSONArray("investments");
			if (investArray != null && investArray.length() > 0) {
				for (int i = 0; i < investArray.length(); i++) {
					JSONObject investObject = investArray.getJSONObject(i);

					String yield = investObject.optString("yieldPercent");
					String name = investObject.optString("investName");
					String amountName = investObject.optString("amountName");
					String direction = investObject.optString("direction");
					String investDate = investObject.optString("investDate");

					QingSongJiJinBean.InvestmentsBean investmentsBean=new QingSongJiJinBean.InvestmentsBean();
					investmentsBean.setYieldPercent(yield);
					investmentsBean.setInvestName(name);
					investmentsBean.setAmountName(amountName);
					investmentsBean.setDirection(direction);
					investmentsBean.setInvestDate(investDate);
					fragment.investments.add(investmentsBean);
				}
			}

			//年度数据列表的解析
			fragment.yearCountList = new ArrayList<>();
			// optJSONArray returns null for a missing or non-array key, leaving the new list
			// empty.
			JSONArray yearCountListArr = jsonObject.optJSONArray("yearCountList");
			if (yearCountListArr != null && yearCountListArr.length() > 0) {
				for (int i = 0; i < yearCountListArr.length(); i++) {
					JSONObject yearCountListObject = yearCountListArr.getJSONObject(i);

					String  year=yearCountListObject.optString("year");
					int investCount=yearCountListObject.optInt("investCount");
					QingSongJiJinBean.YearCountListBean yearCountListBean=new QingSongJiJinBean.YearCountListBean();
					yearCountListBean.setYear(year);
					yearCountListBean.setInvestCount(investCount);
					fragment.yearCountList.add(yearCountListBean);
				}
			}


			//行业数据列表的解析
			fragment.industryCountList = new ArrayList<>();
			// Read with getJSONArray, so the reply must contain industryCountList; without it a
			// JSONException ends parsing here, before the phase and amount lists and all text
			// views.
			JSONArray industryCountListArr = jsonObject.getJSONArray
					("industryCountList");
			if (industryCountListArr != null && industryCountListArr.length() > 0) {
				for (int i = 0;
				     i < industryCountListArr.length(); i++) {
					JSONObject industryCountListObject =
							industryCountListArr.getJSONObject(i);

					String industryName=industryCountListObject.optString("industryName");
					int investCount=industryCountListObject.optInt("investCount");

					QingSongJiJinBean.IndustryCountListBean industryCountListBean=new QingSongJiJinBean.IndustryCountListBean();
					industryCountListBean.setIndustryName(industryName);
					industryCountListBean.setInvestCount(investCount);
					fragment.industryCountList.add(industryCountListBean);
				}
			}


			//投资阶段数据列表的解析
			fragment.phaseCountList = new ArrayList<>();
			JSONArray phaseCountListArr = jsonObject.optJSONArray("phaseCountList");
			// The null check sits in the loop condition, so a missing phaseCountList runs no
			// iterations.
			for (int i = 0; phaseCountListArr != null && i < phaseCountListArr.length(); i++) {
				JSONObject phaseCountListObject = phaseCountListArr.getJSONObject(i);
				String phaseName=phaseCountListObject.optString("phaseName");
				int investCount=phaseCountListObject.optInt("investCount");
				QingSongJiJinBean.PhaseCountListBean phaseCountListBean=new QingSongJiJinBean.PhaseCountListBean();
				phaseCountListBean.setPhaseName(phaseName);
				phaseCountListBean.setInvestCount(investCount);
				fragment.phaseCountList.add(phaseCountListBean);

			}

			//投资金额分布数据列表的解析
			fragment.amountDistributionList = new ArrayList<>();
			JSONArray amountDistributionListArr = jsonObject.optJSONArray
					("amountDistributionList");
			for (int i = 0; amountDistributionListArr != null && i < amountDistributionListArr.length(); i++) {
				JSONObject amountDistributionListObject =
						amountDistributionListArr.getJSONObject(i);
				String amountName=amountDistributionListObject.optString("amountName");
				// investCount reads 0 when absent or not numeric.
				int investCount=amountDistributionListObject.optInt("investCount");

				QingSongJiJinBean.AmountDistributionListBean amountDistributionListBean=new QingSongJiJinBean.AmountDistributionListBean();
				amountDistributionListBean.setAmountName(amountName);
				amountDistributionListBean.setInvestCount(investCount);
				fragment.amountDistributionList.add(amountDistributionListBean);

			}


			//历史投资回报率
			DecimalFormat df = new DecimalFormat("#0.00");
			// percent = continueCount / projectCount; for example 3 of 12 gives 0.25, shown as
			// "25.00".
			String followOnRate = df.format(percent * 100);
			// Zero, also for a fund without projects, shows "0.00%".
			if (percent == 0) {
				fragment.followOnRateText.setText("0.00%");
			} else {
				// With 3 of 12 projects continued the view shows "25.00%"; with 1 of 3, 0.3333
				// formats as "33.33%".
				fragment.followOnRateText.setText(followOnRate + "%");
			}

			// fundSize is the raw amountName text shown as is; a value NumberUtils.isNullOrEmpty
			// accepts shows as blank.
			fragment.fundSizeText.setText(NumberUtils.isNullOrEmpty(fundSize) ? "" : fundSize);

			// Counts are shown as plain integers, 0 when the key was absent.
			fragment.projectCountText.setText(projectCount + "");

			fragment.exitCountText.setText(outCount + "");
			fragment.keyProjectsText.setText(NumberUtils.isNullOrEmpty(importProject) ? "" : importProject);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
