/*
 * Shows a fund's investment style as two bar charts, one of investment counts per year and one of
 * counts per industry. Both datasets arrive as serializable lists in the launching intent.
 * onCreate flattens each list into parallel label and value lists through initYearData and
 * initIndustryData, then hands them to ChartUtils. It also sends a GET for the record named by the
 * gpId extra, under a loading dialog and handled by InvestmentStyleCallback, while the two charts
 * are drawn from the intent lists.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.ChartUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvestmentStyleActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout back;
	private TextView title;
	TextView tabLabel1;
	TextView tabLabel2;
	TextView tabLabel3;
	TextView tabLabel4;
	private BarChart barChart1;
	private BarChart barChart2;
	private String gpId;

	private List<String> year_labels, industry_labels;
	private List<Float> year_values, industry_values;
	List<String> tagLabels;
	List<Float> extraValues;
	BarChart barChart3;
	LinearLayout layoutOne;
	LinearLayout layoutTwo;
	LinearLayout layoutThree;
	LinearLayout layoutFour;
	PieChart pieChart;
	private ArrayList<QingSongJiJinBean.YearCountListBean> YearCountLBeans;
	private ArrayList<QingSongJiJinBean.IndustryCountListBean> IndustryCountLBeans;
	Map<String, Float> valueMap;
	List<String> extraLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investmentstyle);
		gpId = getIntent().getStringExtra("gpId");
		title = (TextView) findViewById(R.id.tv_title);
		tabLabel1 = (TextView) findViewById(R.id.tv1);
		tabLabel2 = (TextView) findViewById(R.id.tv2);
		tabLabel3 = (TextView) findViewById(R.id.tv3);
		tabLabel4 = (TextView) findViewById(R.id.tv4);
		back = (LinearLayout) findViewById(R.id.iv_back);
		layoutOne = (LinearLayout) findViewById(R.id.ll1);
		layoutTwo = (LinearLayout) findViewById(R.id.ll2);
		layoutThree = (LinearLayout) findViewById(R.id.ll3);
		layoutFour = (LinearLayout) findViewById(R.id.ll4);
		barChart1 = (BarChart) findViewById(R.id.barChart1);
		barChart2 = (BarChart) findViewById(R.id.barChart2);
		barChart3 = (BarChart) findViewById(R.id.barChart3);
		pieChart = (PieChart) findViewById(R.id.pieChart);
		title.setText("投资风格");
		// Unchecked casts: the caller must put ArrayLists of these bean types under exactly these
		// keys, since both init methods call size() on them.
		YearCountLBeans = (ArrayList<QingSongJiJinBean.YearCountListBean>)getIntent().getSerializableExtra("yearCountListBeans");
		IndustryCountLBeans = (ArrayList<QingSongJiJinBean.IndustryCountListBean>)getIntent().getSerializableExtra("industryCountListBeans");

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Must run before the two chart setup calls below, which read the lists these methods
		// fill.
		initYearData();
		initIndustryData();
		loadData("https://api.example/techappApiV1/gps/gps/"+gpId);
		ChartUtils.setupOrangeBarChart(barChart1,year_labels,year_values,"",6,null);
		ChartUtils.setupBlueBarChart(barChart2,industry_labels,industry_values,"",6,null);

	}

	private void loadData(String url) {
		LoadingDialogHelper.showLoading(this);
		ApiClient.get()
				.url(url)
				.build()
				.execute(new InvestmentStyleCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}

	/**
	 * Builds index-aligned lists, where entry i of year_labels is a year and entry i of
	 * year_values is its count converted by Float.valueOf. For example, beans ("2019", 3) and
	 * ("2020", 5) give labels [2019, 2020] and values [3.0, 5.0]. Each call replaces both lists.
	 */
	private void initYearData() {
		year_labels = new ArrayList<>();
		year_values = new ArrayList<>();
		for(int i=0;i<YearCountLBeans.size();i++){
			year_labels.add(YearCountLBeans.get(i).getYear());
			year_values.add(Float.valueOf(YearCountLBeans.get(i).getInvestCount()));
		}

	}
	/**
	 * Same pairing for industries: the industry name is the label and the invest count is the
	 * value, at matching indices.
	 */
	private void initIndustryData() {
		industry_labels = new ArrayList<>();
		industry_values = new ArrayList<>();
		for(int i=0;i<IndustryCountLBeans.size();i++){
			industry_labels.add(IndustryCountLBeans.get(i).getIndustryName());
			industry_values.add(Float.valueOf(IndustryCountLBeans.get(i).getInvestCount()));
		}
	}
}
