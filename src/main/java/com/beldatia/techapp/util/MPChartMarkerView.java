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

    private com.github.mikephil.charting.h.e offsetCache;

    public MPChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = (ArrowTextView) findViewById(R.id.tvContent);
    }

    // 刷新标记显示的数值
    @Override
    public void a(Entry entry, com.github.mikephil.charting.d.d highlight) {
        // Candle entries show one candle value and other entries show their y value, both with 2
        // decimals.
        if (entry instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) entry;
            contentView.setText(NumberUtils.formatNumber(ce.a(), 2));
        } else {
            contentView.setText(NumberUtils.formatNumber(entry.b(), 2));
        }
        // The super call must stay so the library can lay the marker out.
        super.a(entry, highlight);
    }

    // 偏移量
    @Override
    public com.github.mikephil.charting.h.e getOffset() {
        // The offset is cached on first use, so a marker whose size changes later keeps the old
        // offset.
        if (offsetCache == null) {
            // Centers the marker horizontally and places it above the point.
            offsetCache = new com.github.mikephil.charting.h.e((float) (-(getWidth() / 2)), (float) (-getHeight()));
        }
        return offsetCache;
    }
}
