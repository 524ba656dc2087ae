/*
 * Shows the first page of a GP's invested projects inside an outer WrapContentHeightViewPager and
 * opens AllHasCastProjectActivity for the full list. onCreateView inflates the layout, registers
 * the root view with the pager at index 1, reads gpId from PrefsHelper and starts the request,
 * whose callback gets a reference to this fragment. The see-all click passes the projectList
 * field, as it stands at click time, to the activity as a Serializable extra.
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
import com.beldatia.techapp.activity.AllHasCastProjectActivity;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

import java.io.Serializable;
import java.util.List;

public class AllHasCastProjectFragment extends Fragment implements View.OnClickListener
{
    ListView projectListView;
    private WrapContentHeightViewPager viewPager;
    private LinearLayout seeAllLayout;
    List<QingSongJiJinBean.ProjectListBean> projectList;
    private String tag = "allHasCastProjectFragment";
    private String gpId;

    public AllHasCastProjectFragment(){

    }
    /**
     * The view pager is set through this constructor; an instance that the system recreates takes
     * the pager it is added to in onCreateView.
     */
    @SuppressLint({ "NewApi", "ValidFragment" })
    public AllHasCastProjectFragment(WrapContentHeightViewPager viewPager){
        this.viewPager=viewPager;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_all_has_cast_project, container, false);
        // A fragment built through the no-argument constructor falls back to its container, which
        // must then be a WrapContentHeightViewPager or the cast throws ClassCastException.
        if (viewPager == null) viewPager = (WrapContentHeightViewPager) container;
        projectListView = (ListView) view.findViewById(R.id.lv_all_has_cast);
        seeAllLayout = (LinearLayout) view.findViewById(R.id.ll_see_all);
        viewPager.addPageView(view, 1);
        projectListView.setOnItemClickListener(new ProjectItemClickListener(AllHasCastProjectFragment.this));
        gpId = PrefsHelper.getPersonalString(getActivity(), "gpId", "");
        // limit=10&offset=0 asks for the first ten projects only; the see-all screen receives the
        // list this fragment holds rather than making its own query here.
        String url= "https://service.example/techappApiV1/gps/gps/" + gpId + "/project?limit=10&offset=0";
        loadProjects(url);

        seeAllLayout.setOnClickListener(this);
        return  view;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();

        switch (view.getId()){
            case R.id.ll_see_all:
                intent.setClass(getActivity(), AllHasCastProjectActivity.class);
                intent.putExtra("projectList",(Serializable)projectList);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume makes the list non-focusable, in touch mode too, so it does not take focus
        // when the page comes back.
        projectListView.setFocusableInTouchMode(false);
        projectListView.setFocusable(false);
    }

    private void loadProjects(String url){

        //等待效果
        LoadingDialogHelper.showLoading(getActivity());
        // The loading dialog is shown before the request is queued; this method does not hide it.
        ApiClient.get().url(url).build().execute(new  AllHasCastProjectLoadCallback(AllHasCastProjectFragment.this));
    }

}
