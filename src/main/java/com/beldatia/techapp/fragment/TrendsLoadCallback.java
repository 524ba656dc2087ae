/*
 * Handles the monthly trends reply. It keeps the raw data array and every entry's month on
 * TrendsFragment, and shows the first entry's totals, its month and its per-industry list. It then
 * applies any date chosen earlier through dateSelect. An empty or missing array leaves the views
 * untouched, and an error shows a network toast.
 */
package com.beldatia.techapp.fragment;

import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.adapter.TrendsAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.TrendsBean;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TrendsLoadCallback extends StringCallback {
    final TrendsFragment fragment;

    TrendsLoadCallback(TrendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(fragment.getActivity().getString(R.string.network_error_pls_try_latter));
        LoadingDialogHelper.dismissHud();
    }

    @Override
    public void onResponse(final String response) {
        try {
            // The HUD is closed before the detach check, so it is closed even when the rest is
            // skipped.
            LoadingDialogHelper.dismissHud();
            // The fragment may have left its activity before the reply came.
            if (fragment.getActivity() == null) return;
            JSONObject jsonObject = new JSONObject(response);
            // optJSONArray returns null when the key is missing or is not an array.
            fragment.jsonArray = jsonObject.optJSONArray(ApiKeys.dataKey);

            if (fragment.jsonArray != null && fragment.jsonArray.length() > 0) {
                fragment.months = new ArrayList<String>();
                // One month label per entry, in server order; this is the list the date picker
                // chooses from.
                for (int i = 0; i < fragment.jsonArray.length(); i++) {
                    String month = fragment.jsonArray.optJSONObject(i).optString("month");
                    fragment.months.add(month);
                }
                // Entry 0 supplies the values shown until a date is picked.
                JSONObject jsonObject1 = (JSONObject) fragment.jsonArray.get(0);
                String month = jsonObject1.optString("month");
                String moneyAmount = jsonObject1.optString("monthAmountTenMillion");
                String eventCount = jsonObject1.optString("monthInvestCount");
                // An empty amount leaves the previous text, and a non-numeric amount throws
                // NumberFormatException, which the catch below handles.
                if (!TextUtils.isEmpty(moneyAmount))
                    fragment.tv_total_money.setText(fragment.df.format(Double.valueOf(moneyAmount)));
                fragment.tv_total_event.setText(eventCount);
                // The month text is followed by the character 月, so "3" is shown as "3月".
                fragment.tv_months.setText(month + "月");
                JSONArray monthData = jsonObject1.optJSONArray("monthData");
                fragment.industryTrends = new ArrayList<TrendsBean>();
                // Without monthData, industryTrends stays empty and the list shows no rows.
                if (monthData != null)
                    for (int k = 0; k < monthData.length(); k++) {
                        String industryName = monthData.optJSONObject(k).optString("industryName");
                        String investCount = monthData.optJSONObject(k).optString("investCount");
                        String amountTenMillion = monthData.optJSONObject(k).optString("amountTenMillion");
                        String industryId = monthData.optJSONObject(k).optString("industryId");
                        String wish = monthData.optJSONObject(k).optString("wish");
                        // The constructor takes the amount before the count, which is the reverse
                        // of the order the fields are read in.
                        TrendsBean trendsBean = new TrendsBean(industryName, amountTenMillion, investCount, industryId, wish);
                        fragment.industryTrends.add(trendsBean);
                    }
                fragment.trendsTypesAdapter = new TrendsAdapter(fragment.getActivity(), fragment.industryTrends);
                fragment.listview.setAdapter(fragment.trendsTypesAdapter);
                CommonUtils.fitListViewHeight(fragment.listview);
                // -1 means no date has been chosen; any other index is applied again to the
                // freshly loaded data.
                if (fragment.selectedDateIndex != -1)
                    fragment.dateSelect(fragment.selectedDateIndex);
            }
        } catch (JSONException | NumberFormatException e) {
            // JSON and number errors are only logged, so views already updated before the error
            // keep their new values.
            e.printStackTrace();
        }

    }
}
