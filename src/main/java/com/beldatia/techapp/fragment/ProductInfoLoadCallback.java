/*
 * Handles the product info reply for ProductPresentationFragment. It reads name, status, id and
 * raise progress from the product object and derives the whole-number progress limit. It then
 * posts ProductProgressUpdateTask to set the wave view's limits and fills the wave colour and text
 * views. Errors show a toast and close the HUD.
 */
package com.beldatia.techapp.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.beldatia.techapp.R;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.util.CommonUtils;
import com.beldatia.techapp.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ProductInfoLoadCallback extends StringCallback {
    final ProductPresentationFragment fragment;

    ProductInfoLoadCallback(ProductPresentationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * These hold the last reply's values and are only copied into text views in onResponse.
     */
    private String productName, statusName;

    @Override
    public void onError(Request request, Exception e) {
        // The toast text is resolved through the fragment's activity.
        ToastUtils.show(fragment.getActivity().getString(R.string.product_pre_gain_info_failed));
        LoadingDialogHelper.dismissHud();
    }

    @Override
    public void onResponse(final String response) {
        LoadingDialogHelper.dismissHud();
        try {
            JSONObject json = new JSONObject(response);
            // getJSONObject throws when product is missing; the catch below then skips every
            // update.
            JSONObject productJson = json.getJSONObject("product");
            productName = productJson.optString("productName");
            statusName = productJson.optString("statusName");
            fragment.productId = productJson.optString("productId");
            fragment.progressRaise = productJson.optString("progressRaise");
            // An empty progressRaise leaves totalProgress and curentMax unchanged.
            if (!TextUtils.isEmpty(fragment.progressRaise)) {
                // A decimal such as "45.5" counts as its whole part.
                fragment.totalProgress = (int) Double.parseDouble(fragment.progressRaise);
                // A progress of exactly 100 is capped at 99, so "100" gives 99 and "45.5" gives
                // 45.
                if (fragment.totalProgress == 100)
                    fragment.curentMax = fragment.totalProgress - 1;
                else fragment.curentMax = fragment.totalProgress;


            }

            // The rotating image is passed to the wave view only when it exists.
            if (fragment.iv_rotate != null)
                fragment.waveView.setImageView(fragment.iv_rotate);
            // The posted task reads curentMax, which was just set above.
            CommonUtils.runOnUiThread(new ProductProgressUpdateTask(this));

            // Color.parseColor reads the eight-digit form as ARGB, so the first two hex digits set
            // the alpha.
            fragment.waveView.setWaveColor(Color.parseColor("#9963B8FF"));
            // The percent label shows the server text as it came, not the truncated integer.
            fragment.tv_percent.setText(fragment.progressRaise);
            fragment.productNameText.setText(productName);
            fragment.statusNameText.setText(statusName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
