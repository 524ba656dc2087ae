/*
 * Switches the main screen's content when a bottom tab is checked. It enables only the matching
 * icon, records the index in currentTab, brings in the matching fragment through the pager
 * adapter, and then runs an update check. currentTab must follow MainPagerAdapter's positions.
 * Each tab change starts a new UpdateManager check, whose callback dismisses the loading dialog.
 */
package com.beldatia.techapp.activity;

import android.widget.RadioGroup;

import com.beldatia.techapp.R;
import com.beldatia.techapp.fragment.BaseFragment;
import com.beldatia.techapp.util.UpdateManager;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    TabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id changes no icons and keeps the previous currentTab, so the fragment
        // already shown is brought in again.
        switch (checkedId) {
            case R.id.rb_productpresentation:
                activity.productIcon.setEnabled(true);
                activity.myInvestmentIcon.setEnabled(false);
                activity.trendsIcon.setEnabled(false);
                activity.currentTab = 0;
                break;
            case R.id.rb_myinvestment:
                activity.productIcon.setEnabled(false);
                activity.myInvestmentIcon.setEnabled(true);
                activity.trendsIcon.setEnabled(false);
                activity.currentTab = 1;
                break;
            case R.id.rb_trends:
                activity.currentTab = 2;
                activity.productIcon.setEnabled(false);
                activity.myInvestmentIcon.setEnabled(false);
                activity.trendsIcon.setEnabled(true);
                break;
        }
        // instantiateItem reuses the fragment already added for this position, or creates one
        // through getItem.
        BaseFragment fragment = (BaseFragment) activity.pagerAdapter.instantiateItem(activity.contentLayout, activity.currentTab);
        // finishUpdate commits the pending fragment transaction, so the fragment is attached before
        // the primary item is set by hand instead of swiping.
        activity.pagerAdapter.finishUpdate(null);
        // FragmentPagerAdapter's setPrimaryItem ignores the position argument and uses only the
        // fragment.
        activity.pagerAdapter.setPrimaryItem(null, 0, fragment);

        UpdateManager.getInstance().checkUpdate(activity, new TabUpdateCallback(this));
    }


}
