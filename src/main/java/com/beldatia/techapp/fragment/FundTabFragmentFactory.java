/*
 * Maps a fund tab index to its fragment, 0 to MotherFundProjectFragment and 1 to
 * AllHasCastProjectFragment, each given the shared view pager; any other index returns null.
 */
package com.beldatia.techapp.fragment;

import android.support.v4.app.Fragment;

import com.beldatia.techapp.view.WrapContentHeightViewPager;

public class FundTabFragmentFactory {
	public static Fragment createFragment(int firstLevel, WrapContentHeightViewPager mViewPager) {
		Fragment fragment = null;
		switch (firstLevel) {
			case 0:
				fragment = new MotherFundProjectFragment(mViewPager);
				break;
			case 1:
				fragment = new AllHasCastProjectFragment(mViewPager);
				break;
		}
		return fragment;
	}
}
