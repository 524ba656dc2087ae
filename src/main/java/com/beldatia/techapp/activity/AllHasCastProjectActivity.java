/*
 * Lists the projects of the current GP in a pull-to-refresh list, ten at a time; the GP id is read
 * from personal preferences rather than the intent. onCreate wires the list, its refresh and
 * item-click listeners and the back button, then requests offset 0. requestProjects takes a full
 * URL and uses the load callback. loadMoreProjects builds the URL from an offset string and uses
 * the more callback. Both show the loading dialog first.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class AllHasCastProjectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-private, like listView and offset, so classes in this package can reach them.
     */
    List<QingSongJiJinBean.ProjectListBean> projectList = new ArrayList<>();
    private LinearLayout backButton;
    private TextView titleView;
    PullToRefreshListView listView;
    int offset = 0;
    String gpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_has_cast_project);


        listView = (PullToRefreshListView) findViewById(R.id.lv);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (LinearLayout) findViewById(R.id.iv_back);
        titleView.setText(getString(R.string.all_hascast_project));

        // Read before the first request because the request URL embeds it; when no value is
        // stored, the given default is used.
        gpId = PrefsHelper.getPersonalString(this, "gpId", "");
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new CastProjectRefreshListener(this));
        listView.setOnItemClickListener(new ProjectItemClickListener(this));
        backButton.setOnClickListener(this);


        // With gpId "42", this requests .../gps/gps/42/project?&limit=10&offset=0.
        requestProjects("https://api.example/apiV1/gps/gps/" + gpId + "/project?&limit=10&offset=0");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    final void requestProjects(String url) {
        LoadingDialogHelper.showLoading(this);

        ApiClient.get()
                .url(url)
                .build()
                .execute(new ProjectListLoadCallback(this));
    }

    /**
     * off is appended as given, so "20" gives ...&limit=10&offset=20.
     */
    final void loadMoreProjects(String off) {
        LoadingDialogHelper.showLoading(this);

        ApiClient.get()
                .url("https://api.example/apiV1/gps/gps/" + gpId + "/project?&limit=10&offset=" + off)
                .build()
                .execute(new ProjectListMoreCallback(this));
    }
}
