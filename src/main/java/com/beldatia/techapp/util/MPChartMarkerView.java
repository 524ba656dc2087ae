/*
 * Marker popup for charts: it shows the touched entry's value with two decimals in an
 * ArrowTextView. Candle entries show their high value. The popup is placed centred above the
 * touched point.
 */
package com.beldatia.techapp.util;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.beldatia.techapp.R;

/**
 * MPAndroidChart 标记视图
 * 作用: 定义图表上点击数据点时显示的标记浮窗
 */
public class MPChartMarkerView extends MarkerView {

    private ArrowTextView contentView;

    private com.github.mikephil.charting.utils.MPPointF offsetCache;

    public MPChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The layout passed in must contain an ArrowTextView with id tvContent, or this cast
        // fails.
        contentView = (ArrowTextView) findViewById(R.id.tvContent);
    }

    // 刷新标记显示的数值
    @Override
    public void refreshContent(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
        if (entry instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) entry;
            contentView.setText(NumberUtils.formatNumber(ce.getHigh(), 2));
        } else {
            contentView.setText(NumberUtils.formatNumber(entry.getY(), 2));
        }
        // The parent call comes after setting the text, so the marker's layout uses the new text.
        super.refreshContent(entry, highlight);
    }

    // 偏移量
    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffset() {
        if (offsetCache == null) {
            // Half the width to the left and the full height up centre the popup above the point.
            // The offset is fixed from the size at the first call.
            offsetCache = new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offsetCache;
    }
}
