/*
 * Shows or hides the fragment's "see info" entry from the product documents reply: it is visible
 * only when the data array has at least one item. A request error or a malformed reply leaves the
 * entry as it was.
 */
package com.beldatia.techapp.fragment;

import android.view.View;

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

    ProductDocsCallback(MyInvestmentFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Deliberately empty: failures change nothing on screen.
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
            // The entry shows only when the data array exists and is non-empty.
            JSONArray jsonarray = (new JSONObject(s)).optJSONArray(ApiKeys.dataKey);
            int visibility;
            if(jsonarray != null && jsonarray.length() > 0)
                visibility = View.VISIBLE;
            else
                visibility = View.GONE;
            // Both the show and the hide case write the visibility, so an earlier state is always
            // overwritten on a parsed reply.
            fragment.ll_seeinfo.setVisibility(visibility);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    final MyInvestmentFragment fragment;


}
