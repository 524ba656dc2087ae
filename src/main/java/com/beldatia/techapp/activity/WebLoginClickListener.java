/*
 * Opens LoginActivity from WebViewActivity and finishes the web view, so leaving login does not
 * return to that page.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.view.View;

class WebLoginClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebLoginClickListener(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
