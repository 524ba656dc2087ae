/*
 * Handles the reply to the finance request for PdFinanceFragment. It reads the "investments" array
 * into PdFinaceBean rows, splitting each phaseDate into a year and a date. It reverses the rows
 * and posts PdFinanceUpdateTask to the main thread. A missing or empty array, or a parse failure,
 * leaves the fragment's finances as they were and posts nothing. A network error closes the HUD
 * and shows the net error toast.
 */
package com.beldatia.techapp.fragment;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.PdFinaceBean;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据加载回调
 */
//数据回调
class PdFinanceLoadCallback extends StringCallback {

    PdFinanceLoadCallback(PdFinanceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception exception)
    {
        // The HUD must close here as well, or it would stay on screen after a failure.
        LoadingDialogHelper.dismissHud();
        ToastUtils.show(fragment.getString(R.string.net_error_tips));
    }

    @Override
    public void onResponse(String s)
    {
        // The loop index is declared here, and the loop starts from zero.
        int i = 0;
        LoadingDialogHelper.dismissHud();
        try
        {
            // optJSONArray returns null when the key is missing or is not an array, so both cases
            // skip the update.
            JSONArray jsonarray = (new JSONObject(s)).optJSONArray("investments");
            if(jsonarray != null && jsonarray.length() > 0)
            {
                // The old list is replaced only when at least one row arrived.
                fragment.finances = new ArrayList();
                for(; i < jsonarray.length(); i++)
                {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    String phaseDate = jsonobject.optString("phaseDate");
                    String phaseName = jsonobject.optString("phaseName");
                    String amountName = jsonobject.optString("amountName");
                    String investor = jsonobject.optString("investor");
                    PdFinaceBean finance = new PdFinaceBean();
                    // phaseDate is assumed to look like "2016-05-12": the year becomes "2016" and
                    // the date "05-12". A shorter string is shown as the year, with no date.
                    finance.setYear(phaseDate.length() < 5 ? phaseDate : phaseDate.substring(0, 4));
                    // substring from index 5 drops the year and the dash. For example,
                    // "2016-05-12" gives "05-12".
                    finance.setDate(phaseDate.length() < 5 ? "" : phaseDate.substring(5, phaseDate.length()));
                    finance.setRounds(phaseName);
                    finance.setMoney(amountName);
                    finance.setInvestment_institutions(investor);
                    fragment.finances.add(finance);
                }
                // Rows are shown in the reverse of the server's order. For example, A, B, C
                // becomes C, B, A.
                Collections.reverse(fragment.finances);
                // Views may only be changed on the main thread, so the refresh is posted there.
                CommonUtils.runOnUiThread(new PdFinanceUpdateTask(this));
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    final PdFinanceFragment fragment;


}
