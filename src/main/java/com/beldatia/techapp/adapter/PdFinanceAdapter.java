/*
 * Binds a project's financing rounds as rows of a LoadMoreListAdapter, so the base class decides
 * which beans are visible and this class only draws a row. getView inflates item_pd_finance_lv on
 * first use, stores its views in a PdFinanceViewHolder set as the tag, and fills year, date,
 * round, amount and investing institutions, showing empty text for missing values.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.PdFinaceBean;
import com.beldatia.techapp.util.NumberUtils;

public class PdFinanceAdapter extends LoadMoreListAdapter<PdFinaceBean> {

    /**
     * Reassigned on every getView call, so it refers to the row currently being bound.
     */
    private PdFinanceViewHolder holder = null;

    public PdFinanceAdapter(Context context, ListView lv){
        super(context, lv);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads the base class's visible items, so the position covers the three collapsed
        // rows or all rows when expanded.
        PdFinaceBean item = getItem(position);
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it.
            convertView = inflater.inflate(R.layout.item_pd_finance_lv, parent, false);
            holder = new PdFinanceViewHolder();
            bindViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (PdFinanceViewHolder) convertView.getTag();
        }
        holder.year.setText(item.getYear());
        holder.date.setText(item.getDate());
        holder.financing.setText(NumberUtils.isNullOrEmpty(item.getRounds()) ? "" : item.getRounds());
        // Money uses the local isBlank check, which also blanks the literal text "null"; the other
        // fields go through NumberUtils.isNullOrEmpty.
        holder.financingMoney.setText(isBlank(item.getMoney()) ? "" : item.getMoney());
        holder.investmentInstitutions.setText(NumberUtils.isNullOrEmpty(item.getInvestment_institutions()) ? "" : item.getInvestment_institutions());
        return convertView;
    }

    private void bindViews(View rootView, PdFinanceViewHolder holder){
        holder.root = (LinearLayout)rootView.findViewById(R.id.ll_root);
        holder.year = (TextView)rootView.findViewById(R.id.tv_year);
        holder.date = (TextView)rootView.findViewById(R.id.tv_date);
        holder.financing = (TextView)rootView.findViewById(R.id.tv_financing);
        holder.financingMoney = (TextView)rootView.findViewById(R.id.tv_financing_money);
        holder.investmentInstitutions = (TextView)rootView.findViewById(R.id.tv_investment_institutions);

    }

    public  final class PdFinanceViewHolder {
        public LinearLayout root;
        private TextView year;
        private TextView date;
        private TextView financing;
        private TextView financingMoney;
        private TextView investmentInstitutions;
    }

    /**
     * Treats null, the empty string and the text "null" as blank.
     */
    private boolean isBlank(String str) {
        return TextUtils.isEmpty(str) || TextUtils.equals(str, "null");
    }
}
