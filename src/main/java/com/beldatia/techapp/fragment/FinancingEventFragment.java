/*
 * Loads the financing events of one industry and adds its layout as page 0 of an outer
 * WrapContentHeightViewPager. The pager and industry id come from the two-argument constructor or,
 * when missing, from the container and from the activity's intent extra under
 * ApiKeys.industryIdKey. onCreateView builds the request URL from that id, shows a loading dialog
 * and starts the request with a callback that holds this fragment, then finds the list and wires
 * the more button to a click listener that also gets this fragment.
 */
package com.beldatia.techapp.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.view.NoRecyListView;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FinancingEventFragment extends Fragment {

    NoRecyListView listView;
    private WrapContentHeightViewPager viewPager;
    private LinearLayout moreLayout;
    String industryId;

    /**
     * When the system recreates the fragment, onCreateView takes the pager it is added to and the
     * industry id of the activity's intent.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public FinancingEventFragment(WrapContentHeightViewPager viewPager, String industryId) {

        this.viewPager = viewPager;
        this.industryId = industryId;

    }
    public FinancingEventFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_financingevent, container, false);
        if (viewPager == null) viewPager = (WrapContentHeightViewPager) container;
        // getActivity() must be non-null here; if the intent lacks the extra, industryId stays
        // null and string concatenation puts the text null into the URL.
        if (industryId == null) industryId = getActivity().getIntent().getStringExtra(ApiKeys.industryIdKey);

        String url = "https://service.example/techappApiV1/gps/investments/industrys/" + industryId;
        loadEvents(url);

        listView = (NoRecyListView) view.findViewById(R.id.lv);
        // The list is made non-focusable so it does not take focus away from the rest of the page.
        listView.setFocusable(false);
        moreLayout= (LinearLayout) view.findViewById(R.id.ll_more);

        viewPager.addPageView(view,0);
        moreLayout.setOnClickListener(new FinancingEventClickListener(FinancingEventFragment.this));
        return view;
    }

    private void loadEvents(String url) {

        //等待效果
        LoadingDialogHelper.showLoading(getActivity());

        ApiClient.get().url(url).build().execute(new FinancingEventCallback(FinancingEventFragment.this));

    }

    @Override
    public void onResume() {
        super.onResume();


    }
}
