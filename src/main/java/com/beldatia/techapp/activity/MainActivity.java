/*
 * Hosts the three bottom tabs (product, my investment, trends), switched through a RadioGroup
 * whose changes go to TabCheckedListener. After the views are found and the product tab is
 * selected, it registers as LoginChecker's kick listener and starts the checker, then stops it in
 * onDestroy. A kick shows a non-cancelable dialog with the given reason, whose only button runs
 * ReturnToLoginListener. Back needs two presses within two seconds to close the app.
 */
package com.beldatia.techapp.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.beldatia.techapp.R;
import com.beldatia.techapp.util.ActivityCollector;
import com.beldatia.techapp.util.LoginChecker;
import com.beldatia.techapp.util.ToastUtils;

public class MainActivity extends FragmentActivity implements LoginChecker.OnKickListener {

	int currentTab = 0;

	private RadioGroup tabSwitcher; //标签选择器
	private RadioButton rbProductpresentation; //产品
	private RadioButton rbMyinvestment; //我的
	private RadioButton rbTrends; //动态
	ImageView productIcon; //产品
	ImageView myInvestmentIcon; //我的
	ImageView trendsIcon; //动态
	private long exitTime = -1L; //退出时间
	FragmentPagerAdapter pagerAdapter = new MainPagerAdapter(this,getSupportFragmentManager()); //PagerAdapter
	FrameLayout contentLayout; //Content Layout

	//初始化生命周期方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //不显示标题栏

		setContentView(R.layout.activity_main);

		initViews();
		setupTabs();

		LoginChecker.getInstance().setListener(this);
		LoginChecker.getInstance().start();
	}

	//初始化视图
	private void initViews(){
		contentLayout = (FrameLayout) findViewById(R.id.layout_content);
		tabSwitcher = (RadioGroup) findViewById(R.id.main_radio);
		rbProductpresentation = (RadioButton) findViewById(R.id.rb_productpresentation);
		rbMyinvestment = (RadioButton) findViewById(R.id.rb_myinvestment);
		rbTrends = (RadioButton) findViewById(R.id.rb_trends);
		productIcon = (ImageView) findViewById(R.id.iv_productpresentation);
		myInvestmentIcon = (ImageView) findViewById(R.id.iv_myinvestment);
		trendsIcon = (ImageView) findViewById(R.id.iv_trends);
	}

	//标签栏初始配置逻辑
	public void setupTabs(){
		tabSwitcher.setOnCheckedChangeListener(new TabCheckedListener(this));

		// Each check fires the listener set above: the trends tab is selected first and the
		// product tab second, so the product tab is the one left checked.
		tabSwitcher.check(R.id.rb_trends);

		//产品标签页
		tabSwitcher.check(R.id.rb_productpresentation);
		pagerAdapter.notifyDataSetChanged();
	}

	//返回事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// An exitTime of -1 marks that no back press has been recorded yet.
				if (exitTime == -1) {
					ToastUtils.show("再按一次返回键退出程序");
					exitTime = System.currentTimeMillis();
				} else {
					// Suppose a press was stored at 10000 ms. Another press at 11500 ms gives a
					// gap of 1500 < 2000, so all activities close. A press at 12500 ms instead
					// gives 2500, so the toast repeats and 12500 becomes the new start.
					if (System.currentTimeMillis() - exitTime < 2000) {
						ActivityCollector.finishAll();
						finish();
					} else {
						ToastUtils.show("再按一次返回键退出程序");
						exitTime = System.currentTimeMillis();
					}
				}
				break;
		}
		// Back is always consumed here, so the system never finishes the activity by itself; other
		// keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	//销毁
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LoginChecker.getInstance().stop();
	}

	@Override
	public void onKicked(String reason) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(reason);
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new ReturnToLoginListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
