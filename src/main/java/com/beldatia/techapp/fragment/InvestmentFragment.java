/*
 * Builds a GP's investment summary page, with text fields, two entry rows and an inner tabbed
 * pager, all placed as page 0 of an outer WrapContentHeightViewPager. onCreateView runs initViews,
 * initPager and bindClickListeners in that order, then reads gpId from PrefsHelper and requests
 * the GP record with a callback that holds this fragment. The list fields are package-visible and
 * read by onClick when a row is tapped, so each activity receives whatever those lists hold at
 * that moment; investments starts as an empty list, and the other four start as null.
 */
package com.beldatia.techapp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.activity.HistoryInvestmentActivity;
import com.beldatia.techapp.activity.InvestmentStyleActivity;
import com.beldatia.techapp.adapter.InvestmentFragAdapter;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.InvestmentPagerSlidingTab;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

import java.util.ArrayList;

public class InvestmentFragment extends Fragment implements View.OnClickListener {

    WrapContentHeightViewPager tabViewPager;
    TextView fundSizeText, projectCountText, exitCountText, keyProjectsText;
    TextView followOnRateText;
    private LinearLayout historyInvestmentLayout, investmentStyleLayout;

    ArrayList<QingSongJiJinBean.InvestmentsBean> investments = new ArrayList<>();
    ArrayList<QingSongJiJinBean.IndustryCountListBean> industryCountList;
    ArrayList<QingSongJiJinBean.YearCountListBean> yearCountList;
    ArrayList<QingSongJiJinBean.PhaseCountListBean> phaseCountList;
    ArrayList<QingSongJiJinBean.AmountDistributionListBean> amountDistributionList;
    private InvestmentPagerSlidingTab indicatorTab;
    private String gpId;
    private String tag = "InvestmentFragment";
    private WrapContentHeightViewPager viewPager;


    public InvestmentFragment() {

    }

    /**
     * This constructor supplies the outer pager that initPager registers with; an instance that
     * the system recreates takes the pager it is added to in onCreateView.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public InvestmentFragment(WrapContentHeightViewPager viewPager) {

        this.viewPager = viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_investment, container, false);
        // A fragment built without the pager argument falls back to its container, which must then
        // be a WrapContentHeightViewPager or the cast throws ClassCastException.
        if (viewPager == null) viewPager = (WrapContentHeightViewPager) container;
        initViews(view);
        initPager(view);
        // Listeners are bound after initViews because bindClickListeners uses the two layouts it
        // finds; the reverse order would throw NullPointerException.
        bindClickListeners();

        gpId = PrefsHelper.getPersonalString(getActivity(), "gpId", "");
        String url = "https://service.example/techappApiV1/gps/gps/" + gpId;

        //加载投资数据
        loadInvestmentData(url);

        return view;
    }

    private void bindClickListeners() {
        historyInvestmentLayout.setOnClickListener(this);
        investmentStyleLayout.setOnClickListener(this);
    }

    //初始化控件
    private void initViews(View view) {
        fundSizeText = (TextView) view.findViewById(R.id.tv_paper_profit);
        projectCountText = (TextView) view.findViewById(R.id.tv_fund_size);
        followOnRateText = (TextView) view.findViewById(R.id.tv_history_investment);
        exitCountText = (TextView) view.findViewById(R.id.tv_quit_project);
        keyProjectsText = (TextView) view.findViewById(R.id.tv_after_project);
        historyInvestmentLayout = (LinearLayout) view.findViewById(R.id.ll_history_investment);
        investmentStyleLayout = (LinearLayout) view.findViewById(R.id.ll_investment_style);
    }

    //初始化pagerView
    private void initPager(View view) {
        indicatorTab = (InvestmentPagerSlidingTab) view.findViewById(R.id.indicatorTab_investment);
        tabViewPager = (WrapContentHeightViewPager) view.findViewById(R.id.viewPager_investment);
        // The inner adapter gets the activity's FragmentManager rather than this fragment's child
        // manager, plus the inner pager itself.
        tabViewPager.setAdapter(new InvestmentFragAdapter(getActivity().getSupportFragmentManager(), tabViewPager));
        indicatorTab.setViewPager(tabViewPager);
        // Keeping three pages on each side of the current tab alive means nearby tabs are not
        // destroyed and rebuilt as the user swipes between them.
        tabViewPager.setOffscreenPageLimit(3);
        // Page changes are observed through the indicator tab, which setViewPager linked to
        // tabViewPager, rather than on the pager directly.
        indicatorTab.setOnPageChangeListener(new InvestmentPageChangeListener(InvestmentFragment.this));
        // This fragment's root view is added as page 0 of the outer pager, while tabViewPager
        // handles the inner tabs.
        viewPager.addPageView(view, 0);
    }

    //响应所有投资pageView中的点击事件
    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        // Views other than the two rows fall to the default branch and start nothing, leaving the
        // new Intent unused.
        switch (view.getId()) {

            case R.id.ll_history_investment:
                intent.setClass(getActivity(), HistoryInvestmentActivity.class);
                intent.putExtra("investment", investments);
                startActivity(intent);
                break;

            case R.id.ll_investment_style:
                intent.setClass(getActivity(), InvestmentStyleActivity.class);
                // Each extra key must match the key the receiving activity reads; the ArrayLists
                // go as Serializable extras, and a list that is still null is sent as null.
                intent.putExtra("yearCountListBeans", yearCountList);
                intent.putExtra("industryCountListBeans", industryCountList);
                intent.putExtra("gpId", gpId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    //请求投资数据
    private void loadInvestmentData(String url) {

        //等待效果
        LoadingDialogHelper.showLoading(getActivity());

        // The dialog shown just above stays up after this call returns; this method does not hide
        // it.
        ApiClient.get().url(url).build().execute(new InvestmentDataCallback(InvestmentFragment.this));

    }
}
