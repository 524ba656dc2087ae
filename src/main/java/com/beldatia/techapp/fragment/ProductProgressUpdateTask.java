/*
 * Posted by ProductInfoLoadCallback; it sets the wave view's scale to 100 and its current limit to
 * the fragment's curentMax.
 */
package com.beldatia.techapp.fragment;

class ProductProgressUpdateTask implements Runnable {
    final ProductInfoLoadCallback callback;

    ProductProgressUpdateTask(ProductInfoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.waveView.setMax(100L);
        callback.fragment.waveView.setCurentMax(callback.fragment.curentMax);
    }
}
