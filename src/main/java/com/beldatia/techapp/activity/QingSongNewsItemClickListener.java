/*
 * Opens NewWebViewActivity for a tapped news row, passing that item's title and link as the
 * "title" and "url" extras, both read from the activity's news list.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QingSongNewsItemClickListener implements AdapterView.OnItemClickListener {

    final QingSongNewsActivity activity;

    QingSongNewsItemClickListener(QingSongNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity, NewWebViewActivity.class);
        // The pull-to-refresh header is row 0, so row position shows news item position - 1.
        intent.putExtra("title", activity.news.get(position - 1).getInfoTitle());
        // The same offset applies here: tapping row 3 opens news item 2.
        intent.putExtra("url", activity.news.get(position - 1).getLink());
        activity.startActivity(intent);
    }
}
