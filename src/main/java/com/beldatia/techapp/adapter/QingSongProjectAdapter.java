/*
 * Binds every project of a fund's project list to a row of item_allhascast_lv. getView inflates
 * the layout only when no recycled row is passed in, caches its views in a ProjectViewHolder tag,
 * and loads the logo through the shared ImageLoader. It then writes the project name, industry,
 * phase, date and investor, using an empty string wherever NumberUtils.isNullOrEmpty reports a
 * missing value. The amount differs: a missing amount shows "--" instead of blank. The constructor
 * keeps the caller's list reference, so later changes to that list show on the next refresh.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.NumberUtils;

import java.util.List;

public class QingSongProjectAdapter extends BaseAdapter {
    private Context context;
    private List<QingSongJiJinBean.ProjectListBean> projects;

    public QingSongProjectAdapter(Context context, List<QingSongJiJinBean.ProjectListBean> allProjects) {
        this.context = context;
        this.projects = allProjects;
    }

    @Override
    public int getCount() {
        // One row per entry in the held list.
        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allhascast_lv, null);
            holder = new ProjectViewHolder();
            // The tag carries the holder so recycled rows reuse their cached child views.
            convertView.setTag(holder);
            holder.logo = (ImageView) convertView.findViewById(R.id.iv);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.financingType = (TextView) convertView.findViewById(R.id.tv_financing_type);
            holder.financingMoney = (TextView) convertView.findViewById(R.id.tv_financing_money);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.company = (TextView) convertView.findViewById(R.id.tv_company);
            holder.belongToCompany = (TextView) convertView.findViewById(R.id.tv_belongto_company);
        } else {
            holder = (ProjectViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(projects.get(position).getLogo(), holder.logo, ImageOptions.defaultLogoOptions);
        // Every text is set on each bind, including the empty fallbacks, so a recycled row never
        // keeps the previous project's text.
        holder.name.setText(NumberUtils.isNullOrEmpty(projects.get(position).getProjectName()) ? "" : projects.get(position).getProjectName());
        holder.type.setText(NumberUtils.isNullOrEmpty(projects.get(position).getIndustryName()) ? "" : projects.get(position).getIndustryName());
        holder.financingType.setText(NumberUtils.isNullOrEmpty(projects.get(position).getPhaseName()) ? "" : projects.get(position).getPhaseName());
        holder.time.setText(NumberUtils.isNullOrEmpty(projects.get(position).getPhaseDate()) ? "" : projects.get(position).getPhaseDate());
        holder.company.setText(NumberUtils.isNullOrEmpty(projects.get(position).getInvestor()) ? "" : projects.get(position).getInvestor());
        // Only the amount uses "--" as its placeholder, so a missing value still leaves a visible
        // mark in that column.
        if (NumberUtils.isNullOrEmpty(projects.get(position).getAmountName())) {
            holder.financingMoney.setText("--");
        } else {
            holder.financingMoney.setText(projects.get(position).getAmountName());

        }
        return convertView;
    }

    /**
     * Caches the eight child views of one project row between binds.
     */
    static class ProjectViewHolder {

        ImageView logo; //项目logo
        TextView name;//项目名称
        TextView type;//项目类型
        TextView financingType;//融资事件类型
        TextView financingMoney;//融资事件额
        TextView time;//融资事件时间
        TextView company;//融资公司
        TextView belongToCompany;//所属上市公司
    }
}
