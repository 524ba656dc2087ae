/*
 * Binds FinancingNewsBean items to news rows, reusing NewsAdapter's holder for the title, time and
 * source views. getView recycles rows through the holder kept as each view's tag.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.FinancingNewsBean;
import com.beldatia.techapp.util.NumberUtils;

import java.util.List;

/**
 * 行业相关新闻：标题、日期（"T" 之前的部分）和来源
 */
public class FinancingNewsAdapter extends BaseAdapter {
    private Context context;
    private List<FinancingNewsBean> news;

    public FinancingNewsAdapter(Context context, List<FinancingNewsBean> news) {
        this.context = context;
        this.news = news;
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public Object getItem(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsAdapter.NewsHolder holder;
        // Views are looked up only when a row is first inflated; recycled rows take them back from
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_news_lv, null);
            holder = new NewsAdapter.NewsHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_adr);
            convertView.setTag(holder);
        } else {
            holder = (NewsAdapter.NewsHolder) convertView.getTag();
        }
        FinancingNewsBean bean = news.get(position);
        holder.titleText.setText(bean.getInfoTitle());
        // A null or empty datetime becomes an empty string, so the contains check below never sees
        // null.
        String date = NumberUtils.isNullOrEmpty(bean.getNewsDatetime()) ? "" : bean.getNewsDatetime();
        // Keeps only the text before the first T, so "YYYY-MM-DDThh:mm" shows as "YYYY-MM-DD";
        // text without a T is shown whole.
        holder.timeText.setText(date.contains("T") ? date.substring(0, date.indexOf("T")) : date);
        // The website string is shown as the source line, unformatted.
        holder.addressText.setText(bean.getWebsite());
        return convertView;
    }
}
