/*
 * Checks what ChartUtils puts on MPAndroidChart charts by reading the charts' data, data sets,
 * axes and formatters back after each setup call. Bar, line, pie and combined setups are covered:
 * entries placed at their index, colours per chart kind, bar widths, zoom for long label lists,
 * the boolean that decides whether a line chart gets data at all, keyword-based pie colours and
 * the left and right axis split of the combined chart. Fields such as values, colors, barWidth and
 * zoomX are read directly from this package.
 */
package com.beldatia.techapp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChartUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One label per index, counting up from 2010.
     */
    private static List<String> labels(int count) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < count; i++) labels.add(String.valueOf(2010 + i));
        return labels;
    }

    /**
     * Each value is i + 0.5, giving 0.5, 1.5 and so on, so no value is zero.
     */
    private static List<Float> values(int count) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < count; i++) values.add(i + 0.5f);
        return values;
    }

    /**
     * Renders entries as x:y pairs, for example 0.0:3.0 1.0:5.256, so order and x positions are
     * checked together.
     */
    private static String xy(List<? extends Entry> entries) {
        StringBuilder text = new StringBuilder();
        for (Entry entry : entries) text.append(entry.x).append(':').append(entry.y).append(' ');
        return text.toString().trim();
    }

    private static BarDataSet firstSet(BarChart chart) {
        return (BarDataSet) chart.getData().getDataSetByIndex(0);
    }

    @Test
    public void barSetupsGiveEntriesLabelColourAndWidth() {
        BarChart orange = new BarChart(context);
        BarChart blue = new BarChart(context);
        BarChart yellow = new BarChart(context);
        // The last argument is a colour: null keeps the chart kind's own colour, while the yellow
        // chart's GREEN is expected to recolour its bars but not its value text.
        ChartUtils.setupOrangeBarChart(orange, Arrays.asList("2016", "2017"), Arrays.asList(3f, 5.256f), "投资数量", 10f, null);
        ChartUtils.setupBlueBarChart(blue, labels(8), values(8), "行业", 10f, null);
        ChartUtils.setupYellowBarChart(yellow, labels(2), values(2), "阶段", 10f, Color.GREEN);

        // Each entry takes its index as x, and 5.256 is kept exactly as given; only the value
        // formatter rounds it.
        assertEquals("0.0:3.0 1.0:5.256", xy(firstSet(orange).values));
        assertEquals("投资数量", firstSet(orange).label);
        assertArrayEquals(new int[]{Color.parseColor("#ff6122")}, firstSet(orange).colors);
        // The expected width is 0.2 for this two-bar orange chart and 0.5 for the eight-bar blue
        // one.
        assertEquals(0.2f, orange.getData().barWidth, 0f);
        // The x formatter maps 1f back to the label at index 1.
        assertEquals("2017", orange.getXAxis().formatter.getFormattedValue(1f, orange.getXAxis()));
        // Value labels are rounded to two places, so 5.256 gives 5.26.
        assertEquals("5.26", orange.getData().valueFormatter.getFormattedValue(5.256f, null, 0, null));

        assertArrayEquals(new int[]{Color.parseColor("#185aff")}, firstSet(blue).colors);
        assertEquals(0.5f, blue.getData().barWidth, 0f);
        assertArrayEquals(new int[]{Color.GREEN}, firstSet(yellow).colors);
        // The value text keeps #eeca63 even though the bars were given GREEN.
        assertEquals(Color.parseColor("#eeca63"), yellow.getData().valueTextColor);
    }

    @Test
    public void setupAgainReplacesOnlyTheEntries() {
        BarChart chart = new BarChart(context);
        ChartUtils.setupOrangeBarChart(chart, labels(2), values(2), "旧", 10f, null);
        // A second call on the same chart with a new label and colour is expected to replace only
        // the entries: the label stays 旧 and there is still a single data set.
        ChartUtils.setupOrangeBarChart(chart, labels(3), Arrays.asList(7f, 8f, 9f), "新", 10f, Color.GREEN);

        assertEquals("0.0:7.0 1.0:8.0 2.0:9.0", xy(firstSet(chart).values));
        assertEquals("旧", firstSet(chart).label);
        assertEquals(1, chart.getData().getDataSetCount());
    }

    @Test
    public void moreThanTenLabelsZoomOrStretchTheXAxis() {
        BarChart ten = new BarChart(context);
        BarChart fourteen = new BarChart(context);
        BarChart yellow = new BarChart(context);
        ChartUtils.setupOrangeBarChart(ten, labels(10), values(10), "", 10f, null);
        ChartUtils.setupBlueBarChart(fourteen, labels(14), values(14), "", 10f, null);
        ChartUtils.setupYellowBarChart(yellow, labels(11), values(11), "", 10f, null);

        // Ten labels leave the zoom at 1, fourteen on the blue chart give 2, and eleven on the
        // yellow chart stretch the viewport scale to 1.3.
        assertEquals(1f, ten.zoomX, 0f);
        assertEquals(2f, fourteen.zoomX, 0f);
        assertEquals(1.3f, yellow.getViewPortHandler().scaleX(), 0.001f);
    }

    @Test
    public void lineChartsHoldDataOnlyInMillions() {
        LineChart single = new LineChart(context);
        LineChart multi = new LineChart(context);
        LineChart notMillion = new LineChart(context);
        // The boolean is true here; the same call with false is expected to leave the chart with
        // no data at all.
        ChartUtils.setupLineChart(single, labels(2), Arrays.asList(1500000f, 2000000f), "金额", true);
        ChartUtils.setupMultiLineChart(multi, labels(2), Arrays.asList(values(2), values(2)),
                Arrays.asList("甲", "乙"), true, new int[]{Color.RED});
        ChartUtils.setupLineChart(notMillion, labels(2), values(2), "金额", false);

        LineDataSet line = (LineDataSet) single.getData().getDataSetByIndex(0);
        assertEquals("0.0:1500000.0 1.0:2000000.0", xy(line.values));
        assertArrayEquals(new int[]{Color.parseColor("#6fb7fa")}, line.colors);
        assertEquals(true, line.drawCircles);
        // The left axis writes 1500000 as 1.5M, while value labels keep one decimal, so 3.14159
        // gives 3.1.
        assertEquals("1.5M", single.getAxisLeft().formatter.getFormattedValue(1500000f, single.getAxisLeft()));
        assertEquals("3.1", single.getData().valueFormatter.getFormattedValue(3.14159f, null, 0, null));

        // There is one data set per value list, labelled in the given order, and the second set is
        // expected to draw no circles.
        assertEquals(2, multi.getData().getDataSetCount());
        assertEquals("乙", ((LineDataSet) multi.getData().getDataSetByIndex(1)).label);
        assertEquals(false, ((LineDataSet) multi.getData().getDataSetByIndex(1)).drawCircles);
        assertNull(notMillion.getData());
    }

    /**
     * Sets up a single slice and returns its colours, so only the tab list decides the colour.
     */
    private static int[] pieColours(PieChart chart, List<String> tabs) {
        Map<String, Float> map = new LinkedHashMap<>();
        map.put("3", 3f);
        ChartUtils.setupPieChart(chart, map, "金额分布", false, tabs);
        return chart.getData().getDataSetByIndex(0).colors;
    }

    @Test
    public void pieColoursFollowTheUnitKeyword() {
        // With one tab, the colour follows the unit word in it: 百万 gives the first colour, 千万 the
        // second, 亿 the third, and anything else the fourth.
        assertArrayEquals(new int[]{ChartUtils.PIE_COLORS[0]}, pieColours(new PieChart(context), Arrays.asList("5百万以下")));
        assertArrayEquals(new int[]{ChartUtils.PIE_COLORS[1]}, pieColours(new PieChart(context), Arrays.asList("1-5千万")));
        assertArrayEquals(new int[]{ChartUtils.PIE_COLORS[2]}, pieColours(new PieChart(context), Arrays.asList("1亿以上")));
        assertArrayEquals(new int[]{ChartUtils.PIE_COLORS[3]}, pieColours(new PieChart(context), Arrays.asList("其他")));
        // Two tabs drop the keyword rule and use the whole PALETTE array.
        assertArrayEquals(ChartUtils.PALETTE, pieColours(new PieChart(context), Arrays.asList("5百万以下", "1亿以上")));
    }

    @Test
    public void pieSlicesComeFromTheMap() {
        PieChart chart = new PieChart(context);
        Map<String, Float> map = new LinkedHashMap<>();
        map.put("2", 2f);
        map.put("6", 6f);
        // Slice labels come from the map keys and slice sizes from its values; LinkedHashMap keeps
        // them in insertion order.
        ChartUtils.setupPieChart(chart, map, "金额分布", true, Arrays.asList("a", "b"));

        PieDataSet set = chart.getData().getDataSetByIndex(0);
        assertEquals("2", set.values.get(0).label);
        assertEquals(6f, set.values.get(1).y, 0f);
    }

    @Test
    public void combinedChartPutsBarsOnTheLeftAndLinesOnTheRight() {
        CombinedChart chart = new CombinedChart(context);
        // Three x lists, each paired with one line series and one bar series.
        ChartUtils.setupCombinedChart(chart,
                Arrays.asList("0", "5", "10"), Arrays.asList("1", "6", "11"), Arrays.asList("2", "7", "12"),
                Arrays.asList(1f, 2f, 3f), Arrays.asList(10f, 20f, 30f),
                Arrays.asList(4f, 5f, 6f), Arrays.asList(40f, 50f, 60f),
                Arrays.asList(7f, 8f, 9f), Arrays.asList(70f, 80f, 90f),
                "数量", "金额");

        CombinedData data = chart.getCombinedData();
        LineData lines = data.lineData;
        BarData bars = data.barData;
        // Line set 0 takes the first x list, 0, 5 and 10, with the first values; bar set 2 takes
        // the third x list, 2, 7 and 12, with the last values.
        assertEquals("0.0:1.0 5.0:2.0 10.0:3.0", xy(((LineDataSet) lines.getDataSetByIndex(0)).values));
        assertEquals("2.0:70.0 7.0:80.0 12.0:90.0", xy(((BarDataSet) bars.getDataSetByIndex(2)).values));
        // Line and bar sets at the same index are expected to have different colours.
        assertArrayEquals(new int[]{Color.parseColor("#a53af8")}, ((LineDataSet) lines.getDataSetByIndex(1)).colors);
        assertArrayEquals(new int[]{Color.parseColor("#e2c0f8")}, ((BarDataSet) bars.getDataSetByIndex(2)).colors);
        // Lines hang on the right axis, leaving the left axis to the bars.
        assertEquals(YAxis.AxisDependency.RIGHT, ((LineDataSet) lines.getDataSetByIndex(2)).axisDependency);
        // With bar values running from 10 to 90, the left axis is expected to run from 9 to 99.
        assertEquals(9f, chart.getAxisLeft().minimum, 0.001f);
        assertEquals(99f, chart.getAxisLeft().maximum, 0.001f);
        // The x axis is expected to run one unit past the x values on each side, from -1 to 13
        // around 0 to 12.
        assertEquals(-1f, chart.getXAxis().minimum, 0f);
        assertEquals(13f, chart.getXAxis().maximum, 0f);
        // An x of 5 gets an empty label on this chart, while both value formatters still round to
        // two places.
        assertEquals("", chart.getXAxis().formatter.getFormattedValue(5f, chart.getXAxis()));
        assertEquals("1.23", lines.valueFormatter.getFormattedValue(1.234f, null, 0, null));
        assertEquals("1.23", bars.valueFormatter.getFormattedValue(1.234f, null, 0, null));
    }
}
