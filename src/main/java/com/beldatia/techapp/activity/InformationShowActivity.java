/*
 * Shows a pull-to-refresh, paged list of documents for the product named in the "productId" extra.
 * It can also download a PDF into the shared Download folder and open it. loadDocList fetches ten
 * items at offset 0 through DocListCallback, and loadPage fetches a given offset through
 * LoadMoreCallback; both use ApiClient's GET builder. DownloadPdfTask saves the file named from
 * docName on a background thread and opens it in onPostExecute.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.InfoShowAdapter;
import com.beldatia.techapp.bean.InfoShowBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class InformationShowActivity extends BaseActivity implements View.OnClickListener{
	
    private LinearLayout backLayout;
    private   ListView infoListView;
    private TextView titleText;
    /**
     * DownloadPdfTask.onPostExecute builds the file it opens from this field.
     */
    static String pdfPath;
    InfoShowBean infoBean;
    InfoShowAdapter infoAdapter;
    PullToRefreshListView pullToRefreshList;
    String docName;
    int pageIndex = 0;
	private String logTag="InformationShowActivity";
	ArrayList<InfoShowBean.data> infoList=new ArrayList<InfoShowBean.data>();
	/**
	 * Stays empty when the extra is missing, and the query then carries an empty productId.
	 */
	private String productId="";
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_informationshow);  
        Intent it = getIntent();
        if (it != null && it.hasExtra("productId")) {
            productId =  it.getStringExtra("productId");
        }
        pullToRefreshList=(PullToRefreshListView) findViewById(R.id.lv_infoshow);
        infoAdapter = new InfoShowAdapter(InformationShowActivity.this);    
        pullToRefreshList.setAdapter(infoAdapter);    
        backLayout = (LinearLayout) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title); 
        titleText.setText("");
        backLayout.setOnClickListener(this);  
        // BOTH enables pull-down and pull-up. InfoRefreshListener receives both kinds of refresh.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshList.setOnRefreshListener(new InfoRefreshListener(this));
        infoListView=pullToRefreshList.getRefreshableView();
        loadDocList();
        infoListView.setOnItemClickListener(new InfoItemClickListener(this));
    }  
    
    final void loadDocList(){
        // First page: limit 10, offset 0.
        fetchDocs("https://service.example/apiV1/gps/product/doc?docType=2" + "&productId=" + productId+"&limit=10&offset="+0);
    }
      
    @Override
    public void onClick(View v) {
            switch (v.getId()) {  
            case R.id.iv_back:
                    InformationShowActivity.this.finish();
                    break;  
            }
    }
    
    private void fetchDocs(String url) {
       ApiClient.get().url(url).build().execute(new DocListCallback(this));
    }
    
    /**
     * The offset string is put into the query unchanged, and the page size stays at 10.
     */
    final void loadPage(String offset){
        String path = "https://service.example/apiV1/gps/product/doc?docType=2" + "&productId=" + productId
                +"&limit=10&offset="+offset;
        ApiClient.get().url(path).build().execute(new LoadMoreCallback(this));
    }
    
    /**
     * Does nothing when the file is missing. If creating or starting the viewer intent fails, for
     * example because no PDF app is installed, a toast is shown.
     */
    private void openPdf(File pdfFile)
    {
        if (pdfFile.exists()) {
            Intent intent;
            try {
                intent = CommonUtils.createPdfOpenIntent(pdfFile);
                startActivity(intent);
            } catch (Exception e1) {
                Toast.makeText(getApplicationContext(), "No Application Available to View PDF", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
    
    /**
     * Compares canonical paths, which resolves ".." and links. The trailing separator stops a
     * sibling such as "Download2" from matching. Example: a docName of "../x" resolves to
     * .../x.pdf, which lies outside .../Download/, so the result is false. An IOException also
     * gives false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
    
    /**
     * Its argument is the document URL. The result is 1 when newly downloaded, 0 when the file
     * already exists, and -1 on failure or a rejected path.
     */
    class DownloadPdfTask extends AsyncTask<String, String, Integer> {
        String filePath;
        File pdfFile = null;
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
    }
    
    @Override
    protected Integer doInBackground(String... params) {

        int state = 0;
        String rootPath = Environment.getExternalStorageDirectory() + "/", pdfPath = "Download/" + docName + ".pdf";
        File f = new File(rootPath + "Download/");
        // mkdir creates only the last directory level.
        if (!f.exists())
            f.mkdir();
        filePath = rootPath + pdfPath;
        pdfFile = new File(rootPath + pdfPath);
        // Rejects a file name that would land outside the Download folder.
        if (!isInsideFolder(f, pdfFile)) {
            return -1;
        }
        // A file already there is not fetched again and gives state 0; a failed download removes
        // its partial file, so only whole files stay.
        if (!pdfFile.exists()) {
            try {
                URL url = new URL(params[0]);
                URLConnection conn = url.openConnection();
                conn.connect();
                conn.setConnectTimeout(5000);
                // The reported length drives both the progress percentage and the completeness
                // check below.
                int lengthOfFile = conn.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                pdfFile.createNewFile();
                OutputStream output = new FileOutputStream(pdfFile);
                byte data[] = new byte[1024];
                long total = 0;
                int count=0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                // A zero length, or fewer bytes than reported, counts as failure. Example: 50000
                // reported and 48000 read gives -1, and the partial file is deleted.
                if (lengthOfFile == 0 || total < lengthOfFile) {
                    state = -1;
                } else {
                    state = 1;
                }

            } catch (Exception e) {
                Log.e("Error: ", String.valueOf(e.getMessage()));
                state = -1;
            }
            if (state == -1) pdfFile.delete();
        } else {
            state = 0;
        }
       
        return state;
    }
    
    @Override
    protected void onProgressUpdate(String... values) {
               
    }
    
    @Override
    protected void onPostExecute(Integer process) {
        // pdfPath here is the activity's static field; the local variable of that name exists only
        // inside doInBackground.
        File file = new File(pdfPath);
        switch (process) {
        case 1:
            ToastUtils.show("下载成功");
            openPdf(file);
            break;
        case -1:
            ToastUtils.show("下载失败");
            break;
        // An existing file is opened without a toast.
        case 0:
            openPdf(file);
        default:
            break;
        }
    }
}
}
