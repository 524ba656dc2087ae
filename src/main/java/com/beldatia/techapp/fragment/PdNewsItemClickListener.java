package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.activity.NewWebViewActivity;
import com.beldatia.techapp.bean.NewsBean;

class PdNewsItemClickListener implements AdapterView.OnItemClickListener {
    final PdNewsFragment fragment;

    PdNewsItemClickListener(PdNewsFragment pdnewsfragment) {
        fragment = pdnewsfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), NewWebViewActivity.class);
        // The row position indexes pdNewsItems directly, so that list must match the adapter order
        // exactly, with no header rows.
        intent.putExtra("title", ((NewsBean.DataBean)fragment.pdNewsItems.get(i)).getInfoTitle());
        intent.putExtra("url", ((NewsBean.DataBean)fragment.pdNewsItems.get(i)).getLink());
        fragment.startActivity(intent);
    }
}
