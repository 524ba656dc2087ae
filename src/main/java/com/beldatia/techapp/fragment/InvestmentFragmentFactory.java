/*
 * Maps a pager position to a new fragment for the investment pager and hands each fragment the
 * pager it lives in.
 */
package com.beldatia.techapp.fragment;

import android.support.v4.app.Fragment;

import com.beldatia.techapp.view.WrapContentHeightViewPager;

public class InvestmentFragmentFactory {
    public static Fragment create(int position, WrapContentHeightViewPager viewPager) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new InvestmentFragment(viewPager);
                break;
            case 1:
                fragment = new SurveyFragment(viewPager);
                break;
            case 2:
                fragment = new NewsFragment(viewPager);
                break;
            // Any position other than 0, 1 or 2 returns null, so the pager's page count must not
            // exceed three.
            default:
                break;
        }
        return fragment;
    }
}
