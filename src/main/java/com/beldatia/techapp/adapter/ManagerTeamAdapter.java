/*
 * A ListView adapter that shows the managers of a ProjectDetailsBean, one row each: avatar, name,
 * and one line made from the job name and memo. The avatar is loaded asynchronously by the shared
 * ImageLoader instance. Rows are recycled through a holder cached in the view's tag.
 */
package com.beldatia.techapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ImageOptions;
import com.beldatia.techapp.bean.ProjectDetailsBean;
import com.beldatia.techapp.view.AvatarImageView;
import com.beldatia.techapp.view.JustifyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心团队
 */
public class ManagerTeamAdapter extends BaseAdapter{
    private Context context;
    /**
     * The initializer's empty list is replaced by the constructor argument, so the adapter reads
     * the caller's list directly.
     */
    private List<ProjectDetailsBean.ManagersBean> managers = new ArrayList<>();

    public ManagerTeamAdapter(Context context, List<ProjectDetailsBean.ManagersBean> managers) {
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
        ManagerTeamHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_managerteam,null);
            holder = new ManagerTeamHolder();
            holder.avatar = (AvatarImageView) convertView.findViewById(R.id.iv_headphoto);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.memoText = (JustifyTextView) convertView.findViewById(R.id.tv_memo);
            convertView.setTag(holder);
        } else {
            holder = (ManagerTeamHolder) convertView.getTag();
        }
        ProjectDetailsBean.ManagersBean bean = managers.get(position);
        // Every bind asks for the photo, so when a row is reused the ImageLoader assigns the new
        // URL to that ImageView.
        ImageLoader.getInstance().displayImage(bean.getPhoto(), holder.avatar, ImageOptions.myInvestmentOptions);
        holder.nameText.setText(bean.getName());
        // TextUtils.isEmpty treats null and "" as empty, and "--" stands in for whichever part is
        // missing. For example, job "总监" with no memo shows "总监:--", and neither part shows
        // "--:--".
        if (TextUtils.isEmpty(bean.getJobName()) && TextUtils.isEmpty(bean.getMemo())) {
            holder.memoText.setText("--:--");
        } else if (!TextUtils.isEmpty(bean.getJobName()) && TextUtils.isEmpty(bean.getMemo())){
            holder.memoText.setText(bean.getJobName()+":--");
        } else if (TextUtils.isEmpty(bean.getJobName()) && !TextUtils.isEmpty(bean.getMemo())){
            holder.memoText.setText("--:"+bean.getMemo());
        } else {
            holder.memoText.setText(bean.getJobName()+":"+bean.getMemo());
        }
        return convertView;
    }

    /**
     * Caches the avatar, name and memo views of one inflated row.
     */
    static class ManagerTeamHolder {
        AvatarImageView avatar;
        TextView nameText;
        JustifyTextView memoText;
    }
}
