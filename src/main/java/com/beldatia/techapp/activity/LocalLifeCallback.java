/*
 * Loads one industry's quarterly financing figures into the local-life screen. The reply's data
 * array is kept on the activity and also turned into quarterOptions, which
 * LocalLifeQuarterSelectListener later indexes by position to redraw a chosen quarter. The first
 * quarter fills the header texts, three month labels and a combined chart built from nine phase
 * entries, split into amount series and count series. An empty data array shows a no-more toast,
 * and a quarter with too few phase entries shows a no-data toast. A JSON or number error is logged
 * and stops the update where it happened.
 */
package com.beldatia.techapp.activity;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.util.ChartUtils;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LocalLifeCallback extends StringCallback {
    final LocalLifeActivity activity;

    LocalLifeCallback(LocalLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // Only a toast is shown here; the screen keeps whatever it displayed before.
        ToastUtils.show(activity.getString(R.string.net_error_tips));
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String industryName = jsonObject.optString("industryName");
            // optJSONArray gives null for a missing or non-array data field, which is why the
            // guard below checks for null before length.
            activity.jsonArray = jsonObject.optJSONArray(ApiKeys.dataKey);
            if (activity.jsonArray != null && activity.jsonArray.length() > 0) {
                // quarterOptions is rebuilt on each reply in the same order as jsonArray, so an
                // option's index equals the array index used when that quarter is picked.
                activity.quarterOptions = new ArrayList<String>();
                for (int i = 0; i < activity.jsonArray.length(); i++) {
                    /*
                    获取季度集合并且存进List集合
                     */
                    String quarter = activity.jsonArray.optJSONObject(i).optString("quarter");//获取季度



                    // A quarter without the field adds an empty string, which keeps option indexes
                    // aligned with the array.
                    activity.quarterOptions.add(quarter);

                }

                // The first array entry is what the screen shows until another quarter is
                // selected.
                JSONObject jsonObject1 = (JSONObject) activity.jsonArray.get(0);
                //获取季度
                String quarter = jsonObject1.optString("quarter");

                //获得季度融资金额（单位：千万）
                String amount = jsonObject1.optString("quarterAmountTenMillion");
                //获得季度投资总件数/次
                String count = jsonObject1.optString("quarterInvestCount");
                // The industry name is set before the amount is parsed, so it stays updated even
                // if the parse below fails.
                activity.nameText.setText(industryName);
                // Double.valueOf throws NumberFormatException on an empty amount; the catch below
                // takes it.
                activity.tabText1.setText(activity.decimalFormat.format(Double.valueOf(amount)));
                // The count is shown as the raw string, without the decimal formatting applied to
                // the amount.
                activity.tabText2.setText(count);
                activity.quarterText.setText(quarter + "季度");
                /*
                phaseData封装数据
                 */
                JSONArray phaseData = jsonObject1.optJSONArray("phaseData");

                // Indexes 0 through 8 are read below, so fewer than nine entries count as no data.
                if (phaseData != null && phaseData.length() > 8) {

                    String s01 = phaseData.optJSONObject(0).optString("amountTenThousand");//获取融资金额（单位：万）
                    String s02 = phaseData.optJSONObject(0).optString("investCount");     //获取投资件数/次
                    String s03 = phaseData.optJSONObject(0).optString("month");             //获取月份
                    String s04 = phaseData.optJSONObject(0).optString("phaseName");          //获取阶段名称

                    String s11 = phaseData.optJSONObject(1).optString("amountTenThousand");//获取融资金额（单位：万）
                    String s12 = phaseData.optJSONObject(1).getString("investCount");    //获取投资件数/次
                    String s13 = phaseData.optJSONObject(1).optString("month");           //获取月份
                    String s14 = phaseData.optJSONObject(1).optString("phaseName");       //获取阶段名称

                    String s21 = phaseData.optJSONObject(2).optString("amountTenThousand");//获取融资金额（单位：万）
                    String s22 = phaseData.optJSONObject(2).optString("investCount");      //获取投资件数/次
                    String s23 = phaseData.optJSONObject(2).optString("month");            //获取月份
                    String s24 = phaseData.optJSONObject(2).optString("phaseName");        //获取阶段名称

                    String s31 = phaseData.optJSONObject(3).optString("amountTenThousand");//获取融资金额（单位：万）
                    String s32 = phaseData.optJSONObject(3).optString("investCount");      //获取投资件数/次
                    String s33 = phaseData.optJSONObject(3).optString("month");            //获取月份
                    String s34 = phaseData.optJSONObject(3).optString("phaseName");        //获取阶段名称

                    String s41 = phaseData.optJSONObject(4).optString("amountTenThousand");//获取融资金额（单位：万）
                    String s42 = phaseData.optJSONObject(4).optString("investCount");      //获取投资件数/次
                    String s43 = phaseData.optJSONObject(4).optString("month");            //获取月份
                    String s44 = phaseData.optJSONObject(4).optString("phaseName");        //获取阶段名称



                    String s51 = phaseData.optJSONObject(5).optString("amountTenThousand");//获取融资金额（单位：万）
                    String s52 = phaseData.optJSONObject(5).optString("investCount");      //获取投资件数/次
                    String s53 = phaseData.optJSONObject(5).optString("month");            //获取月份
                    String s54 = phaseData.optJSONObject(5).optString("phaseName");        //获取阶段名称


                    String s61 = phaseData.optJSONObject(6).optString("amountTenThousand");//获取融资金额（单位：万）
                    String s62 = phaseData.optJSONObject(6).optString("investCount");      //获取投资件数/次
                    String s63 = phaseData.optJSONObject(6).optString("month");            //获取月份
                    String s64 = phaseData.optJSONObject(6).optString("phaseName");        //获取阶段名称

                    String s71 = phaseData.optJSONObject(7).optString("amountTenThousand");//获取融资金额（单位：万）
                    String s72 = phaseData.optJSONObject(7).optString("investCount");      //获取投资件数/次
                    String s73 = phaseData.optJSONObject(7).optString("month");            //获取月份
                    String s74 = phaseData.optJSONObject(7).optString("phaseName");        //获取阶段名称

                    String s81 = phaseData.optJSONObject(8).optString("amountTenThousand");//获取融资金额（单位：万）
                    String s82 = phaseData.optJSONObject(8).optString("investCount");      //获取投资件数/次
                    String s83 = phaseData.optJSONObject(8).optString("month");            //获取月份
                    String s84 = phaseData.optJSONObject(8).optString("phaseName");        //获取阶段名称

                    //显示月份时去掉前导0
                    if(s03.substring(5).startsWith("0")){
                        activity.monthLabel1.setText(s03.substring(6)+"月");
                    }else{
                        activity.monthLabel1.setText(s03.substring(5)+"月");
                    }

                    if(s33.substring(5).startsWith("0")){
                        activity.monthLabel2.setText(s33.substring(6)+"月");
                    }else{
                        activity.monthLabel2.setText(s33.substring(5)+"月");
                    }

                    if(s63.substring(5).startsWith("0")){
                        activity.monthLabel3.setText(s63.substring(6)+"月");
                    }else{
                        activity.monthLabel3.setText(s63.substring(5)+"月");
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

                    // One call draws all six series. It is reached only after every value above
                    // has parsed.
                    ChartUtils.setupCombinedChart(activity.combinedChart, activity.xLabels, activity.lineLabels, activity.pieLabels, activity.barValuesA, activity.barValuesB, activity.lineValuesA, activity.lineValuesB, activity.pieValuesA, activity.pieValuesB, "", "");

                } else {
                    // This runs when the quarter exists but its phaseData is short or missing.
                    ToastUtils.show(activity.getString(R.string.no_data));
                }
            } else {
                // Reached when data is missing, is not an array, or is empty.
                ToastUtils.show(activity.getString(R.string.no_more));
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
