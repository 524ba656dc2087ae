/*
 * Lists a GP's own projects and adds its layout as page 0 of an outer WrapContentHeightViewPager.
 * onCreateView finds the list, divider and empty layout, reads gpId from PrefsHelper and requests
 * the same gp URL that InvestmentFragment uses, with a callback that holds this fragment; the
 * pager page and the item click listener are wired after the request has started.
 */
package com.beldatia.techapp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.beldatia.techapp.R;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

import java.util.ArrayList;

public class MotherFundProjectFragment extends Fragment {

    ListView motherFundListView;
    private WrapContentHeightViewPager viewPager;
    ArrayList<QingSongJiJinBean.MyProjectListBean> projectList;
    RelativeLayout emptyLayout;
    View divider;
    private String gpId;

    @SuppressLint({"NewApi", "ValidFragment"})
    public MotherFundProjectFragment(WrapContentHeightViewPager viewPager) {

        this.viewPager = viewPager;
    }

    public MotherFundProjectFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mother_fund_project, container, false);
        // A fragment built without the pager argument falls back to its container, which must then
        // be a WrapContentHeightViewPager or the cast throws ClassCastException.
        if (viewPager == null) viewPager = (WrapContentHeightViewPager) container;
        motherFundListView = (ListView) view.findViewById(R.id.lv_mother_fund);
        divider = view.findViewById(R.id.view);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_layout);
        gpId = PrefsHelper.getPersonalString(getActivity(), "gpId", "");
        String url = "https://service.example/techappApiV1/gps/gps/" + gpId;

        loadProjects(url);
        viewPager.addPageView(view, 0);

        motherFundListView.setOnItemClickListener(new MotherFundItemClickListener(MotherFundProjectFragment.this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume makes the list non-focusable, in touch mode too, so it does not take focus
        // when the page returns.
        motherFundListView.setFocusableInTouchMode(false);
        motherFundListView.setFocusable(false);

    }

    /**
     * Unlike the other loaders in these fragments, this one shows no loading dialog and is public,
     * so other code can trigger a reload with any URL.
     */
    public void loadProjects(String url) {

        ApiClient.get().url(url).build().execute(new MotherFundProjectCallback(MotherFundProjectFragment.this));

    }
}
