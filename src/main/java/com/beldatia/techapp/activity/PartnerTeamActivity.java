/*
 * Lists a fund's whole partner team through QingSongManagerAdapter in the management-team layout.
 * The team comes from the serializable "manager" extra of the launching Intent, and nothing is
 * fetched from the network.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.adapter.QingSongManagerAdapter;
import com.beldatia.techapp.bean.QingSongJiJinBean;

import java.util.ArrayList;

/**
 * 基金合伙人团队。
 */
public class PartnerTeamActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_team);
        ((TextView) findViewById(R.id.tv)).setText(R.string.partner_team);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra must be an ArrayList or the cast throws; the element type is not checked here.
        ArrayList<QingSongJiJinBean.ManagersBean> managers =
                (ArrayList<QingSongJiJinBean.ManagersBean>) getIntent().getSerializableExtra("manager");
        // Tapped before the survey page has loaded, there are no managers yet.
        if (managers == null) managers = new ArrayList<>();
        ((ListView) findViewById(R.id.lv)).setAdapter(new QingSongManagerAdapter(this, managers));
    }
}
