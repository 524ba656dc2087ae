package com.beldatia.techapp.fragment;

import android.support.v4.app.Fragment;

import com.beldatia.techapp.view.WrapContentHeightViewPager;

/**
 * Maps a financing tab index to its fragment, passing industryId through; returns null for any
 * index other than 0 or 1.
 */
public class FinancingTabFragmentFactory {
	public static Fragment createFragment(int firstLevel,WrapContentHeightViewPager mViewPager,String industryId) {
		Fragment fragment = null;
		switch (firstLevel) {
			case 0:
				fragment = new FinancingEventFragment(mViewPager,industryId);
				break;
			case 1:
				fragment = new RelatedNewsFragment(mViewPager,industryId);
				break;
		}
		return fragment;
	}
}
