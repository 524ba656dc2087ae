/*
 * Resizes the fragment's tab view pager to the selected page's height each time a page is
 * selected; scroll progress and scroll state changes are ignored.
 */
package com.beldatia.techapp.fragment;

import android.support.v4.view.ViewPager;

class InvestmentPageChangeListener implements ViewPager.OnPageChangeListener {
	final InvestmentFragment fragment;

	InvestmentPageChangeListener(InvestmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		fragment.tabViewPager.updatePageHeight(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
