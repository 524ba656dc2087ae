/*
 * Shows a fund's news in a pull-to-refresh list, ten items per request, keyed by the gpId that
 * QingSongFundActivity stores in the personal prefs. onCreate wires refresh, item-click and back
 * listeners that hold this activity, then loads offset 0. loadNews sends its reply to
 * QingSongNewsListCallback with the loading dialog; loadMoreNews sends later offsets to
 * QingSongNewsMoreCallback without the dialog.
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
 * 基金新闻：十条一页，上下拉刷新，点一条打开网页。
 */
public class QingSongNewsActivity extends BaseActivity {
    PullToRefreshListView refreshListView;
    ListView listView;
    List<NewsBean.DataBean> news;
    List<NewsBean.DataBean> loadedNews;
    int page = 0;
    String gpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_finance_event_project);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.fund_news);
        // If no gpId has been saved, the empty default is still sent in the URL.
        gpId = PrefsHelper.getPersonalString(this, "gpId", "");
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv);
        listView = refreshListView.getRefreshableView();
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new QingSongNewsRefreshListener(this));
        listView.setOnItemClickListener(new QingSongNewsItemClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener(new NewsBackClickListener(this));
        loadNews(newsUrl("0"));
    }

    private String newsUrl(String offset) {
        return "https://api.example/techappApiV1/gps/news?gpId=" + gpId + "&limit=10&offset=" + offset;
    }

    /**
     * Takes a full URL rather than an offset; onCreate passes the offset-0 URL.
     */
    final void loadNews(String url) {
        LoadingDialogHelper.showLoading(this);
        ApiClient.get().url(url).build().execute(new QingSongNewsListCallback(this));
    }

    final void loadMoreNews(String offset) {
        ApiClient.get().url(newsUrl(offset)).build().execute(new QingSongNewsMoreCallback(this));
    }
}
