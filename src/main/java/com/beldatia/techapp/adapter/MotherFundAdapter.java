/*
 * A ListView adapter for the project list of a QingSongJiJinBean, with a special case for showing
 * a placeholder row. If the list holds exactly one item and that item's phase name is "无数据", it
 * inflates a different layout and leaves the row unfilled. Otherwise each row gets a logo, the
 * project's name, industry, phase, amount and date, plus valuation and yield lines with "--" where
 * a value is missing. Rows are recycled through a holder kept in the view's tag.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import java.util.ArrayList;

public class MotherFundAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<QingSongJiJinBean.MyProjectListBean> projects;

    public MotherFundAdapter(Context context, ArrayList<QingSongJiJinBean.MyProjectListBean> projects) {
        this.context = context;
        this.projects = projects;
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
        MotherFundHolder holder ;
        if (convertView == null){
            holder = new MotherFundHolder();
            // The layout is chosen only here, when a new row is inflated; a recycled row keeps
            // whichever layout it was created with.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a one-item list, position is always 0. Any list longer than one item uses the
            // normal layout, even if some item carries the "无数据" phase name.
            if (projects.size() == 1 && "无数据".equals(projects.get(position).getPhaseName())) {
                // 无数据时的布局
                convertView = inflater.inflate(R.layout.item_motherfund_lv2, parent, false);
            } else {
                // Inflating against the parent with attachToRoot false lets the row's root layout
                // parameters take effect, without adding the row to the parent yet.
                convertView = inflater.inflate(R.layout.item_motherfund_lv, parent, false);
            }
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
            holder = (MotherFundHolder) convertView.getTag();
        }

        // The same marker check skips binding for the placeholder, so that layout only shows its
        // own static content.
        if (!"无数据".equals(projects.get(position).getPhaseName())) {
            QingSongJiJinBean.MyProjectListBean bean = projects.get(position);
            ImageLoader.getInstance().displayImage(bean.getLogo(), holder.logo, ImageOptions.defaultLogoOptions);
            holder.nameText.setText(NumberUtils.isNullOrEmpty(bean.getProjectName()) ? "" : bean.getProjectName());
            holder.typeText.setText(NumberUtils.isNullOrEmpty(bean.getIndustryName()) ? "" : bean.getIndustryName());
            holder.financingTypeText.setText(NumberUtils.isNullOrEmpty(bean.getPhaseName()) ? "" : bean.getPhaseName());
            holder.financingMoneyText.setText(NumberUtils.isNullOrEmpty(bean.getAmountName()) ? "" : bean.getAmountName());
            holder.timeText.setText(NumberUtils.isNullOrEmpty(bean.getPhaseDate()) ? "" : bean.getPhaseDate());
            // A valuation that is null, empty or the literal text "null" shows "最新估值:--". Any
            // other value is appended as is, so "5亿" shows as "最新估值:5亿".
            if (!TextUtils.isEmpty(bean.getValuation())) {
                if(bean.getValuation().equals("null")) {
                    holder.valuationText.setText("最新估值:--");
                } else {
                    holder.valuationText.setText("最新估值:" + bean.getValuation());
                }
            } else {
                holder.valuationText.setText("最新估值:--");
            }
            // Whatever NumberUtils.isNullOrEmpty rejects shows as "--%". Otherwise a percent sign
            // is added, so "12.5" becomes "账面收益:12.5%".
            if (NumberUtils.isNullOrEmpty(bean.getYieldPercent())) {
                holder.paperGainsText.setText("账面收益:--%");
            } else {
                holder.paperGainsText.setText("账面收益:" + bean.getYieldPercent()+"%");
            }
        }

        return convertView;
    }

    /**
     * Caches the child views of either row layout. Both layouts are searched with the same ids.
     */
    static class MotherFundHolder {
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
