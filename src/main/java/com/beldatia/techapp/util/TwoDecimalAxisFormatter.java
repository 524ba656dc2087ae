/*
 * Formats chart values with two decimal places through NumberUtils.
 */
package com.beldatia.techapp.util;

import com.github.mikephil.charting.data.Entry;

/**
 * 两位小数数值格式化器
 * 作用: 格式化数值保留两位小数
 */
public class TwoDecimalAxisFormatter implements com.github.mikephil.charting.formatter.IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler handler) {
        // Only the value is used, and the other arguments are ignored.
        return NumberUtils.formatNumber(value, 2);
    }
}
