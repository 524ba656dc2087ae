/*
 * Presents local-life statistics for one industry, identified by the industryId extra: a tabbed
 * pager of LocalLifePageAdapter pages, a quarter picker, and a tips dialog on how financing
 * amounts are estimated. onCreate creates the empty chart lists, wires the pager, then requests
 * the industry's quarter list with LocalLifeCallback. The quarter picker only opens once
 * quarterOptions has entries, and a chosen quarter goes to LocalLifeQuarterSelectListener. Page
 * changes go to LocalLifePageChangeListener.
 */
package com.beldatia.techapp.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.LocalLifePageAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.view.DateSelector;
import com.beldatia.techapp.view.InvestmentPagerSlidingTab;
import com.beldatia.techapp.view.JustifyTextView;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LocalLifeActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout back;
	TextView nameText;
	TextView tabText1;
	TextView tabText2;
	TextView monthLabel1;
	TextView monthLabel2;
	TextView monthLabel3;

	CombinedChart combinedChart;

	List<String> xLabels;
	List<Float> barValuesA, barValuesB;
	ArrayList<String> lineLabels;
	ArrayList<Float> lineValuesA;
	ArrayList<Float> lineValuesB;
	ArrayList<String> pieLabels;
	ArrayList<Float> pieValuesA;
	ArrayList<Float> pieValuesB;
	DateSelector quarterPopup;
	TextView quarterText;
	ArrayList<String> quarterOptions;
	JSONArray jsonArray;
	private LinearLayout ll_quarter;
	private ImageView ivTips;
	private String industryId;

	/**
	 * Text shown by showChartTips: how vaguely disclosed amounts are counted and how undisclosed
	 * rounds are estimated from the average size of each round.
	 */
	private String tips = "官方披露为“数十万”的按50万元计数，“数百万”按300万元计数，“数千万”按3000万元计数，“数亿元”按1亿元计数；" +
			"官方未披露的按轮次平均融资金额估算，即天使轮300万元，Pre-A轮500万元，A轮1000万元，A+轮3000万元，B轮1亿元；" +
			"或明确细分行业的按所属行业对应轮次平均融资金额估算。";

	DecimalFormat decimalFormat;
	WrapContentHeightViewPager viewPager;
	private InvestmentPagerSlidingTab investmentPagerSlidingTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locallife);
		// The pattern #0.00 gives at least one integer digit and exactly two decimals, e.g.
		// 3.14159 becomes 3.14 and 0.5 becomes 0.50.
		decimalFormat = new DecimalFormat("#0.00");
		industryId = getIntent().getStringExtra(ApiKeys.industryIdKey);
		back = (LinearLayout) findViewById(R.id.iv_back);
		nameText = (TextView) findViewById(R.id.tv_name);
		tabText1 = (TextView) findViewById(R.id.tv1);
		tabText2 = (TextView) findViewById(R.id.tv2);
		monthLabel1 = (TextView) findViewById(R.id.tv_month1);
		monthLabel2 = (TextView) findViewById(R.id.tv_month2);
		monthLabel3 = (TextView) findViewById(R.id.tv_month3);
		ll_quarter = (LinearLayout) findViewById(R.id.ll_quarter);
		quarterText = (TextView) findViewById(R.id.tv_quarter);
		ivTips = (ImageView) findViewById(R.id.iv_chart_tips);

		// The lists are created before any request is sent, so they exist as empty lists, not
		// null, by the time a response can arrive.
		xLabels = new ArrayList<>();
		barValuesA = new ArrayList<>();
		barValuesB = new ArrayList<>();
		lineLabels = new ArrayList<>();
		lineValuesA = new ArrayList<>();
		lineValuesB = new ArrayList<>();
		pieLabels = new ArrayList<>();
		pieValuesA = new ArrayList<>();
		pieValuesB = new ArrayList<>();

		// Runs before loadQuarterData, so the pager and combinedChart are already looked up before
		// any response is handled.
		setupViewPager();

		loadQuarterData("https://api.example/techappApiV1/gps/industrys/quarters/"+industryId);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ll_quarter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showQuarterPopup();
			}
		});

		ivTips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChartTips();
			}
		});

	}


	private void loadQuarterData(String url) {
		ApiClient.get()
				.url(url)
				.build()
				.execute(new LocalLifeCallback(this));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.ll_quarter:
				showQuarterPopup();
				break;
			case R.id.iv_chart_tips:
				showChartTips();
				break;
		}
	}



	private void setupViewPager() {
		investmentPagerSlidingTab = (InvestmentPagerSlidingTab) findViewById(R.id.indicatorTab);
		viewPager = (WrapContentHeightViewPager) findViewById(R.id.viewPager);
		combinedChart = (CombinedChart) findViewById(R.id.combineChart);
		LocalLifePageAdapter adapter = new LocalLifePageAdapter(getSupportFragmentManager(),viewPager,industryId);
		viewPager.setAdapter(adapter);
		investmentPagerSlidingTab.setViewPager(viewPager);
		// With a limit of 2, the pager keeps up to two pages on each side of the current one alive
		// instead of recreating them while swiping.
		viewPager.setOffscreenPageLimit(2);
		// The page change listener is registered through the tab strip, which is bound to the
		// pager on the line above.
		investmentPagerSlidingTab.setOnPageChangeListener(new LocalLifePageChangeListener(this));
	}


	/**
	 * Does nothing until quarterOptions is non-null and has at least one entry. Any popup already
	 * open is dismissed first, so repeated taps leave only one DateSelector anchored on
	 * ll_quarter.
	 */
	private void showQuarterPopup() {
		if (quarterOptions!=null && quarterOptions.size() != 0) {
			if (quarterPopup != null) {
				quarterPopup.dismiss();
				quarterPopup = null;
			}
			quarterPopup = new DateSelector(this, quarterOptions, new LocalLifeQuarterSelectListener(this), ll_quarter, "2");
		}

	}



	private void showChartTips() {
		// The dialog is shown before its window is configured because AlertDialog installs its own
		// layout when first shown, and a content view set earlier would be replaced.
		final AlertDialog dialog = new AlertDialog.Builder(this, R.style.InfoDialog).create();
		dialog.show();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.CENTER);
		lp.alpha = 1.0f;
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		window.setWindowAnimations(R.style.DialogAnimation);
		// The width, height and alpha changes only take effect once the modified attributes are
		// written back here.
		window.setAttributes(lp);
		window.setContentView(R.layout.popupwindow_chart_tips);
		JustifyTextView tipsText = (JustifyTextView) window.findViewById(R.id.tv);
		tipsText.setText(tips);
		ImageView iv = (ImageView) window.findViewById(R.id.iv);
		// Tapping the image goes to LocalLifeDialogDismissListener, which receives the dialog; the
		// dialog can also be closed by back or by touching outside it.
		iv.setOnClickListener(new LocalLifeDialogDismissListener(this,dialog));
	}
}
