package com.beldatia.techapp.activity;

import android.support.v4.view.ViewPager;

/**
 * Fits the pager's height to the page the user selects. Only selection matters; scroll events are
 * ignored.
 */
class FundPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final QingSongFundActivity activity;

    FundPageChangeListener(QingSongFundActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        activity.viewPager.updatePageHeight(position);
    }
}
