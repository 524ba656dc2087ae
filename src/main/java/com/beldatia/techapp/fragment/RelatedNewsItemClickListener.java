/*
 * Item click handler for the related news list. It opens NewWebViewActivity with the clicked
 * item's link under the key "url".
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.activity.NewWebViewActivity;

class RelatedNewsItemClickListener implements AdapterView.OnItemClickListener {
    final RelatedNewsFragment fragment;

    RelatedNewsItemClickListener(RelatedNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), NewWebViewActivity.class);
        // position indexes newsData, which is the same list RelatedNewsLoadCallback gives to the
        // adapter, so rows and entries line up.
        intent.putExtra("url", fragment.newsData.get(position).link);
        fragment.startActivity(intent);
    }
}
