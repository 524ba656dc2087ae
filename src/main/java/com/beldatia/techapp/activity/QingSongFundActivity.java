/*
 * Shows one fund's name, website and logo above a tabbed pager. onCreate saves the Intent's gpId
 * in the personal prefs, where QingSongNewsActivity also reads it. It binds the header views and
 * attaches QingSongFundFragAdapter and the sliding tab with FundPageChangeListener. It then shows
 * the loading dialog and requests the fund for FundInfoCallback, which gets this activity and so
 * can reach its view fields.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.QingSongFundFragAdapter;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.InvestmentPagerSlidingTab;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

/**
 * 基金详情：基金名称、官网和标志，以及投资、概况、新闻三页。
 */
public class QingSongFundActivity extends BaseActivity {
    TextView gpName;
    TextView website;
    ImageView logo;
    WrapContentHeightViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qingsong_fund);
        String gpId = getIntent().getStringExtra("gpId");
        // The pages read the fund from the personal prefs.
        PrefsHelper.putPersonalString(this, "gpId", gpId);
        gpName = (TextView) findViewById(R.id.tv_name);
        website = (TextView) findViewById(R.id.tv_website);
        logo = (ImageView) findViewById(R.id.iv_logo);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (WrapContentHeightViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new QingSongFundFragAdapter(getSupportFragmentManager(), viewPager));
        // Keeps up to two pages on either side of the current one alive instead of rebuilding them
        // on each tab switch.
        viewPager.setOffscreenPageLimit(2);
        InvestmentPagerSlidingTab tab = (InvestmentPagerSlidingTab) findViewById(R.id.indicatorTab);
        tab.setViewPager(viewPager);
        tab.setOnPageChangeListener(new FundPageChangeListener(this));
        LoadingDialogHelper.showLoading(this);
        // The gpId from the Intent is put into the path as it is, with no access token.
        ApiClient.get().url("https://api.example/techappApiV1/gps/gps/" + gpId).build().execute(new FundInfoCallback(this));
    }
}
