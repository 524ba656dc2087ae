/*
 * Starts the APK download for UpdateActivity. It clears downloadAllowed, hides the confirm button,
 * shows the prompt area with the progress bar reset, deletes any earlier file named apkFileName in
 * the public Downloads folder, then calls downloadApk with the update's download URL.
 */
package com.beldatia.techapp.activity;

import android.os.Environment;
import android.view.View;

import java.io.File;

class UpdateDownloadClickListener implements View.OnClickListener {

    final UpdateActivity activity;

    UpdateDownloadClickListener(UpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadAllowed = false;
        activity.confirmButton.setVisibility(View.INVISIBLE);
        activity.promptLayout.setVisibility(View.VISIBLE);
        activity.progressBar.reset();
        // Remove an earlier download of the same file before downloading again
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), activity.apkFileName);
        if(file.exists())
            file.delete();
        UpdateActivity.downloadApk(activity, activity.updateEntity.getDownload_url());
    }
}
