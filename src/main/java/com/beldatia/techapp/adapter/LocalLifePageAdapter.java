/*
 * Serves a fragment pager whose count and tab titles come from the titles array. Each page is
 * built by FinancingTabFragmentFactory from its position, the shared WrapContentHeightViewPager
 * and the industry id fixed at construction.
 */
package com.beldatia.techapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beldatia.techapp.fragment.FinancingTabFragmentFactory;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

/**
 * 融资事件和新闻适配器
 */

public class LocalLifePageAdapter extends FragmentPagerAdapter {
    private String[] titles = { "融资事件", "相关新闻" };
    private WrapContentHeightViewPager viewPager;
    /**
     * Set only in the constructor, so every page this adapter creates uses the same industry.
     */
    private String industryId;

    public LocalLifePageAdapter(FragmentManager fm, WrapContentHeightViewPager viewPager, String industryId) {
        super(fm);
        this.viewPager = viewPager;
        this.industryId = industryId;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // The industry id is passed to every tab fragment; a null id is handed on unchanged.
        return FinancingTabFragmentFactory.createFragment(position, viewPager, industryId);
    }
}
