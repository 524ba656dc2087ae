/*
 * A ListView adapter that shows the managers of a QingSongJiJinBean. It uses the same
 * item_managerteam layout as ManagerTeamAdapter, but checks fields with NumberUtils.isNullOrEmpty
 * instead of TextUtils.isEmpty. Each row shows an avatar loaded by ImageLoader, the name, and a
 * "job:memo" line with "--" for any missing part. Rows are recycled through a holder cached in the
 * view's tag.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.util.NumberUtils;
import com.beldatia.techapp.view.AvatarImageView;
import com.beldatia.techapp.view.JustifyTextView;

import java.util.ArrayList;

public class QingSongManagerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<QingSongJiJinBean.ManagersBean> managers ;

    public QingSongManagerAdapter(Context context, ArrayList<QingSongJiJinBean.ManagersBean> managers) {
        this.context = context;
        this.managers = managers;
    }

    @Override
    public int getCount() {
        return managers.size();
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
        QingSongManagerHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_managerteam,null);
            holder = new QingSongManagerHolder();
            holder.avatar = (AvatarImageView) convertView.findViewById(R.id.iv_headphoto);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.memoText = (JustifyTextView) convertView.findViewById(R.id.tv_memo);
            convertView.setTag(holder);
        } else {
            holder = (QingSongManagerHolder) convertView.getTag();
        }

        QingSongJiJinBean.ManagersBean bean = managers.get(position);
        // Requested on every bind, so a recycled avatar view is switched to the current manager's
        // photo.
        ImageLoader.getInstance().displayImage(bean.getPhoto(), holder.avatar, ImageOptions.myInvestmentOptions);
        holder.nameText.setText(bean.getName());

        // The four branches cover each combination of missing and present parts. For example, a
        // missing job name with memo "负责投资" gives "--:负责投资".
        if (NumberUtils.isNullOrEmpty(bean.getJobName()) && NumberUtils.isNullOrEmpty(bean.getMemo())) {
            holder.memoText.setText("--:--");
        } else if (!NumberUtils.isNullOrEmpty(bean.getJobName()) && NumberUtils.isNullOrEmpty(bean.getMemo())){
            holder.memoText.setText(bean.getJobName()+":--");
        } else if (NumberUtils.isNullOrEmpty(bean.getJobName()) && !NumberUtils.isNullOrEmpty(bean.getMemo())){
            holder.memoText.setText("--:"+bean.getMemo());
        } else {
            holder.memoText.setText(bean.getJobName()+":"+bean.getMemo());
        }
        return convertView;
    }

    /**
     * Caches the avatar, name and memo views of one item_managerteam row.
     */
    static class QingSongManagerHolder {
        AvatarImageView avatar;
        TextView nameText;
        JustifyTextView memoText;

    }
}
