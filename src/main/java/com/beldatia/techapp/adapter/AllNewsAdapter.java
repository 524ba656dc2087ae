/*
 * A NewsAdapter whose row count is the full size of the list it was given, so every news item gets
 * a row.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;

import com.beldatia.techapp.bean.NewsBean;

import java.util.List;

/**
 * 新闻列表：NewsAdapter 的行，全部显示
 */
public class AllNewsAdapter extends NewsAdapter {
    private List<NewsBean.DataBean> news;

    public AllNewsAdapter(Context context, List<NewsBean.DataBean> news) {
        super(context, news);
        this.news = news;
    }

    @Override
    public int getCount() {
        return news.size();
    }
}
