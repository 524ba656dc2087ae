/*
 * Click handler that opens AllFinancingEventActivity and passes the fragment's industryId under
 * ApiKeys.industryIdKey.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;

import com.beldatia.techapp.activity.AllFinancingEventActivity;
import com.beldatia.techapp.apps.ApiKeys;

class FinancingEventClickListener implements View.OnClickListener {
    final FinancingEventFragment fragment;

    FinancingEventClickListener(FinancingEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), AllFinancingEventActivity.class);
        // industryId is read at click time, so any change made after this listener was created is
        // the value sent.
        intent.putExtra(ApiKeys.industryIdKey, fragment.industryId);
        fragment.startActivity(intent);
    }
}
