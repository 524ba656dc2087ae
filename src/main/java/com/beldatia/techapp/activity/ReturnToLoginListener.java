/*
 * Dialog button handler that opens the login screen and finishes the main activity, so back does
 * not return to it. Every button does the same, since which is ignored.
 */
package com.beldatia.techapp.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ReturnToLoginListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ReturnToLoginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
