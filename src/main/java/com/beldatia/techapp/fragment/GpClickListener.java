package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.activity.QingSongFundActivity;
import com.beldatia.techapp.bean.ProductInformation;
import com.beldatia.techapp.util.PrefsHelper;

/**
 * GP列表点击监听
 */
class GpClickListener implements android.widget.AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The id goes into per-user preferences before the activity starts, so the new screen can
        // also read it from there.
        PrefsHelper.putPersonalString(fragment.getActivity(), "gpId", ((ProductInformation.GpListBean)fragment.gplists.get(i)).getGpId());

        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), QingSongFundActivity.class);
        // The position indexes gplists directly and must match the adapter's backing list.
        intent.putExtra("gpId", ((ProductInformation.GpListBean)fragment.gplists.get(i)).getGpId());
        fragment.startActivity(intent);

    }

    final MyInvestmentFragment fragment;

    GpClickListener(MyInvestmentFragment myinvestmentfragment)
    {
        fragment = myinvestmentfragment;
    }
}
