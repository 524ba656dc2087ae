/*
 * Configures MPAndroidChart bar, line, pie and combined bar-and-line charts from plain lists and
 * maps of values, then attaches the built data and starts an animation. Each public setup method
 * styles the chart, axes and legend first and then hands the values to a private builder that
 * turns them into entries, datasets and chart data. The bar and line builders reuse the chart's
 * existing datasets when the chart already holds data, and only build new styled datasets on a
 * chart's first load. x positions come from list indexes everywhere except the combined chart,
 * which parses its x strings as integers.
 */
package com.beldatia.techapp.util;

import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.beldatia.techapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChartUtils {

    /**
     * setPieData colors every slice from this array when the unit list does not have exactly one
     * item; the library cycles through it by slice index, so a ninth slice reuses the first color.
     */
    public static final int[] PALETTE = new int[]{Color.rgb(91, 126, 242), Color.rgb(255, 233, 149),
            Color.rgb(255, 189, 94), Color.rgb(108, 176, 223),
            Color.rgb(195, 221, 155), Color.rgb(251, 215, 191),
            Color.rgb(237, 189, 189), Color.rgb(172, 217, 243)};

    /**
     * setPieData uses these four entries by index (0 to 3) when a single unit label is given,
     * choosing the index by the keyword the label contains.
     */
    public static int[] PIE_COLORS = new int[]{Color.rgb(91, 126, 242), Color.rgb(255, 233, 149),
            Color.rgb(255, 189, 94), Color.rgb(244, 244, 244)};

    public static final List<Integer> INTEGER_LIST = new ArrayList<>();

    public static final int[] GREEN_PURPLE_YELLOW_PALETTE = new int[]{Color.rgb(140, 210, 118), Color.rgb(159, 143, 186),
            Color.rgb(233, 197, 23)};

    public static final int[] PASTEL_BACKGROUND_PALETTE = new int[]{Color.rgb(222, 239, 228), Color.rgb(246, 234, 208),
            Color.rgb(235, 228, 248)};

    /**
     * Setup a bar chart.
     * 橙色条形图
     *
     * @param xAxisTextSize x轴字体大小
     * @param barColor     条形颜色 null则为默认色
     */
    public static void setupOrangeBarChart(BarChart barChart, List<String> xValues, List<Float> yValues, String label,
                                           float xAxisTextSize, Integer barColor) {
        // Axes and legend are styled before the data is attached, and offsets and animation come
        // after it. Bar i is placed at x = i, so xValues and yValues pair up by index and the
        // label count follows xValues.size().
        barChart.getDescription().setEnabled(false); // 取消描述
        barChart.setPinchZoom(true);//设置为true时，也可以分开缩放。
        barChart.setMarker(new MPChartMarkerView(barChart.getContext(), R.layout.custom_marker_view));

        ListAxisFormatter formatter = new ListAxisFormatter(xValues);
        //设置x轴的相关属性
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // 设置为1，即坐标依次为1,2,3....
        xAxis.setGranularity(1f);
        // 设置x轴显示值的格式
        xAxis.setValueFormatter(formatter);
        // The axis text size comes from the caller, so the same chart type can be reused with long
        // or short category labels.
        xAxis.setTextSize(xAxisTextSize);
        // 设置x轴坐标所能显示的最多条目，即x轴数据的个数。
        xAxis.setLabelCount(xValues.size());
        // 设置x轴的值颜色
        xAxis.setTextColor(Color.parseColor("#a0a0a0"));
        // 当x轴坐标过多时，显示7个主要可见坐标
        if (xValues.size() > 10) {
            // Integer division sets the horizontal zoom: 20 labels give 20 / 7 = 2, so the chart
            // opens at twice the width, centered. Lists of 11 to 13 labels give a factor of 1, so
            // nothing changes. Lists of 10 or fewer are never zoomed.
            barChart.zoomToCenter(xValues.size() / 7, 1);
        }

        //设置y轴的相关属性
        YAxis yLeftAxis = barChart.getAxisLeft();
        // 在外侧显示Y轴值
        yLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 设置Y轴从0开始
        yLeftAxis.setAxisMinimum(0f);
        // With the labels, grid and axis line all off, the left axis only fixes the 0 baseline;
        // the value texts above the bars carry the numbers.
        yLeftAxis.setDrawGridLines(false);
        // 设置Y轴不显示网格线
        yLeftAxis.setDrawLabels(false);
        // 不绘制0线
        yLeftAxis.setDrawAxisLine(false);
        // Y轴右侧隐藏
        barChart.getAxisRight().setEnabled(false);

// 设置图例Legend
        Legend legend = barChart.getLegend();
        // 相对于视图内容居中显示
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // 置于"内容"的上侧中央，不在"内容"里面
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // 横向显示
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 不在"内容"里面绘制
        legend.setDrawInside(false);
        // 从左到右
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        // 样式为方块
        legend.setForm(Legend.LegendForm.SQUARE);
        // A form size of 0 leaves only the label text in the legend, with no colored square beside
        // it.
        legend.setFormSize(0.0f);
        legend.setTextSize(16f);
        // The data must be loaded after the axis and legend settings. On a chart that already has
        // data, only the values of its first dataset are replaced, so the label and barColor given
        // here are ignored.
        setOrangeBarData(barChart, yValues, label, barColor);

        // The extra top offset makes room for the legend, which is placed above the content and
        // outside it.
        barChart.setExtraBottomOffset(10);
        barChart.setExtraTopOffset(30);
        // setFitBars pads the x range by half a bar width on each side so the first and last bars
        // are not cut off at the edges.
        barChart.setFitBars(true);
        barChart.animateY(1500);
    }


    /**
     * Setup a bar chart.
     * 蓝色条形图
     *
     * @param xAxisTextSize x轴字体大小
     * @param barColor     条形颜色 null则为默认色
     */
    public static void setupBlueBarChart(BarChart barChart, List<String> xValues, List<Float> yValues, String label,
                                         float xAxisTextSize, Integer barColor) {
        // Follows the same steps as the orange setup; the only difference is that the data comes
        // from setBlueBarData, which uses its own default color.
        barChart.getDescription().setEnabled(false); // 取消描述
        barChart.setPinchZoom(true);//设置为true时，也可以分开缩放。
        barChart.setMarker(new MPChartMarkerView(barChart.getContext(), R.layout.custom_marker_view));

        ListAxisFormatter formatter = new ListAxisFormatter(xValues);
        //设置x轴的相关属性
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // 设置为1，即坐标依次为1,2,3....
        xAxis.setGranularity(1f);
        // 设置x轴显示值的格式
        xAxis.setValueFormatter(formatter);
        xAxis.setTextSize(xAxisTextSize);
        // 设置x轴坐标所能显示的最多条目，即x轴数据的个数。
        xAxis.setLabelCount(xValues.size());
        // 设置x轴的值颜色
        xAxis.setTextColor(Color.parseColor("#a0a0a0"));
        // 当x轴坐标过多时，显示7个主要可见坐标
        if (xValues.size() > 10) {
            // Same integer zoom as the orange chart: for example, 15 labels give 15 / 7 = 2.
            barChart.zoomToCenter(xValues.size() / 7, 1);
        }

        //设置y轴的相关属性
        YAxis yLeftAxis = barChart.getAxisLeft();
        // 在外侧显示Y轴值
        yLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 设置Y轴从0开始
        yLeftAxis.setAxisMinimum(0f);
        yLeftAxis.setDrawGridLines(false);
        // 设置Y轴不显示网格线
        yLeftAxis.setDrawLabels(false);
        // 不绘制0线
        yLeftAxis.setDrawAxisLine(false);
        // Y轴右侧隐藏
        barChart.getAxisRight().setEnabled(false);

// 设置图例Legend
        Legend legend = barChart.getLegend();
        // 相对于视图内容居中显示
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // 置于"内容"的上侧中央，不在"内容"里面
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // 横向显示
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 不在"内容"里面绘制
        legend.setDrawInside(false);
        // 从左到右
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        // 样式为方块
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(0.0f);
        legend.setTextSize(16f);
        // The same rule holds here: on a chart that already has data, label and barColor have no
        // effect.
        setBlueBarData(barChart, yValues, label, barColor);

        barChart.setExtraBottomOffset(10);
        barChart.setExtraTopOffset(30);
        barChart.setFitBars(true);
        barChart.animateY(1500);
    }


    /**
     * Setup a bar chart.
     * 黄色条形图
     *
     * @param xAxisTextSize x轴字体大小
     * @param barColor     条形颜色 null则为默认色
     */
    public static void setupYellowBarChart(BarChart barChart, List<String> xValues, List<Float> yValues, String label,
                                           float xAxisTextSize, Integer barColor) {
        // Unlike the orange and blue setups, this one zooms after the data is set, applies a fixed
        // scale and animates along x.
        barChart.getDescription().setEnabled(false); // 取消描述
        barChart.setPinchZoom(true);//设置为true时，也可以分开缩放。
        barChart.setMarker(new MPChartMarkerView(barChart.getContext(), R.layout.custom_marker_view));

        ListAxisFormatter formatter = new ListAxisFormatter(xValues);
        //设置x轴的相关属性
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // 设置为1，即坐标依次为1,2,3....
        xAxis.setGranularity(1f);
        // 设置x轴显示值的格式
        xAxis.setValueFormatter(formatter);
        // The x labels use the caller's text size, and setLabelCount asks for one label per
        // category.
        xAxis.setTextSize(xAxisTextSize);
        // 设置x轴坐标所能显示的最多条目，即x轴数据的个数。
        xAxis.setLabelCount(xValues.size());
        // 设置x轴的值颜色
        xAxis.setTextColor(Color.parseColor("#a0a0a0"));

        //设置y轴的相关属性
        YAxis yLeftAxis = barChart.getAxisLeft();
        // 在外侧显示Y轴值
        yLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 设置Y轴从0开始
        yLeftAxis.setAxisMinimum(0f);
        yLeftAxis.setDrawGridLines(false);
        // 设置Y轴不显示网格线
        yLeftAxis.setDrawLabels(false);
        // 不绘制0线
        yLeftAxis.setDrawAxisLine(false);
        // Y轴右侧隐藏
        barChart.getAxisRight().setEnabled(false);

// 设置图例Legend
        Legend legend = barChart.getLegend();
        // 相对于视图内容居中显示
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // 置于"内容"的上侧中央，不在"内容"里面
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        // 横向显示
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 不在"内容"里面绘制
        legend.setDrawInside(false);
        // 从左到右
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        // 样式为方块
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(0.0f);
        legend.setTextSize(16f);
        // Data is attached before the zoom matrix is applied below, so the viewport is refreshed
        // against the loaded bars.
        setYellowBarData(barChart, yValues, label, barColor);

        // 当x轴坐标过多时，x轴坐标滚动显示
        if (xValues.size() > 10) {
            // When there are more than 10 labels, the chart is stretched by a fixed 1.3 in x,
            // whatever the count (with 30 labels it is still 1.3), and the user scrolls to reach
            // the rest. With 10 or fewer labels the scale is left at 1.
            Matrix matrix = new Matrix();
            matrix.postScale(1.3f, 1f);//两个参数分别是x,y轴的缩放比例。
            // The true argument makes the refresh redraw the chart right away with the new matrix.
            barChart.getViewPortHandler().refresh(matrix, barChart, true);
        }
        barChart.setExtraBottomOffset(10);
        barChart.setExtraTopOffset(30);
        barChart.setFitBars(true);
        // Bars are revealed left to right here, while the orange and blue setups grow them upward
        // with animateY.
        barChart.animateX(1500);
    }


    /**
     * 导入橙色bar数据
     *
     * @param mChart 图表
     * @param yVals  y轴值集合
     * @param label  标签
     */
    private static void setOrangeBarData(BarChart mChart, List<Float> yVals, String label, Integer barColor) {

        // Entries take their x from the list index, so a null in yVals fails when it is unboxed to
        // a float.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < yVals.size(); i++) {
            yVals1.add(new BarEntry(i, yVals.get(i)));
        }

        // Reuse path: only the first dataset gets the new values. Its color, label, bar width and
        // value formatter stay as they were built the first time.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) mChart.getData().getDataSetByIndex(0)).setValues(yVals1);
            // The data object recomputes its min and max first, then the chart recomputes its axes
            // from that data; the values alone would not rescale the chart.
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals1, label);
            // A null barColor falls back to the fixed default color; the value text below always
            // uses that default, even when barColor is given.
            if (barColor == null) {
                set1.setColor(Color.parseColor("#ff6122"));
            } else {
                set1.setColor(barColor);
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // 设置条形宽度
            if (yVals.size() > 7) {
                data.setBarWidth(0.5f);
            } else {
                data.setBarWidth(0.2f);
            }
            // Value texts above each bar go through TwoDecimalAxisFormatter.
            data.setValueFormatter(new TwoDecimalAxisFormatter());
            // 设置y值字体颜色
            data.setValueTextColor(Color.parseColor("#ff6122"));
            // 设置条形数据
            mChart.setData(data);
        }
    }

    /**
     * 导入蓝色bar数据
     *
     * @param mChart 图表
     * @param yVals  y轴值集合
     * @param label  标签
     */
    private static void setBlueBarData(BarChart mChart, List<Float> yVals, String label, Integer barColor) {

        // Same build-or-reuse logic as setOrangeBarData; only the default color differs.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < yVals.size(); i++) {
            yVals1.add(new BarEntry(i, yVals.get(i)));
        }

        // When data already exists, a different barColor or label passed now is not applied.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) mChart.getData().getDataSetByIndex(0)).setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals1, label);
            if (barColor == null) {
                set1.setColor(Color.parseColor("#185aff"));
            } else {
                set1.setColor(barColor);
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // 设置条形宽度
            if (yVals.size() > 7) {
                data.setBarWidth(0.5f);
            } else {
                data.setBarWidth(0.2f);
            }
            data.setValueFormatter(new TwoDecimalAxisFormatter());
            // 设置y值字体颜色
            data.setValueTextColor(Color.parseColor("#185aff"));
            // 设置条形数据
            mChart.setData(data);
        }
    }

    /**
     * 导入黄色bar数据
     *
     * @param mChart 图表
     * @param yVals  y轴值集合
     * @param label  标签
     */
    private static void setYellowBarData(BarChart mChart, List<Float> yVals, String label, Integer barColor) {

        // Same build-or-reuse logic as setOrangeBarData; only the default color differs.
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < yVals.size(); i++) {
            yVals1.add(new BarEntry(i, yVals.get(i)));
        }

        // The reuse path keeps the first load's bar width, so a series that grows past 7 values
        // stays at 0.2 wide.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) mChart.getData().getDataSetByIndex(0)).setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals1, label);
            if (barColor == null) {
                set1.setColor(Color.parseColor("#eeca63"));
            } else {
                set1.setColor(barColor);
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // 设置条形宽度
            if (yVals.size() > 7) {
                data.setBarWidth(0.5f);
            } else {
                data.setBarWidth(0.2f);
            }
            data.setValueFormatter(new TwoDecimalAxisFormatter());
            // 设置y值字体颜色
            data.setValueTextColor(Color.parseColor("#eeca63"));
            // 设置条形数据
            mChart.setData(data);
        }
    }


    /**
     * setup a line chart.
     *
     * @param isMillion 是否单位为万
     */
    public static void setupLineChart(LineChart lineChart, List<String> xValues, List<Float> yValues, String label,
                                      boolean isMillion) {
        // Wraps the single series and its label in one-element lists so the multi-line path
        // handles it, passing no colors.
        List<List<Float>> yList = new ArrayList<>();
        yList.add(yValues);

        List<String> labels = new ArrayList<>();
        labels.add(label);
        setupMultiLineChart(lineChart, xValues, yList, labels, isMillion, null);
    }

    /**
     * Setup a line chart with multiple lines.
     * 只有单位为万时才导入数据并显示。
     */
    public static void setupMultiLineChart(LineChart lineChart, List<String> xValues, List<List<Float>> yValues,
                                           List<String> labels, boolean isMillion, int[] colors) {
        // The marker, axes and y formatter are always set, but the legend, data, offsets and
        // animation are applied only when isMillion is true. With isMillion false the chart gets
        // no new data from this call.
        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(true);
        lineChart.setMarker(new MPChartMarkerView(lineChart.getContext(), R.layout.custom_marker_view));
        // 创建自定义的x轴显示内容
        ListAxisFormatter formatter = new ListAxisFormatter(xValues);
        // 初始化X坐标轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        //设置为1,即坐标依次为1,2,3....
        xAxis.setGranularity(1f);
        // One label per x value. Labels pass through ListAxisFormatter built from xValues, and
        // each line's points sit at x = 0, 1, 2, … by index.
        xAxis.setLabelCount(xValues.size());

        xAxis.setValueFormatter(formatter);
        //设置x轴显示值的颜色
        xAxis.setTextColor(Color.parseColor("#ffffff"));
        // The x labels are drawn in white at the given size.
        xAxis.setTextSize(0f);
        // 初始化Y坐标轴
        YAxis yLeftAxis = lineChart.getAxisLeft();
        //在外侧显示y轴数据
        yLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 设置Y轴不显示网格线
        yLeftAxis.setDrawGridLines(false);

        // 显示为单位为缩小为万的形式
        yLeftAxis.setValueFormatter(new MillionAxisFormatter());

        // 如果单位为万
        if (isMillion) {
            //显示图例
            yLeftAxis.setDrawLabels(true);
            // 右侧Y轴不显示
            YAxis yRightAxis = lineChart.getAxisRight();
            // Only the left axis carries values; the right one is turned off.
            yRightAxis.setEnabled(false);
            // lineChart的label部分
            Legend legend = lineChart.getLegend();
            // 相对于视图内容居中显示
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            //置于"内容"的上侧中央,不在"内容"里面
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            //横向显示
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            //不在"内容"里面绘制
            legend.setDrawInside(false);
            //从左往右
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
            legend.setForm(Legend.LegendForm.LINE);
            // 图例说明字体大小
            legend.setTextSize(12f);
            // The legend is styled and then disabled, so the settings above only matter if the
            // legend is enabled again somewhere else.
            legend.setEnabled(false);

            // Loads the data only in this branch; the extra offsets of left 10, top 30, right 20
            // and bottom 10 follow it.
            setLineData(lineChart, yValues, labels, isMillion, colors);
            //设置需要图表所需要的边界
            lineChart.setExtraOffsets(10, 30, 20, 10);
            // 动画显示图表数据，耗时1500毫秒
            lineChart.animateX(1500);
        }
    }


    /**
     * 导入数据
     *
     * @param mChart    图表
     * @param yVals     y轴值集合
     * @param labels    标签集合
     * @param isMillion 是否为万
     * @param colors    颜色数组
     */
    private static void setLineData(LineChart mChart, List<List<Float>> yVals, List<String> labels, boolean
            isMillion, int[] colors) {

        // 所有线对象的所有点集合
        List<List<Entry>> valsComp = new ArrayList<List<Entry>>();

        // Builds one entry list per line; lines may have different lengths, each starting at x =
        // 0.
        for (int i = 0; i < yVals.size(); i++) {
            // 单个线对象每一个数据点数据集合
            List<Entry> entries = new ArrayList<Entry>();
            // 该线的数据点个数
            int x = yVals.get(i).size();
            for (int j = 0; j < x; j++) {
                entries.add(new Entry(j, yVals.get(i).get(j)));
            }
            valsComp.add(entries);
        }

        // Reuse path: it loops over the chart's existing dataset count, so yVals and labels must
        // have at least that many lines. For example, a chart holding 2 lines fed 1 new line fails
        // at get(1). Extra new lines are ignored, and styling is kept.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            for (int i = 0; i < mChart
                    .getData().getDataSetCount(); i++) {
                LineDataSet set1 = (LineDataSet) mChart
                        .getData().getDataSetByIndex(i);
                // The values and the label are replaced together, keeping dataset i matched to
                // labels.get(i).
                set1.setValues(valsComp.get(i));
                set1.setLabel(labels.get(i));
            }
            // 这行代码很重要，否则数据会显示不完整
            mChart.getData()
                    .notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // First-load path: one dataset per line, with labels.get(i) as its label, so labels
            // needs at least as many items as yVals.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            //循环所有的线数据集合
            for (int i = 0; i < valsComp.size(); i++) {
                LineDataSet lineDataSet = new LineDataSet(valsComp.get(i), labels
                        .get(i));

                // Point values are turned off on each dataset, before the data-level value
                // settings below are applied.
                lineDataSet.setDrawValues(false);

                if (colors != null) {
                    lineDataSet.setColor(Color.parseColor("#6fb7fa"));
                    //设置填充色
                    lineDataSet.setFillColor(Color.parseColor("#6fb7fa"));
                    //设置 四周的边线颜色，有一点设计但不美观，可以不设置
                    lineDataSet.setHighLightColor(Color.parseColor("#6fb7fa"));
                    //设置填充色透明度
                    lineDataSet.setCubicIntensity(0.2f);
                } else {
                    // 线的封闭曲线颜色
                    lineDataSet.setColor(Color.parseColor("#6fb7fa"));
                    //设置填充色
                    lineDataSet.setFillColor(Color.parseColor("#6fb7fa"));
                    //设置四周的边线颜色，有一点设计但不美观，可以不设置
                    lineDataSet.setHighLightColor(Color.parseColor("#6fb7fa"));
                    //设置填充色透明度
                    lineDataSet.setCubicIntensity(0.2f);
                }
                // 因为只有一条曲线，所以绘制圆点
                if (valsComp.size() == 1) {
                    // Circles mark the points only when exactly one line is drawn; with several
                    // lines they stay at the library default.
                    lineDataSet.setDrawCircles(true);
                    lineDataSet.setCircleColor(Color.parseColor("#6e71f0"));
                }

                dataSets.add(lineDataSet);
            }

            LineData data = new LineData(dataSets);
            // 如果单位为万
            if (isMillion) {
                data.setValueTextSize(10f);
                data.setValueFormatter(new OneDecimalValueFormatter());
            } else {
                // 不显示数值
                data.setDrawValues(false);
            }
            // 设置数据
            mChart.setData(data);
        }
    }

    /**
     * Setup a pie chart.
     *
     * @param label    图中心展示内容
     */
    public static void setupPieChart(PieChart pieChart, Map<String, Float> valueMap, String label,
                                     boolean isShowLegend, List<String> values) {
        // With a hole radius of 0 and the hole off, the pie is a full disc; the center text is
        // still drawn over its middle.
        pieChart.setHoleRadius(0f);
        pieChart.setDrawHoleEnabled(false);//不绘制圆环
        // Percent mode makes the chart hand each slice's share of the total to the
        // PercentFormatter set in setPieData, rather than the raw value.
        pieChart.setUsePercentValues(true);// 使用百分比
        // 隐藏描述
        pieChart.getDescription().setEnabled(false);
        // 偏移量
        pieChart.setExtraOffsets(0f, 0f, 0f, 0f);
        //设置饼图中心字体
        pieChart.setCenterText(label);
        pieChart.setCenterTextSize(22f);
        pieChart.setDrawCenterText(true);

        //饼图转动角度，初始生效，不会在转动时保持该角度
        pieChart.setRotationAngle(120f);

        // With isShowLegend the legend is centered above the pie in a horizontal row; otherwise it
        // is hidden.
        Legend legend = pieChart.getLegend();
        if (isShowLegend) {
            legend.setEnabled(true);
            //相对于视图内容居中显示
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            // 置于"内容"的上侧中央，不在"内容"里面
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

            // 横向显示
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            //不在"内容"里面绘制
            legend.setDrawInside(false);
            //从左往右
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        } else {
            legend.setEnabled(false);
        }


        // Data is set after the styling; setPieData redraws, and then the animation replays the
        // pie.
        setPieData(pieChart,valueMap, values);
        // 耗时1500毫秒 补间动画 缓动频率
        pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * 饼图数据设置
     *
     * @param values 只有一项时按其单位选择颜色
     */
    private static void setPieData(PieChart pieChart, Map<String, Float> dataMap, List<String> values) {
        // Slice order follows the map's iteration order, and so does the PALETTE color each slice
        // gets. A null value fails at toString().
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        for (Map.Entry<String, Float> entry : dataMap.entrySet()) {
            // 使用float
            yVals1.add(new PieEntry(Float.valueOf(entry
                    .getValue().toString()), entry.getKey().toString()));

        }
        // The dataset label is empty, so a visible legend only lists the slice names taken from
        // the map keys.
        PieDataSet pieDataSet = new PieDataSet(yVals1, "");
        // 和环形半径的距离
        pieDataSet.setSliceSpace(0f);
        // 实体之间的空隙距离
        pieDataSet.setSelectionShift(5f);

        // Exactly one unit label picks one fixed color by keyword, checked in the order 百万, 千万, 亿,
        // 其他. A label such as "3亿" matches the third test and gets PIE_COLORS[2]. If none of the
        // keywords match, the dataset keeps its default color. Any other list size, including
        // empty, uses PALETTE; a null list fails at size().
        if(values.size() == 1){
            if(values.get(0).contains("百万")){
                pieDataSet.setColors(new int[]{PIE_COLORS[0]});
            }
            else if(values.get(0).contains("千万")){
                pieDataSet.setColors(new int[]{PIE_COLORS[1]});
            }
            else if(values.get(0).contains("亿")){
                pieDataSet.setColors(new int[]{PIE_COLORS[2]});
            }
            else if(values.get(0).contains("其他")){
                pieDataSet.setColors(new int[]{PIE_COLORS[3]});
            }
        }
        else{
            pieDataSet.setColors(PALETTE);
        }

        // The value line starts at 80% of the radius.
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        // value-line的线长度，占饼图半径的百分比
        pieDataSet.setValueLinePart1Length(0.3f);

        // 占比内容与线连接点（value-line的线中拐点）与饼图的水平距离，同上
        pieDataSet.setValueLinePart2Length(0.4f);
        // This later call leaves the first segment length at 0, overriding the 0.3 set above.
        pieDataSet.setValueLinePart1Length(0);

        // 设置每一个实体中的value-line显示在饼图外面
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(pieDataSet);
        // 设置数值格式
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        // 文字大小
        pieData.setValueTextSize(11f);
        // Percentage texts are drawn transparent, so the slices show no visible numbers even
        // though a formatter and text size are set.
        pieData.setValueTextColor(Color.TRANSPARENT);
        pieChart.setData(pieData);
        // Passing null clears any slice that was highlighted before the new data arrived.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    /**
     * Setup a combined chart.
     * bar和line结合
     *
     * @param lineValues1 第一条折线的值
     * @param barValues1  第一组条形的值
     * @param lineValues2 第二条折线的值
     * @param barValues2  第二组条形的值
     * @param lineValues3 第三条折线的值
     * @param barValues3  第三组条形的值
     */
    public static void setupCombinedChart(CombinedChart combinedChart,
                                          List<String> xValues1,
                                          List<String> xValues2,
                                          List<String> xValues3,
                                          List<Float> lineValues1,
                                          List<Float> barValues1,
                                          List<Float> lineValues2,
                                          List<Float> barValues2,
                                          List<Float> lineValues3,
                                          List<Float> barValues3,
                                          String lineLabel,
                                          String barLabel) {

        // 禁用描述文本
        combinedChart.getDescription().setEnabled(false);
        // 设置为true时，也可以分开缩放。
        combinedChart.setPinchZoom(true);
        // The draw order puts bars first and lines second, so the lines are painted over the bars.
        combinedChart.setMarker(new MPChartMarkerView(combinedChart.getContext(), R.layout.custom_marker_view));
        //设置bar绘制在line之前
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE
        });


        //设置x轴的相关属性
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // +2 区间偏移 解决边界刻度显示不全
        xAxis.setLabelCount(xValues1.size() + 2);
        // 设置x轴的值颜色
        xAxis.setTextColor(Color.parseColor("#ffffff"));
        // The x labels are drawn in white at the given size.
        xAxis.setTextSize(0f);
        // 设置x轴显示值的格式
        xAxis.setValueFormatter(new ListAxisFormatter(xValues1));

        //设置y轴的相关属性
        YAxis yLeftAxis = combinedChart.getAxisLeft();
        yLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yLeftAxis.setDrawGridLines(false);
        // Y轴范围取条形值的最小值的0.9倍至最大值的1.1倍
        Float min1 = Double.valueOf(Collections.min(barValues1) * 0.9).floatValue();
        // Collections.min and max throw NoSuchElementException on an empty list, so all three bar
        // lists need at least one value. For example, barValues1 = [10, 20] gives min1 = 9 and
        // max1 = 22.
        Float max1 = Double.valueOf(Collections.max(barValues1) * 1.1).floatValue();

        Float min2 = Double.valueOf(Collections.min(barValues2) * 0.9).floatValue();
        Float max2 = Double.valueOf(Collections.max(barValues2) * 1.1).floatValue();

        Float min3 = Double.valueOf(Collections.min(barValues3) * 0.9).floatValue();
        Float max3 = Double.valueOf(Collections.max(barValues3) * 1.1).floatValue();

        // 取最小的
        Float min = min1 < min2 ? min1 : min2;

        // Keeps the smallest of the three minimums: with min1 = 9, min2 = 18 and min3 = 4.5 the
        // axis starts at 4.5. When equal values tie, either one gives the same result.
        if(!(min < min3)){
            min = min3;
        }

        // 取最大的
        Float max = max1 > max2 ? max1 : max2;
        // Keeps the largest of the three maximums in the same way, so all three bar groups fit
        // inside the fixed left range.
        if(!(max > max3)){
            max = max3;
        }
        yLeftAxis.setAxisMaximum((float) max);
        yLeftAxis.setAxisMinimum((float) min);

        // The right axis serves the three lines, which depend on it, and is scaled from their data
        // because no range is fixed for it.
        YAxis yRightAxis = combinedChart.getAxisRight();
        yRightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yRightAxis.setDrawGridLines(false);
        yRightAxis.setDrawZeroLine(true);

        Legend legend = combinedChart.getLegend();
        //相对于视图内容居中显示
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //置于"内容"的上侧中央,不在"内容"里面
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        //横向显示
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //不在"内容"里面绘制
        legend.setDrawInside(false);
        //从左往右
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.LINE);
        // 图例说明字体大小
        legend.setTextSize(12f);
        // The legend is styled and then disabled, so none of the settings above are visible.
        legend.setEnabled(false);

        // Line data and bar data go into separate slots of CombinedData; the draw order set above
        // decides which is painted first, not the order of these calls.
        CombinedData data = new CombinedData();
        //这里颜色需要与数据一一对应，先显示哪一条曲线就先配哪一种颜色
        data.setData(buildLineData(xValues1, xValues2, xValues3, lineValues1,
                lineValues2, lineValues3, lineLabel));
        data.setData(buildBarData(xValues1, xValues2, xValues3, barValues1,
                barValues2, barValues3, barLabel));
        // The data must be set before the x range below, because getXMin and getXMax read from it.
        combinedChart.setData(data);

        // Pads the x range by one unit on each side: x strings "1" to "5" give an axis from 0 to
        // 6. This matches the two extra slots added to the label count.
        xAxis.setAxisMinimum(combinedChart.getCombinedData().getXMin() - 1);
        xAxis.setAxisMaximum(combinedChart.getCombinedData().getXMax() + 1);


        combinedChart.setExtraTopOffset(30);
        combinedChart.setExtraBottomOffset(10);

        combinedChart.animateY(1500);

        // Forces a redraw after the range and offset changes, alongside the animation.
        combinedChart.invalidate();
    }

    /**
     * 创建折线数据
     */
    private static LineData buildLineData(
            List<String> xValues1,
            List<String> xValues2,
            List<String> xValues3,
            List<Float> yValues1,
            List<Float> yValues2,
            List<Float> yValues3,
            String label
    ) {
        /**
         * 线
         * 第一条
         */
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        /**
         * 第二条
         */
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        /**
         * 第三条
         */
        ArrayList<Entry> yVals3 = new ArrayList<Entry>();

        // x comes from Integer.parseInt of each x string, so a non-integer string throws
        // NumberFormatException. The loop runs yValues1.size() times and reads the same index from
        // the other five lists, so each must be at least that long.
        for (int i = 0; i < yValues1.size(); i++) {
            yVals1.add(new Entry(Integer.parseInt(xValues1
                    .get(i)), yValues1.get(i)));
            yVals2.add(new Entry(Integer.parseInt(xValues2
                    .get(i)), yValues2.get(i)));
            yVals3.add(new Entry(Integer.parseInt(xValues3
                    .get(i)), yValues3.get(i)));
        }

        // The three lines share one label.
        LineDataSet set1 = new LineDataSet(yVals1,
                label);
        LineDataSet set2 = new LineDataSet(yVals2,
                label);
        LineDataSet set3 = new LineDataSet(yVals3,
                label);
        // pink color
        set1.setHighLightColor(Color.parseColor("#e933c0"));
        set1.setLineWidth(0.5f);
        set1.setCubicIntensity(0.2f);
        set1.setColor(Color.parseColor("#e933c0"));
        //设置填充色
        set1.setFillColor(Color.parseColor("#e933c0"));
        // 资料集合绘制相对应的右轴
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // Point values are off on each line; the text size and formatter set later on the data
        // apply to all three sets.
        set1.setDrawValues(false);

        // purple color
        set2.setHighLightColor(Color.parseColor("#a53af8"));
        set2.setLineWidth(0.5f);
        set2.setColor(Color.parseColor("#a53af8"));
        //设置填充色
        set2.setFillColor(Color.parseColor("#a53af8"));
        // 资料集合绘制相对应的右轴
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set2.setDrawValues(false);

        // darker blue
        set3.setHighLightColor(Color.parseColor("#1858da"));
        set3.setLineWidth(0.5f);
        set3.setColor(Color.parseColor("#1858da"));
        //设置填充色
        set3.setFillColor(Color.parseColor("#1858da"));
        // 资料集合绘制相对应的右轴
        set3.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set3.setDrawValues(false);

        // The order of the sets here is the order in which they are drawn.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        LineData data = new LineData(dataSets);

        data.setValueTextSize(10f);

        data.setValueFormatter(new TwoDecimalLabelFormatter());
        return data;
    }

    /**
     * 创建柱状图数据
     */
    private static BarData buildBarData(
            List<String> xValues1,
            List<String> xValues2,
            List<String> xValues3,
            List<Float> yValues1,
            List<Float> yValues2,
            List<Float> yValues3,
            String label
    ) {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();

        // Each bar set uses the same parsed integer x as the lines, with the same length rule. No
        // grouping is applied, so the three bars for one x share the same x position.
        for (int i = 0; i < yValues1.size(); i++) {
            yVals1.add(new BarEntry(Integer.parseInt(xValues1
                    .get(i)), yValues1.get(i)));
            yVals2.add(new BarEntry(Integer.parseInt(xValues2
                    .get(i)), yValues2.get(i)));
            yVals3.add(new BarEntry(Integer.parseInt(xValues3
                    .get(i)), yValues3.get(i)));
        }
        BarDataSet set1 = new BarDataSet(yVals1, label);
        BarDataSet set2 = new BarDataSet(yVals2, label);
        BarDataSet set3 = new BarDataSet(yVals3, label);

        set1.setColor(Color.parseColor("#a1c5fb"));
        set2.setColor(Color.parseColor("#b7b7ff"));
        set3.setColor(Color.parseColor("#e2c0f8"));

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);

        // Only set1 gets its own value text color, and with the text size set to 0 below the bar
        // values are effectively not shown.
        set1.setValueTextColor(Color.rgb(159,143,186));

        // The bars are scaled by the left axis, whose fixed min and max were computed from these
        // same three value lists.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData data = new BarData(dataSets);

        data.setValueTextSize(0f);
        data.setValueFormatter(new TwoDecimalValueFormatter());


        // 设置条形宽度
        data.setBarWidth(0.9f);
        // A bar width of 0.9 leaves a 0.1 gap between neighboring x positions.
        return data;
    }
}
