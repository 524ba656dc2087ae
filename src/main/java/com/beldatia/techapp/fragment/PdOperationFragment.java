/*
 * Shows a list view for the project saved in personal preferences as page 2 of a
 * WrapContentHeightViewPager, and opens OperationDataActivity when its ll_1 container is tapped.
 * It sends the same project-record request as PdFinanceFragment but shows no loading dialog, and
 * PdOperationLoadCallback handles the response with this fragment.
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
import android.widget.ListView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.activity.OperationDataActivity;
import com.beldatia.techapp.bean.ProjectDetailsBean;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

import java.util.List;

public class PdOperationFragment extends Fragment implements View.OnClickListener {
    ListView operationListView;
    private LinearLayout operationContainer;
    List<ProjectDetailsBean.MilestonesBean> milestones;
    private String projectId;
    private WrapContentHeightViewPager pager;

    /**
     * As in the other project pages, the pager must come from this constructor, because
     * onCreateView calls it without checking for null.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public PdOperationFragment(WrapContentHeightViewPager pager) {
        this.pager = pager;
    }
    public PdOperationFragment(){

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_pd_operation, container, false);
        operationListView = (ListView) rootView.findViewById(R.id.lv_pd_operation);
        operationContainer=(LinearLayout) rootView.findViewById(R.id.ll_1);
        pager.addPageView(rootView,2);
        // Empty when no projectId is saved, so the request then targets the projects path with no
        // id.
        projectId = PrefsHelper.getPersonalString(getActivity(), "projectId", "");
        loadOperation("https://api.investapp.example/appApiV1/gps/projects/" + projectId);
        operationContainer.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only ll_1 is registered with this listener; the activity starts with no extras, so it
        // receives no project id from here.
        switch (v.getId()) {
            case R.id.ll_1:
                startActivity(new Intent(getActivity(), OperationDataActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume so the list stays non-focusable each time the fragment returns.
        operationListView.setFocusableInTouchMode(false);
        operationListView.setFocusable(false);
    }

    private void loadOperation(String url) {
        ApiClient.get().url(url)
                .build()
                .execute(new PdOperationLoadCallback(this));
    }
}
