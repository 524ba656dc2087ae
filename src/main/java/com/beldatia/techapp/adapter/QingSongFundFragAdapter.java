/*
 * Serves a fragment pager whose titles array sets both the page count and the tab labels.
 * InvestmentFragmentFactory builds each page from its position and the shared
 * WrapContentHeightViewPager.
 */
package com.beldatia.techapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beldatia.techapp.fragment.InvestmentFragmentFactory;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

public class QingSongFundFragAdapter extends FragmentPagerAdapter {
    private String[] titles = { "投资", "概况", "新闻" };
    private WrapContentHeightViewPager viewPager;

    public QingSongFundFragAdapter(FragmentManager fm, WrapContentHeightViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 line up with the three titles, and the same pager instance is passed
        // for every page.
        return InvestmentFragmentFactory.create(position, viewPager);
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
