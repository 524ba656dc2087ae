/*
 * Reacts to a tap on a document row. It builds a PDF path in the external Download folder from the
 * tapped entry's title. If that path resolves inside the folder, it stores the path in
 * InformationShowActivity.pdfPath and starts DownloadPdfTask with the entry's URL.
 */
package com.beldatia.techapp.activity;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.util.ToastUtils;

import java.io.File;
import java.io.IOException;

class InfoItemClickListener implements AdapterView.OnItemClickListener {
    final InformationShowActivity activity;
    InfoItemClickListener(InformationShowActivity informationShowActivity) {
        activity=informationShowActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position is one ahead of the infoList index, so a tap at position 3 reads
        // entry 2.
        activity.docName = activity.infoList.get(position - 1).docTitle;
        if (!Environment.isExternalStorageEmulated()) {
            ToastUtils.show(activity.getString(R.string.no_sdcard));
            return;
        }

        String storageRoot = Environment.getExternalStorageDirectory() + "/";
        String downloadFolder = storageRoot + "Download/";
        String unsplittedPDFPath = downloadFolder + activity.docName + ".pdf";
        // A title with ".." segments can resolve outside Download. For example, "../x" resolves to
        // the storage root. Such taps do nothing.
        if (!isInsideFolder(downloadFolder, unsplittedPDFPath)) {
            return;
        }
        InformationShowActivity.pdfPath = unsplittedPDFPath;
        activity.new DownloadPdfTask().execute(activity.infoList.get(position - 1).docUrl);
    }

    /**
     * Compares canonical paths, so ".." and symlinks are resolved first. The added separator stops
     * a sibling such as Download2 from counting as inside Download. An IOException counts as
     * outside.
     */
    private static boolean isInsideFolder(String folder, String path) {
        try {
            String base = new File(folder).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
