/*
 * Only page selection acts: onPageSelected, not onPageScrolled, passes the position to the view
 * pager. The height therefore changes once per selection rather than continuously while the user
 * drags.
 */
package com.beldatia.techapp.activity;

import android.support.v4.view.ViewPager;

/**
 * Fits the activity's viewPager height to the page the user swipes to.
 */
class LocalLifePageChangeListener implements ViewPager.OnPageChangeListener {
    final LocalLifeActivity activity;

    LocalLifePageChangeListener(LocalLifeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.viewPager.updatePageHeight(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
