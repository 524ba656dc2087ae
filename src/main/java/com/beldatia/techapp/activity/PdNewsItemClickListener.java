/*
 * Opens NewWebViewActivity for the tapped news row, passing that item's title and link as the
 * title and url extras.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PdNewsItemClickListener implements AdapterView.OnItemClickListener {

    final PdNewsActivity activity;

    PdNewsItemClickListener(PdNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent newWebIntent = new Intent();
        newWebIntent.setClass(activity, NewWebViewActivity.class);
        // The tapped position is one ahead of the news index, so row 1 opens news item 0.
        newWebIntent.putExtra("title", activity.news.get(position - 1).getInfoTitle());
        newWebIntent.putExtra("url", activity.news.get(position - 1).getLink());
        activity.startActivity(newWebIntent);
    }
}
