package com.beldatia.techapp.activity;

import android.support.v4.view.ViewPager;

/**
 * Passes the current scroll position on to the view pager.
 */
class ProjectDetailsPageListener implements ViewPager.OnPageChangeListener {
    final ProjectDetailsActivity activity;

    ProjectDetailsPageListener(ProjectDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Updated on every scroll frame, not just when a page is selected.
        activity.viewPager.updatePageHeight(position);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
