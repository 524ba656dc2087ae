/*
 * Click handler that opens AllRelatedNewsActivity from the related-news fragment and passes the
 * fragment's industryId as an extra under ApiKeys.industryIdKey.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;

import com.beldatia.techapp.activity.AllRelatedNewsActivity;
import com.beldatia.techapp.apps.ApiKeys;

class AllRelatedNewsClickListener implements View.OnClickListener {
    final RelatedNewsFragment fragment;

    AllRelatedNewsClickListener(RelatedNewsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Set to a fresh Intent on each click and read only inside onClick.
     */
    private Intent intent;

    @Override
    public void onClick(View v) {
        intent = new Intent();
        intent.setClass(fragment.getActivity(), AllRelatedNewsActivity.class);
        intent.putExtra(ApiKeys.industryIdKey, fragment.industryId);
        fragment.startActivity(intent);
    }
}
