/*
 * Reacts only to page selection, handing the new position to the activity's
 * viewPager.updatePageHeight; scroll progress and scroll state changes are ignored.
 */
package com.beldatia.techapp.activity;

import android.support.v4.view.ViewPager;

/**
 * Passes the selected page on to the view pager.
 */
class ProjectDetailsPageListener implements ViewPager.OnPageChangeListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsPageListener(ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Also fires for setCurrentItem calls, not only for swipes.
        activity.viewPager.updatePageHeight(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
