/*
 * A ListView adapter that shows each investment record of a QingSongJiJinBean as one row of the
 * shared history layout. It reads the caller's list directly; getCount, getItem and getView all
 * index into that same list. getView reuses a recycled row through a holder kept in the view's
 * tag, and resets the row's fixed visibility and colours on every bind. The date goes in the
 * financing-type field and the yield percentage goes in the time field.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.QingSongJiJinBean;

import java.util.ArrayList;

/**
 * 投资历程界面 - 清松基金
 */
public class HistoryInvestmentAdapter extends BaseAdapter{
    private Context context;
    /**
     * Held by reference rather than copied, so changes the caller makes show up after
     * notifyDataSetChanged; it must be non-null because getCount calls size() on it.
     */
    private ArrayList<QingSongJiJinBean.InvestmentsBean> investments;

    public HistoryInvestmentAdapter(Context context, ArrayList<QingSongJiJinBean.InvestmentsBean> investments) {
        this.context = context;
        this.investments = investments;
    }

    @Override
    public int getCount() {
        return investments.size();
    }

    @Override
    public Object getItem(int position) {
        return investments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first pass inflates the row and caches its child views in a holder stored as the
        // tag; later passes with a recycled row read the holder back instead of calling
        // findViewById again.
        HistoryInvestmentHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_historyinvestment_lv,null);
            holder = new HistoryInvestmentHolder();
            holder.topLine = convertView.findViewById(R.id.view);
            holder.bottomLine = convertView.findViewById(R.id.view1);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
            holder.financingTypeText = (TextView) convertView.findViewById(R.id.tv_financing_type);
            holder.financingMoneyText = (TextView) convertView.findViewById(R.id.tv_financing_money);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.companyText = (TextView) convertView.findViewById(R.id.tv_company);
            holder.belongToCompanyText = (TextView) convertView.findViewById(R.id.tv_belongto_company);
            convertView.setTag(holder);
        } else {
            holder = (HistoryInvestmentHolder) convertView.getTag();
        }
        // These visibility and colour settings run on every bind, not only at inflation, so a
        // recycled row always shows the same fixed look whatever it showed before.
        holder.icon.setVisibility(View.GONE);
        holder.topLine.setVisibility(View.VISIBLE);
        holder.bottomLine.setVisibility(View.GONE);
        QingSongJiJinBean.InvestmentsBean bean = investments.get(position);
        holder.nameText.setText(bean.getInvestName());
        holder.typeText.setText("账面收益");
        holder.typeText.setTextColor(Color.parseColor("#ff6000"));
        holder.financingTypeText.setText(bean.getInvestDate());
        holder.financingMoneyText.setText(bean.getAmountName());
        holder.timeText.setTextColor(Color.parseColor("#ff6000"));
        holder.companyText.setText("投向：" + bean.getDirection());
        // An empty string and the literal text "null" both count as missing, so either shows
        // "--%". Any other value gets a percent sign added, so "8.2" shows as "8.2%".
        boolean isNullText = bean.getYieldPercent().equals("null");
        if (bean.getYieldPercent().equals("") | isNullText) {
            holder.timeText.setText("--%");
        } else {
            holder.timeText.setText(bean.getYieldPercent()+"%");
        }

        return convertView;
    }

    /**
     * Caches the row's child views so that rebinding a recycled row needs no findViewById lookups.
     */
    static class HistoryInvestmentHolder {
        View topLine;
        View bottomLine;
        ImageView icon;
        TextView nameText;
        TextView typeText;
        TextView financingTypeText;
        TextView financingMoneyText;
        TextView timeText;
        TextView companyText;
        TextView belongToCompanyText;
    }



}
