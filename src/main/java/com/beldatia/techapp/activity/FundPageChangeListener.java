package com.beldatia.techapp.activity;

import android.support.v4.view.ViewPager;

/**
 * Relays page changes from the pager's swipe gestures to the pager's own selected-page state. Only
 * selection matters; scroll events are ignored.
 */
class FundPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final QingSongFundActivity activity;

    FundPageChangeListener(QingSongFundActivity qingsongfundactivity)
    {
        super();
        activity = qingsongfundactivity;
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageSelected(int i)
    {
        // Keeps the pager's selected-page indicator in step with the page the user swiped to.
        activity.viewPager.updatePageHeight(i);
    }
}
