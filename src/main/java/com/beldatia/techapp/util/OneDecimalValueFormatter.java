/*
 * Formats chart data values with one decimal place through NumberUtils.
 */
package com.beldatia.techapp.util;

import com.github.mikephil.charting.data.Entry;

/**
 * 一位小数值格式化器
 * 作用: 图表数据点展示时保留一位小数
 */
final class OneDecimalValueFormatter implements com.github.mikephil.charting.formatter.IValueFormatter {

    OneDecimalValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        // Only the value is used, and the entry, data set and view port are ignored.
        return NumberUtils.formatNumber(value, 1);
    }
}
