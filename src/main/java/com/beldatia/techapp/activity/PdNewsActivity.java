/*
 * Shows a project's news in a pull-to-refresh list, ten items per request. onCreate takes the
 * project id that ProjectDetailsActivity stored in the personal prefs. It wires refresh,
 * item-click and back listeners that each hold this activity, then loads offset 0. loadNews
 * fetches from a full URL for PdNewsListCallback; loadMoreNews builds the URL from an offset for
 * PdNewsMoreCallback. Both show the loading dialog first.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.NewsBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 项目新闻：十条一页，上下拉刷新，点一条打开网页。
 */
public class PdNewsActivity extends BaseActivity {
    PullToRefreshListView refreshListView;
    ListView listView;
    List<NewsBean.DataBean> news;
    List<NewsBean.DataBean> moreNews;
    /**
     * Starts at 0, as the first request asks for offset 0.
     */
    int page = 0;
    String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_finance_event_project);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.project_news);
        projectId = PrefsHelper.getPersonalString(this, "projectId", "");
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv);
        listView = refreshListView.getRefreshableView();
        // BOTH lets the list be pulled from the top and from the bottom, and both pulls reach the
        // one refresh listener.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new PdNewsRefreshListener(this));
        listView.setOnItemClickListener(new PdNewsItemClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new PdNewsCloseListener(this));
        loadNews(newsUrl("0"));
    }

    private String newsUrl(String offset) {
        // The offset string goes into the URL exactly as given, with the page size fixed at 10.
        return "https://app.example/techappApiV1/gps/news?projectId=" + projectId + "&limit=10&offset=" + offset;
    }

    final void loadNews(String url) {
        LoadingDialogHelper.showLoading(this);
        ApiClient.get().url(url).build().execute(new PdNewsListCallback(this));
    }

    final void loadMoreNews(String offset) {
        LoadingDialogHelper.showLoading(this);
        ApiClient.get().url(newsUrl(offset)).build().execute(new PdNewsMoreCallback(this));
    }
}
