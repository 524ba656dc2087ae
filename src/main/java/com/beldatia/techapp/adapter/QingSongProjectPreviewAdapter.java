/*
 * Shows at most the first three projects of a fund's project list, with the same row layout and
 * binding as the full project list. getCount caps the number of rows at three, and getItem
 * delegates to the public getProject, which returns the typed bean. getView inflates
 * item_allhascast_lv only when no recycled row is passed in, caches its views in a
 * PreviewViewHolder tag, and fills logo, name, industry, phase, date, investor and amount. Missing
 * text fields show empty, and a missing amount shows "--".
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

public class QingSongProjectPreviewAdapter extends BaseAdapter {
    private Context context;
    private List<QingSongJiJinBean.ProjectListBean> projects;

    public QingSongProjectPreviewAdapter(Context context, List<QingSongJiJinBean.ProjectListBean> projects) {
        this.context = context;
        this.projects = projects;
    }

    @Override
    public int getCount() {
        // Caps the count: seven projects give 3, two give 2, and none gives 0.
        if (projects.size()<=3){
            return projects.size();
        }
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return getProject(position);
    }

    /**
     * Returns the bean already typed, with no cap of its own, so any index of the full list can be
     * read.
     */
    public QingSongJiJinBean.ProjectListBean getProject(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PreviewViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_allhascast_lv, null);
            holder = new PreviewViewHolder();
            // The tag is what the else branch reads back when a row is recycled.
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
            holder = (PreviewViewHolder) convertView.getTag();
        }
        // All fields are rewritten on each bind, so a recycled row shows none of the previous
        // project's values.
        ImageLoader.getInstance().displayImage(projects.get(position).getLogo(), holder.logo, ImageOptions.defaultLogoOptions);
        holder.name.setText(NumberUtils.isNullOrEmpty(projects.get(position).getProjectName()) ? "" : projects.get(position).getProjectName());
        holder.type.setText(NumberUtils.isNullOrEmpty(projects.get(position).getIndustryName()) ? "" : projects.get(position).getIndustryName());
        holder.financingType.setText(NumberUtils.isNullOrEmpty(projects.get(position).getPhaseName()) ? "" : projects.get(position).getPhaseName());
        holder.time.setText(NumberUtils.isNullOrEmpty(projects.get(position).getPhaseDate()) ? "" : projects.get(position).getPhaseDate());
        holder.company.setText(NumberUtils.isNullOrEmpty(projects.get(position).getInvestor()) ? "" : projects.get(position).getInvestor());
        // A missing amount shows "--" rather than an empty cell, unlike the other text fields.
        if (NumberUtils.isNullOrEmpty(projects.get(position).getAmountName())) {
            holder.financingMoney.setText("--");
        } else {
            holder.financingMoney.setText(projects.get(position).getAmountName());

        }
        return convertView;
    }

    /**
     * Caches the eight child views of a preview row between binds.
     */
    static class PreviewViewHolder {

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
