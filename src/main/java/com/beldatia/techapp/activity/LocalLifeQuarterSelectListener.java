/*
 * Redraws the local-life screen for the quarter the user picks in a DateSelector. It reads the
 * entry at the chosen position from the jsonArray that LocalLifeCallback saved. It then rewrites
 * the header texts and month labels, refills the nine shared label and value lists, redraws the
 * combined chart and finally closes the quarter popup. Unlike the first load, it reads every field
 * with the strict get methods, so any missing field ends the update in the catch.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.util.ChartUtils;
import com.beldatia.techapp.view.DateSelector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LocalLifeQuarterSelectListener implements DateSelector.OnDateSelectListener {
    final LocalLifeActivity activity;

    LocalLifeQuarterSelectListener(LocalLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onSelected(int position) {

        // Every list is emptied first because the first load or an earlier pick left values in it.
        // Without this, the chart would show the old quarter's points followed by the new ones. If
        // parsing then fails, the lists stay empty or partly filled while the chart keeps its last
        // drawing.
        activity.xLabels.clear();
        activity.lineLabels.clear();
        activity.pieLabels.clear();
        activity.barValuesB.clear();
        activity.lineValuesB.clear();
        activity.pieValuesB.clear();
        activity.barValuesA.clear();
        activity.lineValuesA.clear();
        activity.pieValuesA.clear();

        JSONObject jsonObject1 = null;
        try {
            // position indexes jsonArray in the same order as activity.quarterOptions. An index
            // outside the array makes get throw JSONException.
            jsonObject1 = (JSONObject) activity.jsonArray.get(position);

            /*
           修改顶部的季度等数据
           */
            String quarter = jsonObject1.getString("quarter");
            String amount = jsonObject1.getString("quarterAmountTenMillion");
            String count = jsonObject1.getString("quarterInvestCount");
            // The header texts change before the phase data is read. A quarter with bad phase data
            // therefore shows its own quarter, amount and count while the chart keeps the previous
            // drawing.
            activity.tabText1.setText(activity.decimalFormat.format(Double.valueOf(amount)));
            activity.tabText2.setText(count);
            activity.quarterText.setText(quarter + "季度");

            /*
            修改图形数据
             */
            JSONArray phaseData = jsonObject1.getJSONArray("phaseData");
            // Nine phase entries are required; a missing one throws JSONException.
            String s01 = phaseData.getJSONObject(0).getString("amountTenThousand");//获取融资金额（单位：万）
            String s02 = phaseData.getJSONObject(0).getString("investCount");     //获取投资件数/次
            String s03 = phaseData.getJSONObject(0).getString("month");             //获取月份
            String s04 = phaseData.getJSONObject(0).getString("phaseName");          //获取阶段名称
            String s11 = phaseData.getJSONObject(1).getString("amountTenThousand");//获取融资金额（单位：万）
            String s12 = phaseData.getJSONObject(1).getString("investCount");    //获取投资件数/次
            String s13 = phaseData.getJSONObject(1).getString("month");           //获取月份
            String s14 = phaseData.getJSONObject(1).getString("phaseName");       //获取阶段名称
            String s21 = phaseData.getJSONObject(2).getString("amountTenThousand");//获取融资金额（单位：万）
            String s22 = phaseData.getJSONObject(2).getString("investCount");      //获取投资件数/次
            String s23 = phaseData.getJSONObject(2).getString("month");            //获取月份
            String s24 = phaseData.getJSONObject(2).getString("phaseName");        //获取阶段名称
            String s31 = phaseData.getJSONObject(3).getString("amountTenThousand");//获取融资金额（单位：万）
            String s32 = phaseData.getJSONObject(3).getString("investCount");      //获取投资件数/次
            String s33 = phaseData.getJSONObject(3).getString("month");            //获取月份
            String s34 = phaseData.getJSONObject(3).getString("phaseName");        //获取阶段名称
            String s41 = phaseData.getJSONObject(4).getString("amountTenThousand");//获取融资金额（单位：万）
            String s42 = phaseData.getJSONObject(4).getString("investCount");      //获取投资件数/次
            String s43 = phaseData.getJSONObject(4).getString("month");            //获取月份
            String s44 = phaseData.getJSONObject(4).getString("phaseName");        //获取阶段名称
            String s51 = phaseData.getJSONObject(5).getString("amountTenThousand");//获取融资金额（单位：万）
            String s52 = phaseData.getJSONObject(5).getString("investCount");      //获取投资件数/次
            String s53 = phaseData.getJSONObject(5).getString("month");            //获取月份
            String s54 = phaseData.getJSONObject(5).getString("phaseName");        //获取阶段名称
            String s61 = phaseData.getJSONObject(6).getString("amountTenThousand");//获取融资金额（单位：万）
            String s62 = phaseData.getJSONObject(6).getString("investCount");      //获取投资件数/次
            String s63 = phaseData.getJSONObject(6).getString("month");            //获取月份
            String s64 = phaseData.getJSONObject(6).getString("phaseName");        //获取阶段名称
            String s71 = phaseData.getJSONObject(7).getString("amountTenThousand");//获取融资金额（单位：万）
            String s72 = phaseData.getJSONObject(7).getString("investCount");      //获取投资件数/次
            String s73 = phaseData.getJSONObject(7).getString("month");            //获取月份
            String s74 = phaseData.getJSONObject(7).getString("phaseName");        //获取阶段名称
            String s81 = phaseData.getJSONObject(8).getString("amountTenThousand");//获取融资金额（单位：万）
            String s82 = phaseData.getJSONObject(8).getString("investCount");      //获取投资件数/次
            String s83 = phaseData.getJSONObject(8).getString("month");            //获取月份
            String s84 = phaseData.getJSONObject(8).getString("phaseName");        //获取阶段名称
            //显示月份时去掉前导0
            if (s03.substring(5).startsWith("0")) {
                activity.monthLabel1.setText(s03.substring(6) + "月");
            } else {
                activity.monthLabel1.setText(s03.substring(5) + "月");
            }
            if (s33.substring(5).startsWith("0")) {
                activity.monthLabel2.setText(s33.substring(6) + "月");
            } else {
                activity.monthLabel2.setText(s33.substring(5) + "月");
            }
            if (s63.substring(5).startsWith("0")) {
                activity.monthLabel3.setText(s63.substring(6) + "月");
            } else {
                activity.monthLabel3.setText(s63.substring(5) + "月");
            }


                 /*
         共3*3维度的数据，按第1/4/7、第2/5/8、第3/6/9项分组
          */
            activity.xLabels.add("0");
            activity.xLabels.add("5");
            activity.xLabels.add("10");

            activity.lineLabels.add("1");
            activity.lineLabels.add("6");
            activity.lineLabels.add("11");

            activity.pieLabels.add("2");
            activity.pieLabels.add("7");
            activity.pieLabels.add("12");

                 /*
                  准备数据
                  */
            activity.barValuesA.add(Float.valueOf(s01));
            activity.barValuesA.add(Float.valueOf(s31));
            activity.barValuesA.add(Float.valueOf(s61));
                  /*
                  折线图数据
                   */
            activity.lineValuesA.add(Float.valueOf(s11));
            activity.lineValuesA.add(Float.valueOf(s41));
            activity.lineValuesA.add(Float.valueOf(s71));

                /*
                饼状图数据
                 */
            activity.pieValuesA.add(Float.valueOf(s21));
            activity.pieValuesA.add(Float.valueOf(s51));
            activity.pieValuesA.add(Float.valueOf(s81));

               /*
               准备数据
               */
            activity.barValuesB.add(Float.valueOf(s02));
            activity.barValuesB.add(Float.valueOf(s32));
            activity.barValuesB.add(Float.valueOf(s62));
                /*
                折线图数据
                 */
            activity.lineValuesB.add(Float.valueOf(s12));
            activity.lineValuesB.add(Float.valueOf(s42));
            activity.lineValuesB.add(Float.valueOf(s72));

                /*
                饼状图数据
                 */
            activity.pieValuesB.add(Float.valueOf(s22));
            activity.pieValuesB.add(Float.valueOf(s52));
            activity.pieValuesB.add(Float.valueOf(s82));

            // Draws from the freshly refilled lists. nameText is not touched, so the industry name
            // stays as the first load set it.
            ChartUtils.setupCombinedChart(activity.combinedChart, activity.xLabels, activity.lineLabels, activity.pieLabels, activity.barValuesA, activity.barValuesB, activity.lineValuesA, activity.lineValuesB, activity.pieValuesA, activity.pieValuesB, "", "");


            // The popup is dismissed only after the chart has redrawn successfully. On a
            // JSONException or a figure that is not a number it stays open.
            activity.quarterPopup.dismiss();
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

    }
}
