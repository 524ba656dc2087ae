/*
 * Lists a product's documents in a pull-to-refresh list, ten per request, and opens a chosen one
 * as a PDF. onCreate reads an optional product id, attaches InfoShowAdapter and loads the first
 * page for ProductListCallback. loadMoreDocs fetches later offsets for ProductMoreCallback without
 * the loading dialog. DownloadTask saves the file at a URL to the static downloadedPath, which
 * must be set before it runs, then opens it with a PDF viewer.
 */
package com.beldatia.techapp.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.InfoShowAdapter;
import com.beldatia.techapp.bean.InfoShowBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品介绍：产品资料列表，十条一页，上下拉刷新；点一条下载其 PDF 并打开。
 */
public class ProductPresentationActivity extends BaseActivity {
    /**
     * Target file of DownloadTask; being static, it is shared by every instance of this screen.
     */
    static String downloadedPath;

    final String TAG = "ProductPresentation";
    PullToRefreshListView listView;
    InfoShowAdapter adapter;
    ArrayList<InfoShowBean.data> docList = new ArrayList<>();
    List<InfoShowBean.data> docs;
    InfoShowBean infoShow;
    String docTitle;
    String pdfName;
    int page = 0;
    /**
     * Stays empty unless the Intent carries productId, and the empty value is still sent in the
     * URL.
     */
    String productId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informationshow);
        if (getIntent().hasExtra("productId")) {
            productId = getIntent().getStringExtra("productId");
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.product_presentation);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (PullToRefreshListView) findViewById(R.id.lv_infoshow);
        adapter = new InfoShowAdapter(this);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new ProductRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new ProductItemClickListener(this));
        loadDocs();
    }

    private String docsUrl(int offset) {
        return "https://service.example/apiV1/gps/product/doc?docType=2&productId=" + productId + "&limit=10&offset=" + offset;
    }

    final void loadDocs() {
        LoadingDialogHelper.showLoading(this);
        ApiClient.get().url(docsUrl(0)).build().execute(new ProductListCallback(this));
    }

    final void loadMoreDocs(String offset) {
        // The offset string must hold a decimal integer, or parseInt throws NumberFormatException
        // in the caller.
        ApiClient.get().url(docsUrl(Integer.parseInt(offset))).build().execute(new ProductMoreCallback(this));
    }

    /**
     * Downloads a document to downloadedPath unless it is there already, then opens it.
     * Result: 1 downloaded, 0 already there, -1 failed.
     */
    class DownloadTask extends AsyncTask<String, Void, Integer> {
        /**
         * Runs off the main thread with urls[0] as the source. It returns 0 without downloading if
         * any file already exists at the path.
         */
        @Override
        protected Integer doInBackground(String... urls) {
            File file = new File(downloadedPath);
            if (file.exists()) return 0;
            // Creates missing parent folders. If that fails, opening the output stream below
            // throws into the catch.
            file.getParentFile().mkdirs();
            try (InputStream input = new URL(urls[0]).openStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int count;
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                return 1;
            } catch (Exception e) {
                // Removes a partial file so the next attempt does not find it and treat it as
                // already downloaded.
                file.delete();
                return -1;
            }
        }

        @Override
        protected void onPostExecute(Integer state) {
            if (state == -1) {
                ToastUtils.show("下载失败");
                return;
            }
            if (state == 1) ToastUtils.show("下载成功");
            try {
                startActivity(CommonUtils.createPdfOpenIntent(new File(downloadedPath)));
            } catch (Exception e) {
                ToastUtils.show("No Application Available to View PDF");
            }
        }
    }
}
