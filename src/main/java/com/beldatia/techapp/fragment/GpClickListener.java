/*
 * Handles a tap on a row of the investment fragment's GP list. It saves that row's gpId in the
 * per-user preferences through PrefsHelper, then opens QingSongFundActivity with the same id as
 * the "gpId" extra.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.activity.QingSongFundActivity;
import com.beldatia.techapp.util.PrefsHelper;

/**
 * GP列表点击监听
 */
class GpClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes gplists directly, so gplists must still hold the rows the adapter
        // shows.
        PrefsHelper.putPersonalString(fragment.getActivity(), "gpId", fragment.gplists.get(position).getGpId());

        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), QingSongFundActivity.class);
        intent.putExtra("gpId", fragment.gplists.get(position).getGpId());
        fragment.startActivity(intent);

    }

    /**
     * The fragment that owns gplists and starts the activity.
     */
    final MyInvestmentFragment fragment;

    GpClickListener(MyInvestmentFragment fragment)
    {
        this.fragment = fragment;
    }
}
