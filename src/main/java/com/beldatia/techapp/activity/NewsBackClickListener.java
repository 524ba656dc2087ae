package com.beldatia.techapp.activity;

import android.view.View;

/**
 * The back button closes the news screen.
 */
class NewsBackClickListener implements View.OnClickListener {

    final QingSongNewsActivity activity;

    NewsBackClickListener(QingSongNewsActivity qingsongnewsactivity) {
        super();
        activity = qingsongnewsactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
