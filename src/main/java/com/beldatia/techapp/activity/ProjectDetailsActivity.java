/*
 * Shows one project's summary above a tabbed pager. onCreate saves the Intent's project id in the
 * personal prefs, where PdNewsActivity also reads it, before building the pager. It then binds the
 * summary views, attaches ProjectDetailsPageAdapter, the sliding tab and
 * ProjectDetailsPageListener, and requests the project. ProjectDetailsCallback gets the reply with
 * this activity, so it can reach the view fields.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.ProjectDetailsPageAdapter;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.InvestmentPagerSlidingTab;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

/**
 * 项目详情：项目概要，以及融资、概况、运营、新闻四页。
 */
public class ProjectDetailsActivity extends BaseActivity {
    ImageView photo;
    TextView yieldPercent;
    TextView industryName;
    TextView nameView;
    TextView valuationView;
    WrapContentHeightViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        String projectId = getIntent().getStringExtra("projectId");
        // The pages read the project from the personal prefs.
        PrefsHelper.putPersonalString(this, "projectId", projectId);
        photo = (ImageView) findViewById(R.id.iv_photo);
        yieldPercent = (TextView) findViewById(R.id.tv_yield);
        industryName = (TextView) findViewById(R.id.tv_industry);
        nameView = (TextView) findViewById(R.id.tv_name);
        valuationView = (TextView) findViewById(R.id.tv_valuation);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (WrapContentHeightViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new ProjectDetailsPageAdapter(getSupportFragmentManager(), viewPager));
        // Keeps up to three pages on either side of the current one alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(3);
        InvestmentPagerSlidingTab tab = (InvestmentPagerSlidingTab) findViewById(R.id.indicatorTab);
        tab.setViewPager(viewPager);
        tab.setOnPageChangeListener(new ProjectDetailsPageListener(this));
        // No loading dialog is shown and no access token is sent for this request.
        ApiClient.get().url("https://api.example/techappApiV1/gps/projects/" + projectId).build()
                .execute(new ProjectDetailsCallback(this));
    }
}
