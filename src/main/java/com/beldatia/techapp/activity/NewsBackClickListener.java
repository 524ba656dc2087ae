/*
 * Finishes QingSongNewsActivity on any click of the view it is attached to, returning to the
 * previous screen.
 */
package com.beldatia.techapp.activity;

import android.view.View;

class NewsBackClickListener implements View.OnClickListener {

    final QingSongNewsActivity activity;

    NewsBackClickListener(QingSongNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
