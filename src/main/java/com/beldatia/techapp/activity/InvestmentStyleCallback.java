/*
 * Fills the investment-style screen from one JSON reply. The phase list drives a bar chart, and
 * the amount list drives a pie chart of shares plus up to four labelled tabs. New lists and a map
 * are written onto the activity and then handed to ChartUtils. Every step runs inside one try, so
 * a JSON or number error stops the update at that point and leaves the later charts and labels
 * unchanged. A network error only shows a toast and closes the loading dialog.
 */
package com.beldatia.techapp.activity;

import android.view.View;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.ChartUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InvestmentStyleCallback extends StringCallback {
    final InvestmentStyleActivity activity;

    InvestmentStyleCallback(InvestmentStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show("网络异常，请稍候再试");
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onResponse(String response) {
        // The dialog is closed before parsing, so it goes away even when the reply cannot be read.
        LoadingDialogHelper.dismissLoading();
        int totalCount = 0;
        try {
            JSONObject jsonObject = new JSONObject(response);

            JSONArray phaseJsonArray =jsonObject.getJSONArray("phaseCountList");//阶段集合
            JSONArray amountJsonArray=jsonObject.getJSONArray("amountDistributionList");
            // Fresh collections are made on every reply, so a repeated call replaces the earlier
            // data instead of adding to it.
            activity.extraLabels = new ArrayList<>();
            activity.extraValues = new ArrayList<>();
            activity.valueMap = new LinkedHashMap<>();
        /*
        阶段集合
         */
            for (int i = 0; i < phaseJsonArray.length(); i++) {

                String phaseName = phaseJsonArray.getJSONObject(i).optString("phaseName");
                String investCount = phaseJsonArray.getJSONObject(i).optString("investCount");
                // investCount is parsed as a float. An empty or non-numeric value throws
                // NumberFormatException, which is caught below before the bar chart is drawn.
                activity.extraValues.add(Float.parseFloat(investCount));
                activity.extraLabels.add(phaseName);
            }
        /*
        初始化柱状图
         */
            ChartUtils.setupYellowBarChart(activity.barChart3, activity.extraLabels, activity.extraValues, "", 5, null);
        /*
        金额分布集合
         */
            activity.tagLabels = new ArrayList<>();
            for (int i = 0; i < amountJsonArray.length(); i++) {
                String amountName = amountJsonArray.getJSONObject(i).optString("amountName");
                String investCount = amountJsonArray.getJSONObject(i).optString("investCount");
                activity.tagLabels.add(amountName);
                // Counts here go through Integer.parseInt, so a decimal such as 2.5 throws and
                // skips the pie chart and tabs. The bar chart has already been set up by then.
                totalCount += Integer.parseInt(investCount);
                // Shares can only be computed once the last count is in, since each needs the full
                // total. The inner loop walks backwards, so the LinkedHashMap holds the last
                // amount first. For example, counts 2, 3 and 5 give a total of 10 and entries 0.5,
                // 0.3 and 0.2 in that order. If every count is 0, the double division 0.0 / 0
                // makes each share NaN rather than throwing.
                if (i == amountJsonArray.length() - 1) {
                    // 累加完总数后，倒序计算每项所占比例
                    for (int j = amountJsonArray.length() - 1; j > -1; j--) {
                        String amount = amountJsonArray.getJSONObject(j).optString("amountName");
                        String count = amountJsonArray.getJSONObject(j).optString("investCount");
                        // A repeated amountName overwrites the earlier share but keeps the key's
                        // first position, so the map can end up with fewer entries than tagLabels.
                        activity.valueMap.put(amount, (float) (Double.valueOf(count) / totalCount));

                    }

                }

            }
            // Tabs are labelled in the same reversed order as the map, so tabLabel1 shows the last
            // amount name. Only array lengths 1 to 4 change the tabs; for 0 or more than 4 the
            // layouts and labels stay as they were.
            if (amountJsonArray.length() == 4) {
                activity.layoutThree.setVisibility(View.VISIBLE);
                activity.layoutFour.setVisibility(View.VISIBLE);
                activity.tabLabel1.setText(amountJsonArray.getJSONObject(3).optString("amountName"));
                activity.tabLabel2.setText(amountJsonArray.getJSONObject(2).optString("amountName"));
                activity.tabLabel3.setText(amountJsonArray.getJSONObject(1).optString("amountName"));
                activity.tabLabel4.setText(amountJsonArray.getJSONObject(0).optString("amountName"));
            } else if (amountJsonArray.length() == 3) {
                activity.layoutThree.setVisibility(View.VISIBLE);
                activity.tabLabel1.setText(amountJsonArray.getJSONObject(2).optString("amountName"));
                activity.tabLabel2.setText(amountJsonArray.getJSONObject(1).optString("amountName"));
                activity.tabLabel3.setText(amountJsonArray.getJSONObject(0).optString("amountName"));
            } else if (amountJsonArray.length() == 2) {
                activity.tabLabel1.setText(amountJsonArray.getJSONObject(1).optString("amountName"));
                activity.tabLabel2.setText(amountJsonArray.getJSONObject(0).optString("amountName"));
            } else if (amountJsonArray.length() == 1) {
                // With a single amount, the tab is picked by which marker the name contains,
                // tested in this order: 百万, 千万, 亿, 其他. A name containing none of them changes no
                // tab.
                if(amountJsonArray.getJSONObject(0).optString("amountName").contains("百万")){
                    activity.tabLabel1.setText(amountJsonArray.getJSONObject(0).optString("amountName"));
                    activity.layoutOne.setVisibility(View.VISIBLE);
                    activity.layoutTwo.setVisibility(View.GONE);
                    activity.layoutThree.setVisibility(View.GONE);
                }else if(amountJsonArray.getJSONObject(0).optString("amountName").contains("千万")){
                    activity.tabLabel2.setText(amountJsonArray.getJSONObject(0).optString("amountName"));
                    activity.layoutOne.setVisibility(View.GONE);
                    activity.layoutTwo.setVisibility(View.VISIBLE);
                    activity.layoutThree.setVisibility(View.GONE);
                }else if(amountJsonArray.getJSONObject(0).optString("amountName").contains("亿")){
                    activity.layoutOne.setVisibility(View.GONE);
                    activity.layoutTwo.setVisibility(View.GONE);
                    activity.layoutThree.setVisibility(View.VISIBLE);
                    activity.tabLabel3.setText(amountJsonArray.getJSONObject(0).optString("amountName"));
                }else if(amountJsonArray.getJSONObject(0).optString("amountName").contains("其他")){
                    activity.layoutOne.setVisibility(View.GONE);
                    activity.layoutTwo.setVisibility(View.GONE);
                    activity.layoutThree.setVisibility(View.GONE);
                    activity.layoutFour.setVisibility(View.VISIBLE);
                    activity.tabLabel4.setText(amountJsonArray.getJSONObject(0).optString("amountName"));
                }

            }

    /*
     初始化饼状图
     */
            ChartUtils.setupPieChart(activity.pieChart, activity.valueMap, "", false, activity.tagLabels);



        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

    }
}
