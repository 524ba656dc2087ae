/*
 * Shows a preview of at most three GP entries, using the same row layout and binding as the full
 * GP list. getCount caps the row count, so the list builds rows only for the first three
 * positions. Each row is inflated once, cached in a GpPreviewViewHolder tag, and filled with logo,
 * name, amount, date and book yield.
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

import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ProductGpPreviewAdapter extends BaseAdapter {

    Context context;
    private List<ProductInformation.GpListBean> gpList;

    public ProductGpPreviewAdapter(Context context, List<ProductInformation.GpListBean> gpList) {
        this.gpList = gpList;
        this.context = context;
    }

    @Override
    public int getCount() {

        // Caps the count at three: a list of five gives 3, a list of two gives 2, and an empty
        // list gives 0.
        return gpList.size() <= 3 ? gpList.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        // getItem has no cap of its own; the list shows only positions below getCount.
        return gpList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GpPreviewViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listitem_cast_gp, null);
            holder = new GpPreviewViewHolder();
            // The tag lets the else branch fetch the cached views when the list recycles this row.
            convertView.setTag(holder);
            holder.logo = (ImageView) convertView.findViewById(R.id.iv);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.yieldPercent = (TextView) convertView.findViewById(R.id.tv_yieldPercent);
        } else {
            holder = (GpPreviewViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(gpList.get(position).getLogo(), holder.logo, ImageOptions.defaultLogoOptions);
        holder.name.setText(gpList.get(position).getGpName());
        holder.money.setText("投资金额  " + gpList.get(position).getMyAmountName());
        holder.time.setText("投资时间  " + gpList.get(position).getMyAmountDate());
        // The text "null" becomes the "--" placeholder; any other value is shown with a trailing
        // "%".
        if (gpList.get(position).getYieldPercent().equals("null")) {
            holder.yieldPercent.setText("账面收益：--%");
        } else {
            holder.yieldPercent.setText("账面收益：" + gpList.get(position).getYieldPercent() + "%");
        }
        return convertView;
    }

    /**
     * Holds the five child views of a preview row between binds.
     */
    static class GpPreviewViewHolder {
        ImageView logo; //投资logo
        TextView name;//投资名称
        TextView time;//投资时间
        TextView money;//投资金额
        TextView yieldPercent;//账面收益
    }
}
