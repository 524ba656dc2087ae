/*
 * Shows the financing list of the project whose id is saved in personal preferences, as page 0 of
 * a WrapContentHeightViewPager. onCreateView inflates the page, registers it with the pager and
 * requests the project record with a loading dialog. PdFinanceLoadCallback then handles the
 * response, holding this fragment.
 */
package com.beldatia.techapp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.bean.PdFinaceBean;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

import java.util.ArrayList;

public class PdFinanceFragment extends Fragment {
    ListView financeListView;
    ArrayList<PdFinaceBean> finances;
    private String projectId;
    private WrapContentHeightViewPager pager;

    /**
     * onCreateView uses the pager with no fallback, so the fragment must be built with this
     * constructor; the no-argument one leaves pager null.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public PdFinanceFragment(WrapContentHeightViewPager pager) {
        this.pager = pager;
    }
    public PdFinanceFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pd_finance, container, false);
        financeListView = (ListView) rootView.findViewById(R.id.lv_pd_finance);
        pager.addPageView(rootView,0);
        // Empty when no projectId is saved, which yields a request to the projects path with no
        // id.
        projectId = PrefsHelper.getPersonalString(getActivity(), "projectId", "");
        loadFinance("https://api.investapp.example/appApiV1/gps/projects/" + projectId);
        return rootView;
    }
    private void loadFinance(String url) {
        LoadingDialogHelper.showLoading(getActivity());
        ApiClient.get().url(url)
                .build()
                .execute(new PdFinanceLoadCallback(this));
    }
}
