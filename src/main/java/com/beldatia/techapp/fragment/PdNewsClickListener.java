/*
 * Click handler that opens PdNewsActivity from the news fragment's activity and passes no extras.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;

import com.beldatia.techapp.activity.PdNewsActivity;

class PdNewsClickListener implements View.OnClickListener {
    final PdNewsFragment fragment;

    PdNewsClickListener(PdNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), PdNewsActivity.class));
    }
}
