/*
 * Lists the projects a product has invested in. onCreate reads the product id from the launching
 * Intent and the access token from the config prefs, shows the loading dialog and requests the
 * product. ParticipateListCallback gets the reply and ParticipateItemClickListener gets taps. Both
 * are given this activity, so they can reach the projects, adapter and listView fields; onCreate
 * sets only listView.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.ParticipateAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.ProductInformation;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.PrefsHelper;

import java.util.List;

/**
 * 参投项目：一个产品参投的全部项目，点一个打开项目详情。
 */
public class ParticipateActivity extends BaseActivity {
    List<ProductInformation.MyProjectListBean> projects;
    ParticipateAdapter adapter;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the management-team layout, so the header text goes to the view tv.
        setContentView(R.layout.activity_management_team);
        ((TextView) findViewById(R.id.tv)).setText(R.string.participate_projects);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.lv);
        listView.setOnItemClickListener(new ParticipateItemClickListener(this));
        String productId = getIntent().getStringExtra("productId");
        // An empty token is used when none has been saved, and the request is still sent.
        String accessToken = PrefsHelper.getConfigString(this, ApiKeys.accessTokenKey, "");
        LoadingDialogHelper.showLoading(this);
        ApiClient.get().url("https://api.investapp.example/appApiV1/gps/product/" + productId + "?accessToken=" + accessToken)
                .build().execute(new ParticipateListCallback(this));
    }
}
