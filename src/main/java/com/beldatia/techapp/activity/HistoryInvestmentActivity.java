/*
 * Lists the investments passed in the serializable "investment" extra. When there are none, an
 * empty-state layout is shown instead of the list. The back control finishes the screen.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.HistoryInvestmentAdapter;
import com.beldatia.techapp.bean.QingSongJiJinBean;

import java.util.ArrayList;

public class HistoryInvestmentActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout backLayout;
	private TextView titleText;
	private ListView investmentList;
	private ArrayList<QingSongJiJinBean.InvestmentsBean> investments;
	RelativeLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_historyinvestment);
		investmentList = (ListView) findViewById(R.id.lv_history_investment);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		titleText = (TextView) findViewById(R.id.tv_title);
		backLayout = (LinearLayout) findViewById(R.id.iv_back);
		titleText.setText(getString(R.string.history_investment));
		// The sender must supply an ArrayList of InvestmentsBean, or this cast throws.
		investments = (ArrayList<QingSongJiJinBean.InvestmentsBean>) getIntent()
				.getSerializableExtra("investment");
		// Exactly one of the two is visible: the empty layout when the list is null or empty,
		// otherwise the list.
		emptyLayout.setVisibility(investments == null || investments.size() <= 0 ? View.VISIBLE
				: View.GONE);
		investmentList.setVisibility(investments == null || investments.size() <= 0 ? View.GONE
				: View.VISIBLE);
		backLayout.setOnClickListener(this);
		// The adapter is set even when the list is null; the list view is hidden in that case.
		HistoryInvestmentAdapter adapter = new HistoryInvestmentAdapter(this,
				investments);
		investmentList.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		}
	}
}
