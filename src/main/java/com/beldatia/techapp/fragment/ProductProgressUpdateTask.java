package com.beldatia.techapp.fragment;

/**
 * Sets the wave view scale to 0..100 and its animation target to curentMax.
 */
class ProductProgressUpdateTask implements Runnable {
    final ProductInfoLoadCallback fragment;

    ProductProgressUpdateTask(ProductInfoLoadCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.fragment.waveView.setMax(100L);
        fragment.fragment.waveView.setCurentMax(fragment.fragment.curentMax);
    }
}
