/*
 * Serves a fragment pager whose page count and tab titles come from the titles array. Each page's
 * fragment is built by FundTabFragmentFactory from its position and the shared
 * WrapContentHeightViewPager.
 */
package com.beldatia.techapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beldatia.techapp.fragment.FundTabFragmentFactory;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

public class InvestmentFragAdapter extends FragmentPagerAdapter {
    private String[] titles = {"母基金参与项目", "全部已投项目"};
    private WrapContentHeightViewPager viewPager;

    public InvestmentFragAdapter(FragmentManager fm, WrapContentHeightViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 or 1 selects the page, and the same pager instance goes to the factory with
        // it.
        return FundTabFragmentFactory.createFragment(position, viewPager);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
