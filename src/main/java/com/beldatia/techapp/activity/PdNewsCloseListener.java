/*
 * Finishes the news activity when the attached view is clicked, closing that screen.
 */
package com.beldatia.techapp.activity;

import android.view.View;

class PdNewsCloseListener implements View.OnClickListener {
    final PdNewsActivity activity;

    PdNewsCloseListener(PdNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
