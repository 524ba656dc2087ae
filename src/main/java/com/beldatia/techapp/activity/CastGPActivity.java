/*
 * Shows a list of GPs passed in by the launching intent, without a network request. onCreate reads
 * the serialized list, binds it through ProductGpAdapter and fits the ListView height. It then
 * sets up the back button, the title and the item clicks, whose listener receives this activity.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.ProductGpAdapter;
import com.beldatia.techapp.bean.ProductInformation;
import com.beldatia.techapp.util.CommonUtils;

import java.util.List;

public class CastGPActivity extends BaseActivity implements View.OnClickListener {

    private ListView gpListView;
    private ProductGpAdapter adapter;
    List<ProductInformation.GpListBean> gpList;

    private LinearLayout backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_castgp);
        gpListView = (ListView) findViewById(R.id.lv);
        // A null divider removes the lines between rows.
        gpListView.setDivider(null);
        setupNothing();

        // The extra stored under "gplists" must be a List of GpListBean; the cast does not check
        // the element type.
        gpList = (List<ProductInformation.GpListBean>) getIntent().getSerializableExtra("gplists");
        adapter = new ProductGpAdapter(CastGPActivity.this, gpList);
        // The adapter is set before the height is fitted below, so the fit works on the bound
        // rows.
        gpListView.setAdapter(adapter);
        /** 计算ListView的高度 */
        CommonUtils.fitListViewHeight(gpListView);

        backButton = (LinearLayout) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.cast_gp));

        gpListView.setOnItemClickListener(new GpItemClickListener(this));
    }

    private void setupNothing() {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
