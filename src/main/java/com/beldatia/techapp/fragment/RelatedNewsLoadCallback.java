/*
 * Handles the related news reply. It turns at most the first five entries of the data array into
 * FinancingNewsBean objects on the fragment, then binds them to newsList with a
 * FinancingNewsAdapter and fits its height. Unlike the sibling loaders, it binds the adapter
 * directly in this callback. Errors show a network toast and close the HUD.
 */
package com.beldatia.techapp.fragment;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.adapter.FinancingNewsAdapter;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.FinancingNewsBean;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RelatedNewsLoadCallback extends StringCallback {
    final RelatedNewsFragment fragment;

    RelatedNewsLoadCallback(RelatedNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        // The toast text is resolved through the fragment's activity.
        ToastUtils.show(fragment.getActivity().getString(R.string.network_error_pls_try_latter));
        LoadingDialogHelper.dismissHud();
    }

    @Override
    public void onResponse(String response) {
        LoadingDialogHelper.dismissHud();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getJSONArray throws when the data key is missing, so newsData and the list view stay
            // as they were.
            JSONArray data = jsonObject.getJSONArray(ApiKeys.dataKey);
            fragment.newsData = new ArrayList<FinancingNewsBean>();
            // Caps the list at five: a reply with 3 items yields 3 beans, and one with 8 yields
            // the first 5. Both branches build the beans in the same way.
            if (data.length() < 5)
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    String infoTitle = item.optString("infoTitle");
                    String link = item.optString("link");
                    String newsDatetime = item.optString("newsDatetime");
                    String newsId = item.optString("newsId");
                    String website = item.optString("website");
                    // Constructor arguments follow the order title, link, datetime, id, site.
                    FinancingNewsBean financingNewsBean = new FinancingNewsBean(infoTitle, link, newsDatetime, newsId, website);
                    fragment.newsData.add(financingNewsBean);
                }
            else
                for (int i = 0; i < 5; i++) {
                    JSONObject item = data.optJSONObject(i);
                    String infoTitle = item.optString("infoTitle");
                    String link = item.optString("link");
                    String newsDatetime = item.optString("newsDatetime");
                    String newsId = item.optString("newsId");
                    String website = item.optString("website");
                    FinancingNewsBean financingNewsBean = new FinancingNewsBean(infoTitle, link, newsDatetime, newsId, website);
                    fragment.newsData.add(financingNewsBean);
                }
            FinancingNewsAdapter adapter = new FinancingNewsAdapter(fragment.getActivity(), fragment.newsData);
            fragment.newsList.setAdapter(adapter);
            // Height is measured after the adapter is set so that it covers the new rows.
            CommonUtils.measureListViewHeight(fragment.newsList, fragment.getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
