/*
 * A ListView adapter for a popup list of period numbers, each shown with a unit suffix chosen by
 * the period type given at construction. A type of "1" adds the month suffix, and any other value
 * adds the quarter suffix. Rows are recycled through a holder cached in the view's tag.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatia.techapp.R;

import java.util.ArrayList;
import java.util.List;

public class PopMonthAdapter extends BaseAdapter {
    private Context context;
    /**
     * Fixed for the adapter's lifetime and compared with equals in getView, so it must be
     * non-null.
     */
    private String periodType;
    private List<String> months;

    public PopMonthAdapter(Context context, ArrayList<String> months, String periodType) {
        this.context = context;
        this.months = months;
        this.periodType = periodType;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public Object getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopMonthHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_popmonths_lv,null);
            holder = new PopMonthHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (PopMonthHolder) convertView.getTag();
        }
        // "1" means months, so "3" shows as "3月". Every other type shows "3季度".
        if (periodType.equals("1")) {
            holder.textView.setText(months.get(position) + "月");
        } else {
            holder.textView.setText(months.get(position) + "季度");
        }

        return convertView;
    }

    /**
     * Caches the single TextView of one popup row.
     */
    static class PopMonthHolder {
        TextView textView;
    }
}
