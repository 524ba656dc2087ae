/*
 * Behaves exactly as AllNewsAdapter, adding only its own type name.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;

import com.beldatia.techapp.bean.NewsBean;

import java.util.List;

/**
 * 基金新闻列表，按时间排列，全部显示
 */
public class NewsTimelineAdapter extends AllNewsAdapter {
    public NewsTimelineAdapter(Context context, List<NewsBean.DataBean> news) {
        super(context, news);
    }
}
