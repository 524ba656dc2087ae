/*
 * Click handler that opens ProductPresentationActivity and passes the fragment's productId under
 * the literal key "productId".
 */
package com.beldatia.techapp.fragment;

import android.content.Intent;
import android.view.View;

import com.beldatia.techapp.activity.ProductPresentationActivity;

class ProductDetailClickListener implements View.OnClickListener {
    final ProductPresentationFragment fragment;

    ProductDetailClickListener(ProductPresentationFragment fragment) {
        this.fragment = fragment;
    }

    private Intent intent;

    @Override
    public void onClick(View v) {
        intent = new Intent();
        intent.setClass(fragment.getActivity(), ProductPresentationActivity.class);
        // productId is read at click time; ProductInfoLoadCallback overwrites it on each
        // successful reply.
        intent.putExtra("productId", fragment.productId);
        fragment.startActivity(intent);
    }
}
