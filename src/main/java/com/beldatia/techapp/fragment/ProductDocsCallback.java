package com.beldatia.techapp.fragment;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.http.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载回调
 */
// 根据返回数据是否为空 设置查看信息入口是否显示
class ProductDocsCallback extends StringCallback {

    ProductDocsCallback(MyInvestmentFragment myinvestmentfragment)
    {
        fragment = myinvestmentfragment;
    }

    /**
     * Failures are ignored and ll_seeinfo keeps whatever visibility it had.
     */
    @Override
    public void onError(Request request, Exception exception)
    {
    }

    @Override
    public void onResponse(String s)
    {
        try
        {
            // 0 and 8 are the values of View.VISIBLE and View.GONE. The entry shows only when the
            // data array exists and is non-empty.
            JSONArray jsonarray = (new JSONObject(s.toString())).optJSONArray(ApiKeys.dataKey);
            int i;
            if(jsonarray != null && jsonarray.length() > 0)
                i = 0;
            else
                i = 8;
            // This runs on the callback thread, not posted to the main handler.
            fragment.ll_seeinfo.setVisibility(i);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    final MyInvestmentFragment fragment;


}
