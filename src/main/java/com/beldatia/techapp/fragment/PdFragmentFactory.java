/*
 * Maps a pager position from 0 to 3 to a new fragment for the product-detail pager, each given the
 * pager it sits in.
 */
package com.beldatia.techapp.fragment;

import android.support.v4.app.Fragment;

import com.beldatia.techapp.view.WrapContentHeightViewPager;

public class PdFragmentFactory {
    public static Fragment create(int position, WrapContentHeightViewPager viewPager) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new PdFinanceFragment(viewPager);
                break;
            case 1:
                fragment = new PdSurveyFragment(viewPager);
                break;
            case 2:
                fragment = new PdOperationFragment(viewPager);
                break;
            case 3:
                fragment = new PdNewsFragment(viewPager);
                break;
            // Positions outside 0 to 3 return null, which the caller would then hand to the pager.
            default:
                break;
        }
        return fragment;
    }
}
