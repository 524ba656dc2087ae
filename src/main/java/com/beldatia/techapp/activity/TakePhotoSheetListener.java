/*
 * Action-sheet handler that always calls the activity's takePhoto, ignoring which item index was
 * chosen.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.view.ActionSheetDialog;

class TakePhotoSheetListener implements ActionSheetDialog.CustomersSelectListener {
    TakePhotoSheetListener(CustomersInformationActivity activity) {
        this.activity = activity;
    }

    final CustomersInformationActivity activity;

    @Override
    public void onClick(int which) {
        activity.takePhoto();
    }
}
