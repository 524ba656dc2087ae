/*
 * Handles the reply that carries a product's milestones. It reads the top-level milestones array,
 * reverses its order, stores it on PdOperationFragment and posts PdOperationUpdateTask to draw it.
 * This callback neither shows nor closes a loading dialog.
 */
package com.beldatia.techapp.fragment;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.bean.ProjectDetailsBean;
import com.beldatia.techapp.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

class PdOperationLoadCallback extends StringCallback {
    final PdOperationFragment fragment;

    PdOperationLoadCallback(PdOperationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A failed request is ignored, and milestones keeps its previous value.
     */
    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(final String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Milestones come from their own key, not from ApiKeys.dataKey as in the other
            // loaders.
            String data = json.optString("milestones");
            fragment.milestones = new ArrayList<ProjectDetailsBean.MilestonesBean>();
            fragment.milestones = JSON.parseArray(data, ProjectDetailsBean.MilestonesBean.class);
            // parseArray can return null, so it is replaced with an empty list that both reverse
            // and the adapter can take.
            if (fragment.milestones == null) fragment.milestones = new ArrayList<ProjectDetailsBean.MilestonesBean>();
            // Reversed in place: a reply of [a, b, c] is shown as c, b, a.
            Collections.reverse(fragment.milestones);
            CommonUtils.runOnUiThread(new PdOperationUpdateTask(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
