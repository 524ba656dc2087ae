/*
 * Serves a fragment pager whose count and tab titles come from the titles array. Each page's
 * fragment is made by PdFragmentFactory from its position and the shared
 * WrapContentHeightViewPager.
 */
package com.beldatia.techapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.beldatia.techapp.fragment.PdFragmentFactory;
import com.beldatia.techapp.view.WrapContentHeightViewPager;

/**
 * 项目详情数据适配器
 */

public class ProjectDetailsPageAdapter extends FragmentPagerAdapter {
    private String[] titles = { "融资", "概况", "运营", "新闻" };
    private WrapContentHeightViewPager viewPager;

    public ProjectDetailsPageAdapter(FragmentManager fm, WrapContentHeightViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;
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
        // Positions 0 to 3 map to the titles in order, and the factory receives the pager along
        // with the position.
        return PdFragmentFactory.create(position, viewPager);
    }
}
