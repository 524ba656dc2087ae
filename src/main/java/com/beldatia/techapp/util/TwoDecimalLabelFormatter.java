/*
 * Formats chart data point labels with two decimal places through NumberUtils.
 */
package com.beldatia.techapp.util;

import com.github.mikephil.charting.data.Entry;

/**
 * 两位小数值格式化器（标签格式化）
 * 作用: 格式化图表数据点标签保留两位小数
 */
final class TwoDecimalLabelFormatter implements com.github.mikephil.charting.formatter.IValueFormatter {

    TwoDecimalLabelFormatter() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        // Only the value matters, and the entry, data set index and view port are unused.
        return NumberUtils.formatNumber(value, 2);
    }
}
