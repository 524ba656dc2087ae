/*
 * Shows a project's milestones one per row with the date and content of each MilestonesBean. Rows
 * are recycled through a MilestoneHolder stored as the view's tag.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.ProjectDetailsBean;

import java.util.List;

/**
 * 项目里程碑：时间和事件
 */
public class MilestoneAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so the row count follows this list; it must be non-null.
     */
    private List<ProjectDetailsBean.MilestonesBean> milestones;

    public MilestoneAdapter(Context context, List<ProjectDetailsBean.MilestonesBean> milestones) {
        this.context = context;
        this.milestones = milestones;
    }

    @Override
    public int getCount() {
        return milestones.size();
    }

    @Override
    public Object getItem(int position) {
        return milestones.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MilestoneHolder holder;
        // A new row is inflated and its views looked up only when there is no row to recycle.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_milestone_lv, null);
            holder = new MilestoneHolder();
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (MilestoneHolder) convertView.getTag();
        }
        ProjectDetailsBean.MilestonesBean bean = milestones.get(position);
        // The date is shown exactly as the bean holds it, with no reformatting.
        holder.dateText.setText(bean.getMilestoneDate());
        holder.contentText.setText(bean.getContent());
        return convertView;
    }

    /**
     * Holds the two text views found when the row was inflated.
     */
    static class MilestoneHolder {
        TextView dateText;
        TextView contentText;
    }
}
