/*
 * Shows a screen with the operation-data title and a back arrow that closes it. It loads no data
 * and keeps no state.
 */
package com.beldatia.techapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldatia.techapp.R;

/**
 * 运营数据：标题和返回。
 */
public class OperationDataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_data);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.operation_data);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen started this one.
                finish();
            }
        });
    }
}
