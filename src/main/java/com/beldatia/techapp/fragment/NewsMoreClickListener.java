/*
 * Opens QingSongNewsActivity from NewsFragment when the "more" view is tapped.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;

import com.beldatia.techapp.activity.QingSongNewsActivity;

/**
 * 更多点击监听
 */
class NewsMoreClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view)
    {
        // The fragment's activity is the context for the explicit intent.
        Intent intent = new Intent(fragment.getActivity(), QingSongNewsActivity.class);
        fragment.startActivity(intent);
    }

    final NewsFragment fragment;

    NewsMoreClickListener(NewsFragment fragment)
    {
        this.fragment = fragment;
    }
}
