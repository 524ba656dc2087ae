/*
 * Base for list adapters that show a short list in full and a longer one collapsed to three rows,
 * with a footer row that expands or collapses it. setItems keeps the full list in allItems and
 * copies the visible part into items. toggleExpanded, reached through MoreToggleClickListener on
 * the footer, swaps items between all rows and the first three. After each of these changes the
 * adapter notifies the list and sets the ListView's height to the summed height of its rows plus
 * dividers. Subclasses supply getView.
 */
package com.beldatia.techapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatia.techapp.R;

import java.util.ArrayList;

public abstract class LoadMoreListAdapter<E> extends BaseAdapter {

    /**
     * Recomputed on every getCount call; it only mirrors items.size().
     */
    protected int itemCount;
    /**
     * The visible subset the list binds to, refilled by setItems and toggleExpanded.
     */
    protected ArrayList<E> items = new ArrayList<E>();
    /**
     * The caller's full list, null until setItems runs, and the source each toggle copies from.
     */
    protected ArrayList<E> allItems = null;
    protected Context context;
    protected LinearLayout footerView;
    protected ImageView loadMoreIcon;
    protected TextView loadMoreButton;
    protected LinearLayout moreLayout;
    protected LayoutInflater inflater;
    protected ListView listView;
    /**
     * True while only the first three rows are shown; toggleExpanded flips it and picks its branch
     * from it.
     */
    protected boolean collapsed = true;

    @SuppressLint("InflateParams")
    public LoadMoreListAdapter(Context context, ListView lv) {
        this.context = context;
        this.listView = lv;
        inflater = LayoutInflater.from(context);

        footerView = (LinearLayout) inflater.inflate(R.layout.lv_footer_button, null);
        loadMoreButton = (TextView) footerView.findViewById(R.id.btn_loadmore);
        loadMoreIcon = (ImageView) footerView.findViewById(R.id.iv_loadmore);
        loadMoreIcon.setBackgroundResource(R.drawable.show_all);
        moreLayout = (LinearLayout) footerView.findViewById(R.id.ll_more);
        moreLayout.setOnClickListener(new MoreToggleClickListener(this));
        loadMoreButton.setOnClickListener(new MoreToggleClickListener(this));

        // The footer is added as a non-selectable row before any data arrives; setItems later
        // removes it or adds it back.
        lv.addFooterView(footerView, null, false);
    }

    /**
     * 设置项目的数据，如果在6条以内，将”更多项目“隐藏起来
     * @param items
     */
    public void setItems(ArrayList<E> items) {
        this.allItems = items;
        this.items.clear();
        if (items != null) {
            // Up to five items are shown in full and the footer is removed; six or more show the
            // first three with the footer, added back if an earlier call removed it.
            if (items.size() <= 5) {
                footerView.setVisibility(View.GONE);
                listView.removeFooterView(footerView);
                this.items.addAll(items);
            } else {
                if (listView.getFooterViewsCount() == 0) listView.addFooterView(footerView, null, false);
                footerView.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    this.items.add(items.get(i));
                }
            }
        }
        notifyDataSetChanged();
        adjustListViewHeight(listView);
    }

    @Override
    public int getCount() {
        this.itemCount = 0;
        if (items != null) {
            this.itemCount = items.size();
        }
        return this.itemCount;
    }

    @Override
    public E getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 点击展开或者收起项目
     */
    final void toggleExpanded() {
        // A footer hidden by an earlier short list is made visible again before toggling.
        if (View.GONE == footerView.getVisibility()) {
            footerView.setVisibility(View.VISIBLE);
        }
        items.clear();
        // Expanding copies all of allItems into items, and collapsing keeps the first three; for
        // example, nine items go from 3 to 9 to 3 rows across two taps.
        if (collapsed) {
            collapsed = false;
            items.addAll(allItems);

            loadMoreButton.setText("收起");

            loadMoreIcon.setBackgroundResource(R.drawable.pack_up);
            listView.invalidate();

        } else {
            collapsed = true;
            for (int i = 0; i < 3; i++) {
                items.add(allItems.get(i));
            }
            loadMoreButton.setText("显示全部");
            listView.invalidate();
            loadMoreIcon.setBackgroundResource(R.drawable.show_all);

        }

        // The height is recomputed from the new rows after the list has been notified.
        notifyDataSetChanged();
        adjustListViewHeight(listView);
    }

    /**
     * 动态设置ListView的高度，需要子布局不能写weight参数
     *
     * @param lv
     */
    protected void adjustListViewHeight(ListView lv) {
        // Because a footer was added, getAdapter returns the list's wrapping adapter, so its count
        // and the views measured here include the footer row.
        if (lv != null) {
            ListAdapter adapter = lv.getAdapter();
            if (adapter != null) {
                int height = 0;
                for (int i = 0; i < adapter.getCount(); i++) {
                    View listItem = adapter.getView(i, null, lv);
                    // Passing 0 for both measure specs means unspecified with size 0, so each row
                    // reports its natural height.
                    listItem.measure(0, 0);
                    height += listItem.getMeasuredHeight();
                }

                ViewGroup.LayoutParams params = lv.getLayoutParams();
                if (allItems != null && (allItems.size() == 2 | allItems.size() == 0 | allItems.size() == 1)) {
                    // One divider per gap between rows: three 60px rows plus a 40px footer with
                    // 1px dividers give 220 + 3 = 223.
                    params.height = height + (lv.getDividerHeight() * (adapter.getCount() - 1));
                } else {
                    params.height = height + (lv.getDividerHeight() * (adapter.getCount() - 1));
                }

                lv.setLayoutParams(params);
            }
        }
    }

}
