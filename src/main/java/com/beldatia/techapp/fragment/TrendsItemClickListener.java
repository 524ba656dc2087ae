/*
 * Item click handler for the trends list. It opens LocalLifeActivity for the clicked industry,
 * passing that industry's id under ApiKeys.industryIdKey.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.activity.LocalLifeActivity;
import com.beldatia.techapp.apps.ApiKeys;

class TrendsItemClickListener implements AdapterView.OnItemClickListener {
    final TrendsFragment fragment;

    TrendsItemClickListener(TrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), LocalLifeActivity.class);
        // The position indexes industryTrends, which must match the list behind the adapter.
        intent.putExtra(ApiKeys.industryIdKey, fragment.industryTrends.get(position).getIndustryId());
        fragment.startActivity(intent);
    }
}
