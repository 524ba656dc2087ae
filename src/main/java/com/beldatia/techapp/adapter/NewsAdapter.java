/*
 * A ListView adapter for related news that shows at most the first five items of a NewsBean list.
 * Each row has the title, the date part of the news timestamp, and the website. Rows are recycled
 * through a holder cached in the view's tag.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.NewsBean;
import com.beldatia.techapp.util.NumberUtils;

import java.util.List;

/**
 * 相关新闻
 */
public class NewsAdapter extends BaseAdapter{
    private Context context;
    private List<NewsBean.DataBean> news;

    public NewsAdapter(Context context, List<NewsBean.DataBean> news) {
        this.context = context;
        this.news = news;
    }

    @Override
    public int getCount() {
        // Caps the row count at five. With 8 items the list shows positions 0 to 4, so getView and
        // getItem never see a higher index; with 3 items all 3 show.
        if (news.size() <= 5){
            return news.size();
        } else {
            return 5;
        }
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
        NewsHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_news_lv,null);
            holder = new NewsHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_adr);
            convertView.setTag(holder);
        } else {
            holder = (NewsHolder) convertView.getTag();
        }
        NewsBean.DataBean bean = news.get(position);
        holder.titleText.setText(bean.getInfoTitle());
        // The timestamp is only trimmed and set when NumberUtils.isNullOrEmpty rejects it.
        if (!NumberUtils.isNullOrEmpty(bean.getNewsDatetime())) {
            // Keeps the part before "T", so "2020-01-02T10:00" shows as "2020-01-02"; a value
            // without "T" shows as it is.
            String date = bean.getNewsDatetime();
            holder.timeText.setText(date.contains("T") ? date.substring(0, date.indexOf("T")) : date);
        }
        holder.addressText.setText(bean.getWebsite());

        return convertView;
    }

    /**
     * Caches the title, time and website views of one row.
     */
    static class NewsHolder {
        TextView titleText;
        TextView timeText;
        TextView addressText;
    }
}
