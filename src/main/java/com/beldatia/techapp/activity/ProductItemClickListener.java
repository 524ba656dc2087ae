/*
 * Downloads the tapped document as a PDF into the external storage Download folder. It sets the
 * activity's pdfName and the shared downloadedPath, then starts the activity's DownloadTask with
 * the document URL. The tap is dropped when storage is not mounted or when the title would place
 * the file outside that folder.
 */
package com.beldatia.techapp.activity;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.util.ToastUtils;

import java.io.File;
import java.io.IOException;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final ProductPresentationActivity activity;

    ProductItemClickListener(ProductPresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 maps the tapped row to docList, so row 1 is document 0.
        activity.pdfName = activity.docList.get(position - 1).docTitle;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils.show(activity.getString(R.string.no_sdcard));
            return;
        }
        String downloadedType = "Download/" + activity.pdfName + ".pdf";
        if (!isInsideDownloadFolder(activity.pdfName + ".pdf")) {
            return;
        }
        ProductPresentationActivity.downloadedPath = Environment.getExternalStorageDirectory() + "/" + downloadedType;
        activity.new DownloadTask().execute(activity.docList.get(position - 1).docUrl);

    }

    private static boolean isInsideDownloadFolder(String fileName) {
        try {
            File base = new File(Environment.getExternalStorageDirectory(), "Download").getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            // Canonical paths resolve .. segments and links; the trailing separator rejects a
            // sibling such as Download2 as well as the folder itself.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
