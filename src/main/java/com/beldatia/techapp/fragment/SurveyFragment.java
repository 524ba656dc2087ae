/*
 * Shows a survey page in a WrapContentHeightViewPager with a state label, a horizontal list and a
 * tappable row. onCreateView sets the pager, registers the view as page 1, reads gpId from
 * personal preferences and sends a GET for it behind a loading dialog; SurveyLoadCallback receives
 * the reply. Tapping the row opens PartnerTeamActivity with the managers list as the "manager"
 * extra.
 */
package com.beldatia.techapp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.activity.PartnerTeamActivity;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.HorizontalListView;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

import java.util.ArrayList;

public class SurveyFragment extends Fragment implements View.OnClickListener {
	private WrapContentHeightViewPager pager;
	/**
	 * managers has no initial list, so a tap before it is set sends a null "manager" extra.
	 */
	ArrayList<QingSongJiJinBean.ManagersBean> managers;
	private LinearLayout container;
	private String gpId;
	HorizontalListView horizontalList;
	TextView stateText;
	
	@SuppressLint({ "ValidFragment", "NewApi" })
	public SurveyFragment(WrapContentHeightViewPager pager) {
		this.pager = pager;
	}
	
	public SurveyFragment(){
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		View view = inflater.inflate(R.layout.fragment_survey, group, false);
		// Same fallback as the other pages: the container must be the pager or the cast fails.
		if (pager == null) pager = (WrapContentHeightViewPager) group;
		pager.addPageView(view,1);
		stateText = (TextView) view.findViewById(R.id.tv_state);
		container = (LinearLayout) view.findViewById(R.id.ll);
		horizontalList = (HorizontalListView) view.findViewById(R.id.hlv);
		gpId = PrefsHelper.getPersonalString(getActivity(), "gpId", "");
		loadData("https://api.example/techappApiV1/gps/gps/" + gpId);
		// Only the row container is clickable here, matching the single R.id.ll case in onClick.
		container.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.ll:
			intent.setClass(getActivity(), PartnerTeamActivity.class);
			intent.putExtra("manager", managers);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	private void loadData(String url) {
		LoadingDialogHelper.showLoading(getActivity());
		ApiClient.get().url(url).build()
				.execute(new SurveyLoadCallback(this));
	}
	
}
