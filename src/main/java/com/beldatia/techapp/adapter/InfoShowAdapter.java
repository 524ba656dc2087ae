/*
 * A ListView adapter for a list of InfoShowBean.data entries, each shown as a row with its title
 * and report date. Unlike the other adapters, it keeps its own list: setData replaces the contents
 * and tells the list to redraw. getView reuses recycled rows through a holder cached in the view's
 * tag.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.InfoShowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息展示
 */
public class InfoShowAdapter extends BaseAdapter {
    /**
     * Owned by the adapter and created empty, so getCount is 0 until setData is called.
     */
    private List<InfoShowBean.data> docs;
    private Context context;
    private LayoutInflater inflater;

    public InfoShowAdapter(Context context) {
        this.context = context;
        docs = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return docs.size();
    }

    @Override
    public Object getItem(int position) {
        return getDataAt(position);
    }

    /**
     * Typed access to the same entry that getItem returns as an Object.
     */
    public InfoShowBean.data getDataAt(int position) {
        return docs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list have
     * no effect. A null or empty source leaves the list empty, and notifyDataSetChanged always
     * runs, so passing null clears the display.
     */
    public void setData(ArrayList<InfoShowBean.data> source) {
        docs.clear();
        if (source != null && !source.isEmpty()) {
            docs.addAll(source);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoShowHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_informationshow_lv,null);
            holder = new InfoShowHolder();
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (InfoShowHolder) convertView.getTag();
        }
        // Both texts are set on every bind, so a recycled row never keeps an older entry's title
        // or date.
        holder.contentText.setText(docs.get(position).docTitle);
        holder.dateText.setText(docs.get(position).reportDate);
        return convertView;
    }

    static class InfoShowHolder {
        ImageView iconView;
        TextView contentText;
        TextView dateText;
    }
}
