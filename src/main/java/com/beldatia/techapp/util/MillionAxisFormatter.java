/*
 * Shows axis values in millions with an "M" suffix.
 */
package com.beldatia.techapp.util;

/**
 * 百万级数值轴格式化器
 * 作用: 将大数字格式化为M单位（如 1000000 -> 1.0M）
 */
final class MillionAxisFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

    MillionAxisFormatter() {
    }

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // 1500000 gives 1.5 and then "1.5M". The float division keeps the fraction.
        return (value / 1000000.0f) + "M";
    }
}
