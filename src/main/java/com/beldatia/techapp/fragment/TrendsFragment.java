/*
 * Shows monthly investment trends by industry: a total amount, an event count and a per-industry
 * list for one chosen month. initView inflates the views and requests the month data, and the
 * request repeats each time the page turns visible; TrendsLoadCallback receives the reply. Tapping
 * the month label opens a DateSelector over months, whose TrendsDateSelectListener gets this
 * fragment. dateSelect(pos) then fills the totals and the list from entry pos of jsonArray.
 */
package com.beldatia.techapp.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.TrendsAdapter;
import com.beldatia.techapp.bean.TrendsBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.view.DateSelector;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TrendsFragment extends BaseFragment implements View.OnClickListener {
	private String TAG = "TrendsFragment";

	private LinearLayout frag_trends;
	private LinearLayout ll_months;
	TextView tv_total_money;
	TextView tv_total_event;
	TextView tv_months;
	ListView listview;

	private DateSelector dateSelector;

	private PopupWindow popupWindow;
	FragmentManager mFragmentManager;

	TrendsAdapter trendsTypesAdapter;
	/**
	 * Replaced by a new list on each month selection.
	 */
	ArrayList<TrendsBean> industryTrends;
	/**
	 * The month popup opens only while this holds at least one entry.
	 */
	ArrayList<String> months;
	/**
	 * dateSelect does nothing while this is null.
	 */
	JSONArray jsonArray;
	/**
	 * Starts at -1, below any valid index into jsonArray.
	 */
	int selectedDateIndex = -1;
	DecimalFormat df;

	@Override
	public View initView() {
		inflateViews();
		// "#0.00" always prints two decimals and at least one integer digit: 0.5 becomes "0.50",
		// 1234.5 becomes "1234.50".
		df = new DecimalFormat("#0.00");
		loadData("https://api.example/techappApiV1/gps/industrys/months");
		return frag_trends;
	}

	private void loadData(String url) {
		LoadingDialogHelper.showLoading(getActivity());
		ApiClient.get().url(url).build()
				.execute(new TrendsLoadCallback(this));
	}

	private void inflateViews() {
		frag_trends = (LinearLayout) View.inflate(getActivity(), R.layout.frag_trends, null);

		ll_months = (LinearLayout) frag_trends.findViewById(R.id.ll_months);
		tv_months = (TextView) frag_trends.findViewById(R.id.tv_months);
		tv_total_money = (TextView) frag_trends.findViewById(R.id.tv_total_money);
		tv_total_event = (TextView) frag_trends.findViewById(R.id.tv_total_event);
		listview = (ListView) frag_trends.findViewById(R.id.lv);
		
		listview.setFocusable(false);
		listview.setOnItemClickListener(new TrendsItemClickListener(this));
		ll_months.setOnClickListener(this);
		tv_months.setOnClickListener(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		return super.onCreateView(inflater, group, bundle);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The hint always reaches super; a hidden page only skips the reload.
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			loadData("https://api.example/techappApiV1/gps/industrys/months");
		}
	}
	@Override
	public void onClick(View v) {
		// Both ll_months and tv_months send clicks here, but only the label's id opens the popup.
		switch (v.getId()) {
		case R.id.tv_months:
			showMonthPopup();
			break;

		default:
			break;
		}
	}

	private void showMonthPopup() {
		// With no months nothing opens.
		if (months != null && months.size() != 0) {
			// An open selector is dismissed first, so only one is shown at a time.
			if (dateSelector != null) {
				dateSelector.dismiss();
				dateSelector = null;
			}

			dateSelector = new DateSelector(getActivity(), months, new TrendsDateSelectListener(this),ll_months,"1");
		}
	}

	/**
	 * pos indexes jsonArray. Values are in units of ten million, and a non-numeric amount
	 * throws NumberFormatException, which this catch does not handle.
	 */
	void dateSelect(int pos) {
		if (jsonArray != null) {
			JSONObject jsonObject;
			try {
				// A pos outside the array throws JSONException, which the catch below prints.
				jsonObject = (JSONObject) jsonArray.get(pos);
				// optString gives an empty string for a missing key; a value such as "2.5" shows
				// as "2.50".
				String month = jsonObject.optString("month");
				String monthAmount = jsonObject.optString("monthAmountTenMillion");
				String monthEventCount = jsonObject.optString("monthInvestCount");
				tv_total_money.setText(df.format(Double.valueOf(monthAmount)));
				tv_total_event.setText(monthEventCount);
				// A month of "3" shows as "3月".
				tv_months.setText(month + "月");

				// A missing or non-array "monthData" leaves industryTrends empty, so the list
				// clears.
				JSONArray jsonArray2 = jsonObject.optJSONArray("monthData");
				industryTrends = new ArrayList<TrendsBean>();
				if (jsonArray2 != null) {
					for (int i = 0; i < jsonArray2.length(); i++) {
						// A non-object entry throws JSONException, which skips the adapter update
						// below: the totals already show the new month while the list keeps its
						// old rows.
						String industryName = jsonArray2.getJSONObject(i).optString("industryName");
						String investCount = jsonArray2.getJSONObject(i).optString("investCount");
						String amountTenMillion = jsonArray2.getJSONObject(i).optString("amountTenMillion");
						String industryId = jsonArray2.getJSONObject(i).optString("industryId");
						String wish = jsonArray2.getJSONObject(i).optString("wish");
						// amountTenMillion is passed before investCount, the reverse of the order
						// read above.
						TrendsBean trendsBean = new TrendsBean(industryName, amountTenMillion, investCount,
								industryId,wish);
						industryTrends.add(trendsBean);
					}
				}
				// A new adapter is built for each selection instead of updating the old one.
				trendsTypesAdapter = new TrendsAdapter(getActivity(), industryTrends);

				listview.setAdapter(trendsTypesAdapter);
				CommonUtils.fitListViewHeight(listview);
				// The popup closes only after a full rebuild; on JSONException it stays open.
				dateSelector.dismiss();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
