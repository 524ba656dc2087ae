/*
 * Supplies the main screen's three pages, creating a new fragment for each position the pager asks
 * for. A position outside 0 to 2 matches no case and returns null.
 */
package com.beldatia.techapp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beldatia.techapp.fragment.BaseFragment;
import com.beldatia.techapp.fragment.MyInvestmentFragment;
import com.beldatia.techapp.fragment.ProductPresentationFragment;
import com.beldatia.techapp.fragment.TrendsFragment;

class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;

    MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Fixed at three, because getItem handles only positions 0, 1 and 2, so adding a page
        // needs a matching case there.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            // Position 0 is ProductPresentationFragment, 1 is MyInvestmentFragment and 2 is
            // TrendsFragment, so the mapping from currentTab in TabCheckedListener
            // depends on this order.
            case 0:
                fragment = new ProductPresentationFragment();
                break;
            case 1:
                fragment = new MyInvestmentFragment();
                break;
            case 2:
                fragment = new TrendsFragment();
                break;
        }
        return fragment;
    }
}
