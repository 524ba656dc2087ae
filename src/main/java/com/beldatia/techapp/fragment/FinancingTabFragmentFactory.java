package com.beldatia.techapp.fragment;

import android.support.v4.app.Fragment;

import com.beldatia.techapp.view.WrapContentHeightViewPager;

/**
 * Maps a financing tab index to its fragment, passing financingType through; returns null for any
 * index other than 0 or 1.
 */
public class FinancingTabFragmentFactory {
	public static Fragment createFragment(int firstLevel,WrapContentHeightViewPager mViewPager,String financingType) {
		Fragment fragment = null;
		switch (firstLevel) {
			case 0:
				fragment = new FinancingEventFragment(mViewPager,financingType);
				break;
			case 1:
				fragment = new RelatedNewsFragment(mViewPager,financingType);
				break;
		}
		return fragment;
	}
}
