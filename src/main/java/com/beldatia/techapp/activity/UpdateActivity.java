/*
 * Shows an update prompt built from an UpdateEntity in the intent. On request, it downloads the
 * new APK with DownloadManager into the public Downloads folder. A ContentObserver on the
 * downloads provider starts a one-second poll on a single-thread executor. Each poll queries
 * DownloadManager and sends bytes and status to the progress handler. A receiver for
 * ACTION_DOWNLOAD_COMPLETE starts installation by the route that fits the Android version.
 * onDestroy removes the receiver and the observer, then stops polling.
 */
package com.beldatia.techapp.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.AppConstants;
import com.beldatia.techapp.bean.UpdateEntity;
import com.beldatia.techapp.view.hud.BarView;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UpdateActivity extends Activity {
    UpdateEntity updateEntity;
    LinearLayout promptLayout;
    Button confirmButton;
    BarView progressBar;
    private DownloadManager downloadManager;
    private long downloadId;
    /**
     * Private, starts true and is never changed here, so onKeyDown keeps consuming Back.
     */
    private boolean blockBack = true;
    /**
     * Must equal DownloadCompleteReceiver.apkName, because the install step rebuilds the file path
     * from that name.
     */
    String apkFileName = "kwd-app-release.apk";

    private TextView updateInfoView;
    private TextView versionView;

    private final String appId = "1";

    private DownloadProgressObserver downloadObserver;
    private DownloadCompleteReceiver downloadReceiver;

    // Lets the download button listener start a download.
    static void downloadApk(UpdateActivity activity, String urlString) {
        activity.startDownload(urlString);
    }

    /**
     * Puts the entity under AppConstants.data, the key handleIntent reads back as a Parcelable.
     */
    public static Intent createIntent(Context context, UpdateEntity updateEntity) {
        Intent intent = new Intent();
        intent.setClass(context, UpdateActivity.class);
        intent.putExtra(AppConstants.data, updateEntity);
        return intent;
    }

    /**
     * 下载完成标记
     */
    boolean downloadFinished = false;
    /**
     * 是否允许下载，点击下载后置为 false
     */
    boolean downloadAllowed = true;

    /**
     * 用于轮询下载进度
     */
    private ScheduledExecutorService executor;

    /**
     * 用于进度条更新
     */
    public Handler handler = new UpdateProgressHandler(UpdateActivity.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_update_dialog);
        bindViews();
        // Must follow bindViews, because showUpdateInfo writes into the views it looks up.
        handleIntent(getIntent());

        downloadReceiver = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered for the activity's whole life until onDestroy, so completion is seen even
        // while the screen is in the background.
        registerReceiver(downloadReceiver, intentFilter);
    }

    private void bindViews() {
        updateInfoView = (TextView) this.findViewById(R.id.tv_update_content);
        confirmButton = (Button) findViewById(R.id.btn_update_sure);
        versionView = (TextView) findViewById(R.id.tv_version_code);
        promptLayout = (LinearLayout) findViewById(R.id.download_prompt);
        progressBar = (BarView) findViewById(R.id.download_process);
        confirmButton.setOnClickListener(new UpdateDownloadClickListener(this));
    }

    private void handleIntent(Intent intent) {
        // Without the extra, updateEntity stays null and the text views keep their layout
        // contents.
        if (intent == null) return;
        if (!intent.hasExtra(AppConstants.data)) return;

        updateEntity = intent.getParcelableExtra(AppConstants.data);
        showUpdateInfo(updateEntity);
    }

    private void showUpdateInfo(UpdateEntity updateEntity) {
        // Literal backslash-n pairs in the info text become real line breaks.
        updateInfoView.setText(updateEntity.getApp_update_info().replace("\\n", "\n"));
        versionView.setText(updateEntity.getApp_new_edition_num());
    }

    private void startDownload(String urlString) {
        try {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // The observer must exist before registerObserver, which skips a null observer. Its
            // constructor also creates the polling executor.
            downloadObserver = new DownloadProgressObserver();
            registerObserver();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlString));
            // Mobile and Wi-Fi are both allowed. Roaming is turned off on the next line.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setAllowedOverRoaming(false);//移动网络情况下是否允许漫游
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // The MIME type is looked up from the URL's file extension.
            String mime = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(urlString));
            request.setMimeType(mime);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
            // Saved under apkFileName in public Downloads, the place the install step reads from.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName);
            request.setTitle("示例应用正在下载最新版本");
            // The id is kept so that each progress query is filtered to this download.
            downloadId = downloadManager.enqueue(request);
        } catch (IllegalArgumentException e) {
            // DownloadManager.Request rejects URIs that are not HTTP or HTTPS with this exception,
            // whose text is shown as a long toast.
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While blockBack is true, Back is consumed by returning true. Otherwise, normal
            // handling applies.
            if (blockBack) {

            } else {
                return super.onKeyDown(keyCode, event);
            }
            return blockBack;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a finished download, returning to the screen hides the progress prompt and shows
        // the confirm button again if it was invisible.
        if (downloadFinished) {
            if (promptLayout != null && promptLayout.getVisibility() == View.VISIBLE) {
                promptLayout.setVisibility(View.INVISIBLE);
            }
            if (confirmButton != null) {
                if (confirmButton.getVisibility() == View.INVISIBLE) {
                    confirmButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer is unregistered before the executor shuts down, so no later onChange tries
        // to schedule on a shut-down executor.
        unregisterReceiver(downloadReceiver);
        unregisterObserver();
        releaseResources();
    }

    /**
     * 更新进度条，每1秒更新一次
     */
    private Runnable progressPoller = new UpdateProgressTask(UpdateActivity.this);

    /**
     * 下载状态变化时开始轮询进度
     */
    private class DownloadProgressObserver extends ContentObserver {

        public DownloadProgressObserver() {
            // Change callbacks are delivered through the activity's handler. The executor created
            // here runs all the polling.
            super(handler);
            executor = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Polling starts at once and repeats every second until releaseResources shuts the
            // executor down.
            executor.scheduleAtFixedRate(progressPoller, 0, 1, TimeUnit.SECONDS);
        }
    }

    final void updateProgress() {
        // Sent as message 0, with arg1 the bytes so far, arg2 the total and obj the status boxed
        // as an Integer. For example, 512 of 2048 bytes gives arg1 512 and arg2 2048.
        int[] bytesAndStatus = queryProgress(downloadId);
        handler.sendMessage(
                handler.obtainMessage(0, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }


    private int[] queryProgress(long downloadId) {
        // Returned unchanged as -1, -1 and 0 when the query finds no row for the id.
        int[] progress = {-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                progress[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                progress[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Unlike the lookups above, getColumnIndex returns -1 for a missing column instead
                // of throwing.
                progress[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // Closed in finally, so the cursor is released even if a column lookup throws.
            if (c != null) {
                c.close();
            }
        }
        return progress;
    }

    private void registerObserver() {
        if (downloadObserver != null) {
            // Watches only this URI, without descendants. Changes there trigger onChange.
            Uri contentUri = Uri.parse("content://downloads/my_downloads");
            getContentResolver().registerContentObserver(contentUri, false, downloadObserver);
        }
    }

    private void unregisterObserver() {
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }


    private void releaseResources() {
        if (executor != null && !executor.isShutdown()) {
            // shutdown cancels the periodic poll, and a run already in progress may finish.
            executor.shutdown();
        }
        if (handler != null) {
            // A null token removes every pending message and callback.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private class DownloadCompleteReceiver extends BroadcastReceiver {
        /**
         * Kept equal to the activity's apkFileName so the file installed is the one the download
         * saved.
         */
        private String apkName = "kwd-app-release.apk";

        @Override
        public void onReceive(Context context, Intent intent) {
            //这里不处理Download notification点击事件
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // Falls back to -1 when the intent has no download id.
                long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Uri completeUri = dm.getUriForDownloadedFile(reference);
                // getUriForDownloadedFile is null when the download did not succeed, so an error
                // toast replaces installation.
                if (completeUri != null) {
                    Uri intentUri = dm.getUriForDownloadedFile(reference);
                    installDownloaded(intentUri, context.getApplicationContext());
                } else {
                    Toast.makeText(context.getApplicationContext(), context.getApplicationContext().getString(R.string.update_error), Toast.LENGTH_SHORT).show();
                }
                // Set and shown whether or not installation started, so onResume brings the button
                // back in both cases.
                downloadFinished = true;
                progressBar.complete();
            }
        }

        private void installDownloaded(Uri uri, Context context) {
            String fileName = apkName;
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            File file = new File(path, fileName);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//版本在6.0以下
                Intent install = new Intent();
                install.setAction(Intent.ACTION_VIEW);
                install.addCategory(Intent.CATEGORY_DEFAULT);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(install);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //版本在7.0以上是不能直接打开的
                installViaFileProvider(context);
            } else {
                // Only the 6.x branch checks that the file exists before opening it.
                if (file.exists()) {
                    openApkFile(file, context);
                } else {
                    Toast.makeText(context, "无法安装", Toast.LENGTH_SHORT).show();
                }
            }
        }

        private String getMimeType(File file) {
            String name = file.getName();
            // Takes the text after the last dot, lowercased, so the apk name gives "apk". A name
            // without a dot yields the whole name.
            String suffix = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();

            String type = "";
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            type = mimeTypeMap.getMimeTypeFromExtension(suffix);
            return type;
        }

        private void openApkFile(File file, Context context) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            String type = getMimeType(file);
            intent.setDataAndType(Uri.fromFile(file), type);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();

            }
        }

        public void installViaFileProvider(Context context) {
            String fileName = apkName;
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            File file = new File(path, fileName);

            Intent intentInstall = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider declared in the manifest. The read grant
            // below lets the installer open the content Uri.
            Uri apkUri = FileProvider.getUriForFile(context, "com.beldatia.techapp.fileprovider", file);
            intentInstall.addCategory(Intent.CATEGORY_DEFAULT);
            intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentInstall.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(intentInstall);
        }
    }

}
