/*
 * Feeds a list view with financing events, one row per bean in the list handed to the constructor.
 * getView inflates the row layout only when no recycled row is passed in, caches the row's child
 * views in a FinancingViewHolder stored as the view's tag, and fills that holder from the bean at
 * the position. The logo loads through the shared ImageLoader with the default logo options, and
 * the comma-separated tags go to a FlowLayout together with the project name. The adapter keeps
 * the caller's list reference, so counts and rows follow whatever that list holds when the view
 * asks.
 */
package com.beldatia.techapp.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.bean.FinancingEventBean;
import com.beldatia.techapp.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class FinancingEventAdapter extends BaseAdapter {
    Context context;
    private ArrayList<FinancingEventBean> events;

    public FinancingEventAdapter(Context context, ArrayList<FinancingEventBean> events) {
        this.events = events;
        this.context = context;
    }

    @Override
    public int getCount() {
        return events.size() ;
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FinancingViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listitem_financingevent, null);
            holder = new FinancingViewHolder();
            // The tag set here is what the else branch reads back when the list hands in a
            // recycled row.
            convertView.setTag(holder);
            holder.industry = (TextView) convertView.findViewById(R.id.tv_type);
            holder.phaseDate = (TextView) convertView.findViewById(R.id.tv_time);
            holder.phaseAmount = (TextView) convertView.findViewById(R.id.tv1);
            holder.investor = (TextView) convertView.findViewById(R.id.tv2);
            holder.logo = (ImageView) convertView.findViewById(R.id.iv);
            holder.tagLayout = (FlowLayout) convertView.findViewById(R.id.tag_layout);
        } else {
            holder = (FinancingViewHolder) convertView.getTag();
        }
        FinancingEventBean event = events.get(position);
        ImageLoader.getInstance().displayImage(events.get(position).logo, holder.logo,ImageOptions.defaultLogoOptions);
        // Phase and amount share one view, joined by two spaces; for example, phase "A" and amount
        // "10M" show as "A  10M".
        holder.phaseAmount.setText(event.phaseName+"  "+event.amountName);
        holder.investor.setText(event.investor.trim());
        holder.industry.setText(event.industryName);
        holder.phaseDate.setText(event.phaseDate);
        // Splitting on commas turns "a,b" into two tags; an empty tags string still yields one
        // empty entry, because String.split keeps that single element.
        String[] tagArray = event.tags.split(",");
        holder.tagLayout.setTags(event.projectName, Arrays.asList(tagArray));
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so each rebind skips findViewById.
     */
    static class FinancingViewHolder {
        TextView industry;
        TextView phaseDate;
        TextView phaseAmount;
        TextView investor;
        ImageView logo;
        FlowLayout tagLayout;
        }
}
