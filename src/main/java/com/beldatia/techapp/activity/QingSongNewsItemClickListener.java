package com.beldatia.techapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.bean.NewsBean;

/**
 * Opens the tapped news item in a web view, passing its title and link.
 */
class QingSongNewsItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final QingSongNewsActivity activity;

    QingSongNewsItemClickListener(QingSongNewsActivity qingsongnewsactivity) {
        super();
        activity = qingsongnewsactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent();
        intent.setClass(activity, NewWebViewActivity.class);
        // The pull-to-refresh header is row 0, so row i shows news item i - 1.
        intent.putExtra("title", ((NewsBean.DataBean)activity.news.get(i - 1)).getInfoTitle());
        intent.putExtra("url", ((NewsBean.DataBean)activity.news.get(i - 1)).getLink());
        activity.startActivity(intent);
    }
}
