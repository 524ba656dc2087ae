/*
 * Shows the news list for the gp id saved in personal preferences as one page of a
 * WrapContentHeightViewPager. onCreateView inflates the page, registers it with the pager at index
 * 2 and sends the news request with a loading dialog. Item and container clicks go to listener
 * objects that hold this fragment.
 */
package com.beldatia.techapp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.bean.NewsBean;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

import java.util.List;

public class NewsFragment extends Fragment {
    ListView newsListView;
    private LinearLayout newsContainer;
    List<NewsBean.DataBean> newsItems;
    private String gpId;
    private WrapContentHeightViewPager pager;

    /**
     * Takes the pager directly; Android uses the no-argument constructor when it recreates the
     * fragment, and in that case onCreateView falls back to the container.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public NewsFragment(WrapContentHeightViewPager pager) {
        this.pager = pager;
    }

    public NewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);
        // Without a pager from the constructor, the container must itself be a
        // WrapContentHeightViewPager, or this cast throws.
        if (pager == null) pager = (WrapContentHeightViewPager) container;
        newsListView = (ListView) rootView.findViewById(R.id.lv_news);
        newsContainer = (LinearLayout) rootView.findViewById(R.id.ll);
        pager.addPageView(rootView, 2);
        // An absent gpId gives an empty string, so the request is still sent with an empty
        // parameter.
        gpId = PrefsHelper.getPersonalString(getActivity(), "gpId", "");
        loadNews("https://api.investapp.example/appApiV1/gps/news?gpId=" + gpId);
        newsListView.setOnItemClickListener(new NewsItemClickListener(this));
        newsContainer.setOnClickListener(new NewsMoreClickListener(this));
        return rootView;
    }

    private void loadNews(String url) {
        LoadingDialogHelper.showLoading(getActivity());
        ApiClient.get().url(url).build().execute(new NewsLoadCallback(this));
    }
}
