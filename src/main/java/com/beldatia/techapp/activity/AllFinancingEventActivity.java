/*
 * Shows the financing events for one industry in a pull-to-refresh list. The industry id comes
 * from the launching intent and becomes part of the request path. onCreate wires the list, title
 * and back button, then loads the first page. loadEvents always asks for offset 0, while
 * loadMoreEvents takes the offset from its caller. Both request ten items and show the loading
 * dialog before the request starts, and the results go to callback objects built with this
 * activity.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.FinancingEventAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.FinancingEventBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.LoadingDialogHelper;

import java.util.ArrayList;

public class AllFinancingEventActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Keeps this initial value when the intent carries no industry id extra.
     */
    private String industryId = "";

    private LinearLayout backButton;
    private TextView titleView;
    PullToRefreshListView listView;
    /**
     * The list, offset and adapter are package-private, so other classes in this package, such as
     * the listener and callbacks given this activity, can reach them.
     */
    ArrayList<FinancingEventBean> financingEvents = new ArrayList<FinancingEventBean>();
    int offset = 0;
    FinancingEventAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_finance_event_project);

        Intent i = getIntent();
        if(i.hasExtra(ApiKeys.industryIdKey)){
            industryId = i.getStringExtra(ApiKeys.industryIdKey);
        }
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (LinearLayout) findViewById(R.id.iv_back);
        titleView.setText(getString(R.string.all_financing_event));
        // Mode.BOTH enables both the pull-down and the pull-up gesture on the list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new FinancingEventRefreshListener(this));
        backButton.setOnClickListener(this);

        loadEvents();
    }

    /**
     * Builds the first-page URL and hands it to requestEvents, which uses the refresh callback;
     * for example, id "7" gives .../industrys/7?limit=10&offset=0.
     */
    final void loadEvents() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.example/apiV1/")
                .append("gps/investments/industrys/")
                .append(industryId).append("?limit=")
                .append(10).append("&offset=")
                .append(0);

        requestEvents(sb.toString());
    }

    /**
     * off is appended as given, so "20" yields ...?limit=10&offset=20; results go to the list
     * callback, not the refresh one.
     */
    final void loadMoreEvents(String off) {
        LoadingDialogHelper.showLoading(this);

        ApiClient.get().url("https://api.example/apiV1/gps/investments/industrys/" + industryId + "?limit=10&offset=" + off)
                .build()
                .execute(new FinancingEventListCallback(this));
    }

    private void requestEvents(String url) {
        LoadingDialogHelper.showLoading(this);

        ApiClient.get().url(url)
                .build()
                .execute(new FinancingEventRefreshCallback(this));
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
