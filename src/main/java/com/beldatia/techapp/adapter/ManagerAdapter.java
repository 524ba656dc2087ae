/*
 * Binds a fund's managers to partner items, each holding an avatar and a name. Universal Image
 * Loader loads the avatar with the shared myInvestmentOptions. Rows are recycled through a
 * ManagerHolder kept as the view's tag.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.view.AvatarImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 基金合伙人：头像和姓名，横向排列
 */
public class ManagerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<QingSongJiJinBean.ManagersBean> managers;

    public ManagerAdapter(Context context, ArrayList<QingSongJiJinBean.ManagersBean> managers) {
        this.context = context;
        this.managers = managers;
    }

    /**
     * At most three managers are shown here; the full list goes to the team screen.
     */
    @Override
    public int getCount() {
        // Caps the count at three: 5 managers give 3 and 2 give 2, so the list view never asks for
        // rows past index 2.
        return managers.size() <= 3 ? managers.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return managers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManagerHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_partner, null);
            holder = new ManagerHolder();
            holder.avatar = (AvatarImageView) convertView.findViewById(R.id.iv);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ManagerHolder) convertView.getTag();
        }
        // displayImage loads the photo URL in the background and fills the avatar view when done,
        // also on recycled rows.
        ImageLoader.getInstance().displayImage(managers.get(position).getPhoto(), holder.avatar, ImageOptions.myInvestmentOptions);
        holder.nameText.setText(managers.get(position).getName());
        return convertView;
    }

    /**
     * Caches a row's two views so recycled rows skip findViewById.
     */
    static class ManagerHolder {
        AvatarImageView avatar;
        TextView nameText;
    }
}
