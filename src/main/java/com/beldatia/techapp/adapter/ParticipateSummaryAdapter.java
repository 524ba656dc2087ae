/*
 * A ListView adapter that shows a preview of a ProductInformation project list: only the first
 * three projects, in the same row layout that ParticipateAdapter uses. Each text field is passed
 * through NumberUtils.isNullOrEmpty and shown as "" or as a dash placeholder when missing, and the
 * logo is loaded by ImageLoader. Rows are recycled through a holder cached in the view's tag.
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
import com.beldatia.techapp.bean.ProductInformation;
import com.beldatia.techapp.util.NumberUtils;

import java.util.List;

/**
 * Marks the class as targeting the Jelly Bean API level, for lint checks on the calls made here.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ParticipateSummaryAdapter extends BaseAdapter {
    /**
     * Kept by reference; the preview always reflects the first three entries of the caller's list.
     */
    private List<ProductInformation.MyProjectListBean> projects ;
    Context context;

    public ParticipateSummaryAdapter(Context context, List<ProductInformation.MyProjectListBean> projects) {
        this.projects = projects;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Caps the rows at three. With 7 projects only positions 0 to 2 are bound; with 2 projects
        // both show.
        if (projects.size() <= 3){
            return projects.size();
        } else {
            return 3;
        }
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
        ParticipateSummaryHolder holder;
        if (convertView == null){
            // Uses the same layout and ids as the full participation list, so both screens stay
            // visually identical.
            convertView = View.inflate(context, R.layout.item_participate_lv,null);
            holder = new ParticipateSummaryHolder();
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
            holder = (ParticipateSummaryHolder) convertView.getTag();
        }
        ProductInformation.MyProjectListBean bean = projects.get(position);
        ImageLoader.getInstance().displayImage(bean.getLogo(), holder.logo, ImageOptions.defaultLogoOptions);
        // Unlike ParticipateAdapter, name and industry are also checked, so a missing value shows
        // as an empty field.
        holder.nameText.setText(NumberUtils.isNullOrEmpty(bean.getProjectName()) ? "" : bean.getProjectName());
        holder.typeText.setText(NumberUtils.isNullOrEmpty(bean.getIndustryName()) ? "" : bean.getIndustryName());
        holder.financingTypeText.setText(NumberUtils.isNullOrEmpty(bean.getPhaseName()) ? "" : bean.getPhaseName());
        holder.financingMoneyText.setText(NumberUtils.isNullOrEmpty(bean.getAmountName()) ? "" : bean.getAmountName());
        holder.timeText.setText(NumberUtils.isNullOrEmpty(bean.getPhaseDate()) ? "" : bean.getPhaseDate());
        // The placeholder uses a half-width colon with no space, while a present value uses a
        // full-width colon and a space.
        holder.valuationText.setText(NumberUtils.isNullOrEmpty(bean.getValuation()) ? "最新估值:-" : "最新估值： " + bean.getValuation());
        // Missing yields show "账面收益:--%", and present ones get a percent sign, for example
        // "账面收益:4.3%".
        if (NumberUtils.isNullOrEmpty(bean.getYieldPercent())) {
            holder.paperGainsText.setText("账面收益:--%");
        } else {
            holder.paperGainsText.setText("账面收益:" + bean.getYieldPercent()+"%");
        }

        return convertView;
    }

    /**
     * Caches the nine child views of one item_participate_lv row.
     */
    static class ParticipateSummaryHolder {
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
