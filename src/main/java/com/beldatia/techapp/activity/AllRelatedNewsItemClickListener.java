/*
 * Opens the tapped related-news item in NewWebViewActivity, passing the item's link as the "url"
 * extra.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AllRelatedNewsItemClickListener implements AdapterView.OnItemClickListener {
    AllRelatedNewsItemClickListener(AllRelatedNewsActivity activity) {
        this.activity = activity;
    }

    final AllRelatedNewsActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), NewWebViewActivity.class);
        // The index is shifted by one: tapping position 1 opens newsList entry 0, so the list must
        // show exactly one row before the first news item.
        intent.putExtra("url", activity.newsList.get(position - 1).link);
        activity.startActivity(intent);
    }
}
