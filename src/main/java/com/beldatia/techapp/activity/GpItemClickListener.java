/*
 * Passes the tapped GP's id to QingSongFundActivity as the "gpId" extra and also stores it in
 * personal preferences under the same key.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.util.PrefsHelper;

/**
 * 点击GP时打开对应的基金页
 */
class GpItemClickListener implements AdapterView.OnItemClickListener {
    GpItemClickListener(CastGPActivity activity) {
        this.activity = activity;
    }

    final CastGPActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity, QingSongFundActivity.class);
        // The position indexes gpList directly, with no header offset, unlike the related-news
        // list.
        intent.putExtra("gpId", activity.gpList.get(position).getGpId());
        activity.startActivity(intent);
        PrefsHelper.putPersonalString(activity, "gpId", activity.gpList.get(position).getGpId());
    }
}
