/*
 * Lists news for one industry as a page of a WrapContentHeightViewPager. onCreateView settles the
 * pager and industry id, sends a GET for that industry's news behind a loading dialog, hands the
 * view to the pager as page 1 and wires the "more" row and the list items to listeners that get
 * this fragment. RelatedNewsLoadCallback receives the reply.
 */
package com.beldatia.techapp.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.FinancingNewsBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class RelatedNewsFragment extends Fragment implements View.OnClickListener {
	private WrapContentHeightViewPager pager;
	ListView newsList;
	private LinearLayout moreLayout;
	ArrayList<FinancingNewsBean> newsData;
	String industryId;

	/**
	 * The pager and industryId come in through the constructor; after the system recreates the
	 * fragment, onCreateView takes the pager it is added to and the activity's industry id.
	 */
	@SuppressLint({ "NewApi", "ValidFragment" })
	public RelatedNewsFragment(WrapContentHeightViewPager pager, String industryId) {
		this.pager = pager;
		this.industryId = industryId;
	}
	
	public RelatedNewsFragment() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_relatednews, container,
				false);
		// The fallback casts the container, which must then be a WrapContentHeightViewPager or a
		// ClassCastException follows.
		if (pager == null) pager = (WrapContentHeightViewPager) container;
		// Takes the id from the hosting activity's intent under ApiKeys.industryIdKey.
		if (industryId == null) industryId = getActivity().getIntent().getStringExtra(ApiKeys.industryIdKey);
		loadNews("https://api.example/techappApiV1/gps/news?industryId="+industryId);
		newsList = (ListView) view.findViewById(R.id.lv);
		// Keeps the list from taking focus inside the page.
		newsList.setFocusable(false);
		moreLayout = (LinearLayout) view.findViewById(R.id.ll_more);
		// Registered under index 1, as the other pager pages here do.
		pager.addPageView(view,1);
		moreLayout.setOnClickListener(new AllRelatedNewsClickListener(this));
		newsList.setOnItemClickListener(new RelatedNewsItemClickListener(this));
		return view;
	}
	
	private void loadNews(String url) {
		LoadingDialogHelper.showLoading(getActivity());
		ApiClient.get().url(url).build()
				.execute(new RelatedNewsLoadCallback(this));
	}

	/**
	 * Clicks are handled by the separate listeners set in onCreateView.
	 */
	@Override
	public void onClick(View v) {}
}
