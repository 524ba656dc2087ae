/*
 * Shows news for the project saved in personal preferences as page 3 of a
 * WrapContentHeightViewPager. onCreateView inflates and registers the page, then sends the project
 * news request with a loading dialog. List item clicks and container clicks go to listener objects
 * that keep this fragment.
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

public class PdNewsFragment extends Fragment {
    ListView pdNewsListView;
    private LinearLayout pdNewsContainer;
    List<NewsBean.DataBean> pdNewsItems;
    private String projectId;
    private WrapContentHeightViewPager pager;

    /**
     * The pager must come from this constructor, since onCreateView calls addPageView on it
     * without a null check.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public PdNewsFragment(WrapContentHeightViewPager pager) {
        this.pager = pager;
    }
    public PdNewsFragment(){

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pd_news, container, false);
        pdNewsListView = (ListView) rootView.findViewById(R.id.lv_pd_news);
        pdNewsContainer=(LinearLayout) rootView.findViewById(R.id.ll);
        // Makes the container respond to touches so PdNewsClickListener receives its clicks.
        pdNewsContainer.setClickable(true);

        pager.addPageView(rootView, 3);
        // Same preference key as PdFinanceFragment and PdOperationFragment, so all three pages
        // load data for the same project.
        projectId = PrefsHelper.getPersonalString(getActivity(), "projectId", "");
        loadProjectNews("https://api.investapp.example/appApiV1/gps/news?projectId=" + projectId);
        pdNewsListView.setOnItemClickListener(new PdNewsItemClickListener(this));
        pdNewsContainer.setOnClickListener(new PdNewsClickListener(this));

        return rootView;
    }

    private void loadProjectNews(String url) {
        LoadingDialogHelper.showLoading(getActivity());
        ApiClient.get().url(url)
                .build()
                .execute(new PdNewsLoadCallback(this));

    }
    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, not only once in onCreateView, so the list never keeps focus
        // after the fragment comes back.
        pdNewsListView.setFocusableInTouchMode(false);
        pdNewsListView.setFocusable(false);
    }
}
