/*
 * Action-sheet handler that always opens the activity's gallery picker, whatever item index it is
 * given.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.view.ActionSheetDialog;

class PickPhotoSheetListener implements ActionSheetDialog.CustomersSelectListener {
    PickPhotoSheetListener(CustomersInformationActivity activity) {
        this.activity = activity;
    }

    final CustomersInformationActivity activity;

    @Override
    public void onClick(int which) {
        activity.pickFromGallery();
    }
}
