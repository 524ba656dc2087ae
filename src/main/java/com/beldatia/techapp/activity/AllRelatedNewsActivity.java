/*
 * Lists related news for one industry in a pull-to-refresh list, ten items per request. The
 * industry id comes from the intent and is sent as a query parameter. onCreate wires the views and
 * listeners, then loadFirstPage resets the paging state and requests offset 0. requestNews can
 * also be called with a later offset, and every response goes to a callback built with this
 * activity.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.FinancingNewsBean;
import com.beldatia.techapp.http.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class AllRelatedNewsActivity extends BaseActivity implements View.OnClickListener {

    private String industryId = "";
    List<FinancingNewsBean> newsList = new ArrayList<FinancingNewsBean>();

    private LinearLayout backButton;
    private TextView titleView;
    PullToRefreshListView listView;
    private ListView newsListView;
    int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the financing event layout, so that layout must keep the lv, tv_title and iv_back
        // ids looked up below.
        setContentView(R.layout.activity_all_finance_event_project);

        Intent i = getIntent();
        if(i.hasExtra(ApiKeys.industryIdKey)){
            industryId = i.getStringExtra(ApiKeys.industryIdKey);
        }
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (LinearLayout) findViewById(R.id.iv_back);
        titleView.setText(getString(R.string.all_relative_news));
        backButton.setOnClickListener(this);

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new AllRelatedNewsRefreshListener(this));
        // Item clicks are attached to the inner ListView returned by getRefreshableView, not to
        // the pull-to-refresh wrapper.
        newsListView = listView.getRefreshableView();
        newsListView.setOnItemClickListener(new AllRelatedNewsItemClickListener(this));

        loadFirstPage();
    }

    /**
     * Setting offset to 0 and clearing newsList before the request means a reload does not keep
     * items from an earlier load in newsList.
     */
    final void loadFirstPage(){
        offset = 0;
        newsList.clear();
        requestNews("0");
    }

    /**
     * No loading dialog is shown on this path; for example, off "30" gives ...&limit=10&offset=30.
     */
    final void requestNews(String off) {

        ApiClient.get().url("https://api.example/apiV1/gps/news?industryId=" + industryId + "&limit=10&offset=" + off)
                .build()
                .execute(new AllRelatedNewsListCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
