/*
 * Opens the tapped news item of a PdNewsFragment in NewWebViewActivity, passing its title and link
 * as the "title" and "url" extras.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.activity.NewWebViewActivity;

class PdNewsItemClickListener implements AdapterView.OnItemClickListener {
    final PdNewsFragment fragment;

    PdNewsItemClickListener(PdNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), NewWebViewActivity.class);
        // The position indexes pdNewsItems directly, so that list must line up with the rows on
        // screen.
        intent.putExtra("title", fragment.pdNewsItems.get(position).getInfoTitle());
        intent.putExtra("url", fragment.pdNewsItems.get(position).getLink());
        fragment.startActivity(intent);
    }
}
