/*
 * Parses the mother-fund project reply into fragment.projectList inside parseNetworkResponse, then
 * posts MotherFundProjectListUpdater through CommonUtils.runOnUiThread to show it. parseMyProjects
 * returns null, and onResponse only hands its value to the empty onSuccessText; onError does
 * nothing.
 */
package com.beldatia.techapp.fragment;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.beldatia.techapp.http.callback.ApiCallback;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MotherFundProjectCallback extends ApiCallback {

	final MotherFundProjectFragment fragment;

	MotherFundProjectCallback(MotherFundProjectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Object parseNetworkResponse(Response response) throws IOException {
		return parseMyProjects(response);
	}

	@Override
	public void onResponse(Object response) {
		onSuccessText((String) response);
	}

	@Override
	public void onError(Request request, Exception e) {

	}

	public void onSuccessText(String mResponse) {

	}

	public String parseMyProjects(Response response) throws IOException {
		String result = null;
		try {
			// The body is read once here as text; an IOException from reading propagates to the
			// caller instead of being caught.
			result = response.body().string();
			JSONObject jsonObject = new JSONObject(result);
			Log.e("母基金参与项目", result);
			// projectList is replaced with a new list before filling, so each reply shows only its
			// own projects.
			fragment.projectList = new ArrayList<>();
			JSONArray myProjectListArr = jsonObject.getJSONArray("myProjectList");
			for (int i = 0; i < myProjectListArr.length(); i++) {
				JSONObject myProjectListObject = myProjectListArr.getJSONObject(i);
				// Every field is read with getString or getInt, so an item missing any of them
				// throws; the catch then skips the updater, leaving projectList with only the
				// items before it.
				String yieldPercent = myProjectListObject.getString("yieldPercent");
				String phaseDate = myProjectListObject.getString("phaseDate");
				String phaseName = myProjectListObject.getString("phaseName");
				String amountName = myProjectListObject.getString("amountName");
				String industryName = myProjectListObject.getString("industryName");
				String investor = myProjectListObject.getString("investor");
				int projectId = myProjectListObject.getInt("projectId");
				String projectName = myProjectListObject.getString("projectName");
				String logo = myProjectListObject.getString("logo");
				String valuation = myProjectListObject.getString("valuation");
				QingSongJiJinBean.MyProjectListBean myProjectListBean = new QingSongJiJinBean.MyProjectListBean();
				myProjectListBean.setYieldPercent(yieldPercent);
				myProjectListBean.setPhaseDate(phaseDate);
				myProjectListBean.setPhaseName(phaseName);
				myProjectListBean.setAmountName(amountName);
				myProjectListBean.setIndustryName(industryName);
				myProjectListBean.setInvestor(investor);
				myProjectListBean.setProjectId(projectId);
				myProjectListBean.setProjectName(projectName);
				myProjectListBean.setLogo(logo);
				myProjectListBean.setValuation(valuation);
				fragment.projectList.add(myProjectListBean);
			}
			// Posted only after all items parse, so the updater sees a complete list.
			CommonUtils.runOnUiThread(new MotherFundProjectListUpdater(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
