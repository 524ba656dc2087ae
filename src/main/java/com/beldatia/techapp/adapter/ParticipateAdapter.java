/*
 * A ListView adapter that shows every project in a ProductInformation project list, using the
 * participation row layout. Each row gets a logo loaded by ImageLoader, plus the name, industry,
 * phase, amount, date, valuation and yield. Rows are recycled through a holder cached in the
 * view's tag.
 */
package com.beldatia.techapp.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.bean.ProductInformation;
import com.beldatia.techapp.util.NumberUtils;

import java.util.List;

/**
 * Marks the class as targeting the Jelly Bean API level, for lint checks on the calls made here.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ParticipateAdapter extends BaseAdapter {
    /**
     * Read directly from the caller's list; getCount and getView depend on the same instance, so
     * it must stay non-null.
     */
    List<ProductInformation.MyProjectListBean> projects ;
    Context context;

    public ParticipateAdapter(Context context, List<ProductInformation.MyProjectListBean> projects) {
        this.projects = projects;
        this.context = context;
    }

    @Override
    public int getCount() {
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
        ParticipateHolder holder;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_participate_lv,null);
            holder = new ParticipateHolder();
            holder.logo = (ImageView) convertView.findViewById(R.id.iv);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            holder.financingTypeText = (TextView) convertView.findViewById(R.id.tv_financing_type);
            holder.financingMoneyText = (TextView) convertView.findViewById(R.id.tv_financing_money);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.valuationText = (TextView) convertView.findViewById(R.id.tv_valuation);
            holder.belongToCompanyText = (TextView) convertView.findViewById(R.id.tv_belongto_company);
            holder.paperGainsText = (TextView) convertView.findViewById(R.id.tv_paper_gains);
            convertView.setTag(holder);
        } else {
            holder = (ParticipateHolder) convertView.getTag();
        }
        ProductInformation.MyProjectListBean bean = projects.get(position);
        ImageLoader.getInstance().displayImage(bean.getLogo(), holder.logo, ImageOptions.defaultLogoOptions);
        // Name and industry are passed straight to setText without the isNullOrEmpty check used
        // for the fields below.
        holder.nameText.setText(bean.getProjectName());
        holder.typeText.setText(bean.getIndustryName());
        holder.financingTypeText.setText(NumberUtils.isNullOrEmpty(bean.getPhaseName()) ? "" :bean.getPhaseName());
        holder.financingMoneyText.setText(NumberUtils.isNullOrEmpty(bean.getAmountName()) ? "" :bean.getAmountName());
        holder.timeText.setText(NumberUtils.isNullOrEmpty(bean.getPhaseDate()) ? "" : bean.getPhaseDate());
        // This label uses a full-width colon. A missing valuation shows "最新估值：-", and a present
        // one is added after a space, for example "最新估值： 3亿".
        holder.valuationText.setText(NumberUtils.isNullOrEmpty(bean.getValuation()) ? "最新估值：-" : "最新估值： " + bean.getValuation());
        // Null, empty and the literal "null" all show "账面收益:--%". Any other value gets a percent
        // sign, so "6" shows as "账面收益:6%".
        if (!TextUtils.isEmpty(bean.getYieldPercent())) {
            if(bean.getYieldPercent().equals("null")) {
                holder.paperGainsText.setText("账面收益:--%");
            } else {
                holder.paperGainsText.setText("账面收益:" + bean.getYieldPercent()+"%");
            }
        } else {
            holder.paperGainsText.setText("账面收益:" + "--" +"%");
        }
        return convertView;
    }

    /**
     * Caches the nine child views of an item_participate_lv row.
     */
    static class ParticipateHolder {
        ImageView logo;
        TextView nameText;
        TextView typeText;
        TextView financingTypeText;
        TextView financingMoneyText;
        TextView timeText;
        TextView valuationText;
        TextView belongToCompanyText;
        TextView paperGainsText;
    }
}
