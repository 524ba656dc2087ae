/*
 * Binds TrendsBean items, one per row, to name, amount, event-count and wish text views. Rows are
 * recycled through a TrendsHolder kept as the view's tag. Missing amount and event count show as
 * "--" and a missing wish shows as blank.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.TrendsBean;
import com.beldatia.techapp.util.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 投资动态：每个行业一行，投资金额（千万）、事件数和关注度
 */
public class TrendsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TrendsBean> trends;
    /**
     * Two fixed decimals with at least one integer digit: 0.5 shows as "0.50". A single instance
     * is shared by all rows of this adapter.
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    public TrendsAdapter(Context context, ArrayList<TrendsBean> trends) {
        this.context = context;
        this.trends = trends;
    }

    @Override
    public int getCount() {
        return trends.size();
    }

    @Override
    public Object getItem(int position) {
        return trends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrendsHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_trends_lv, null);
            holder = new TrendsHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            holder.eventText = (TextView) convertView.findViewById(R.id.tv_num);
            holder.wishText = (TextView) convertView.findViewById(R.id.tv_wish);
            convertView.setTag(holder);
        } else {
            holder = (TrendsHolder) convertView.getTag();
        }
        // A present money value must be numeric text, since Double.valueOf parses it before
        // formatting.
        TrendsBean bean = trends.get(position);
        holder.nameText.setText(bean.getName());
        // The amount is in ten millions, with two decimals: "12.5" shows as "12.50".
        holder.moneyText.setText(NumberUtils.isNullOrEmpty(bean.getMoney()) ? "--" : df.format(Double.valueOf(bean.getMoney())));
        // The event count is shown as sent, without parsing.
        holder.eventText.setText(NumberUtils.isNullOrEmpty(bean.getEventNum()) ? "--" : bean.getEventNum());
        // A null or empty wish shows as blank rather than "--".
        holder.wishText.setText(NumberUtils.isNullOrEmpty(bean.getWish()) ? "" : bean.getWish());
        return convertView;
    }

    /**
     * Caches a row's four text views, found when it was inflated.
     */
    static class TrendsHolder {
        TextView nameText;
        TextView moneyText;
        TextView eventText;
        TextView wishText;
    }
}
