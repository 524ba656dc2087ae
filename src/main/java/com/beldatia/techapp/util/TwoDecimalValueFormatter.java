/*
 * Formats chart data values for display with two decimal places through NumberUtils.
 */
package com.beldatia.techapp.util;

import com.github.mikephil.charting.data.Entry;

/**
 * 两位小数值格式化器
 * 作用: 图表数据点展示时保留两位小数
 */
final class TwoDecimalValueFormatter implements com.github.mikephil.charting.formatter.IValueFormatter {

    TwoDecimalValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        // The other parameters are ignored, so equal values always give equal text.
        return NumberUtils.formatNumber(value, 2);
    }
}
