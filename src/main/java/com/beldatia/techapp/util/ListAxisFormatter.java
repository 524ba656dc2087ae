/*
 * Turns a chart axis value into a label by indexing a fixed list, so the axis can show names in
 * place of numbers.
 */
package com.beldatia.techapp.util;

import java.util.List;

/**
 * 列表轴标签格式化器
 * 作用: 使用预定义的标签列表格式化坐标轴
 */
final class ListAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

    final List labels;

    ListAxisFormatter(List labels) {
        this.labels = labels;
    }

    /**
     * The value is truncated, so 2.7 shows the label at index 2. Values below 0 or above the last
     * index give an empty string.
     */
    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // 在List范围内，正常返回label
        return (value < 0.0f || value > ((float) (this.labels.size() - 1))) ? "" : (String) this.labels.get((int) value);
    }
}
