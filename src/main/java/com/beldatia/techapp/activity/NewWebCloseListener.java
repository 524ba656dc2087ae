/*
 * Closes the web view screen when the attached view is clicked, by finishing the activity it was
 * built with.
 */
package com.beldatia.techapp.activity;

import android.view.View;

class NewWebCloseListener implements View.OnClickListener {
    final NewWebViewActivity activity;

    NewWebCloseListener(NewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
