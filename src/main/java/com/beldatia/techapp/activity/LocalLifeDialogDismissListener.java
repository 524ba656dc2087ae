/*
 * Click listener that closes the AlertDialog passed to it and does nothing else on the click.
 */
package com.beldatia.techapp.activity;

import android.app.AlertDialog;
import android.view.View;

class LocalLifeDialogDismissListener implements View.OnClickListener {
    final LocalLifeActivity activity;
    final AlertDialog dialog;

    LocalLifeDialogDismissListener(LocalLifeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
