/*
 * Opens a tapped news row in NewWebViewActivity, passing its title and link as the "title" and
 * "url" extras. The row position indexes the fragment's newsItems directly, so that list must
 * follow the adapter's row order.
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldatia.techapp.activity.NewWebViewActivity;

/**
 * 新闻项点击监听
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener
{
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), NewWebViewActivity.class);
        intent.putExtra("title", fragment.newsItems.get(position).getInfoTitle());
        intent.putExtra("url", fragment.newsItems.get(position).getLink());
        fragment.startActivity(intent);
    }

    final NewsFragment fragment;

    NewsItemClickListener(NewsFragment fragment)
    {
        this.fragment = fragment;
    }
}
