/*
 * Rebuilds both lists of the investment fragment on the UI thread from gplists and myProjectLists,
 * reaching the fragment through the ProductInfoCallback it holds. It first chooses between the
 * empty layout and the list content. It then gives each ListView a new adapter and fixes the
 * list's height to the total of its rows.
 */
package com.beldatia.techapp.fragment;

import android.view.View;

import com.beldatia.techapp.adapter.ParticipateSummaryAdapter;
import com.beldatia.techapp.adapter.ProductGpPreviewAdapter;
import com.beldatia.techapp.util.CommonUtils;

/**
 * 更新列表适配器
 */
class MyInvestmentListUpdater implements Runnable {
    @Override
    public void run()
    {
        // The fragment may have left its activity before the reply came.
        if (outer.fragment.getActivity() == null) return;
        // Both lists empty shows only the empty layout. If either has rows, the content shows, and
        // each section title shows only when its own list has rows.
        if ((outer.fragment.gplists.size() == 0) && (outer.fragment.myProjectLists.size() == 0))
        {
            outer.fragment.empty_layout.setVisibility(View.VISIBLE);
            outer.fragment.frag_myinvest_list_content.setVisibility(View.GONE);
        } else
        {
            outer.fragment.frag_myinvest_list_content.setVisibility(View.VISIBLE);
            outer.fragment.found_of_founds_gp_title.setVisibility(outer.fragment.gplists.size() != 0 ? View.VISIBLE : View.GONE);
            outer.fragment.found_of_founds_project_title.setVisibility(outer.fragment.myProjectLists.size() != 0 ? View.VISIBLE : View.GONE);
            outer.fragment.frag_myinvest_list_content.setVisibility(View.VISIBLE);
            outer.fragment.empty_layout.setVisibility(View.GONE);
        }
        // New adapters are made on every run, so each run shows the lists' current contents.
        outer.fragment.castGPAdapter = new ProductGpPreviewAdapter(outer.fragment.getActivity(), outer.fragment.gplists);
        outer.fragment.gpListView.setAdapter(outer.fragment.castGPAdapter);
        // Sets the list's height to the sum of its measured rows plus dividers, so every row is
        // laid out at once.
        CommonUtils.measureListViewHeight(outer.fragment.gpListView, outer.fragment.getActivity());

        outer.fragment.participateAdapter = new ParticipateSummaryAdapter(outer.fragment.getActivity(), outer.fragment.myProjectLists);
        outer.fragment.projectListView.setAdapter(outer.fragment.participateAdapter);
        CommonUtils.measureListViewHeight(outer.fragment.projectListView, outer.fragment.getActivity());
    }

    /**
     * The callback whose fragment field gives access to the lists and views.
     */
    final ProductInfoCallback outer;

    MyInvestmentListUpdater(ProductInfoCallback outer)
    {
        this.outer = outer;
    }
}
