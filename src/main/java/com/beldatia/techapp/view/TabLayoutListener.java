/*
 * One-shot global-layout callback for InvestmentPagerSlidingTab. It unregisters itself first, so
 * later layouts don't repeat it, then copies the pager's current page into the strip's position
 * and scrolls that tab into view.
 */
package com.beldatia.techapp.view;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final InvestmentPagerSlidingTab tab;

    TabLayoutListener(InvestmentPagerSlidingTab tab){
        this.tab = tab;
    }

    @SuppressLint("NewApi") @Override
    public void onGlobalLayout() {

        tab.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        tab.currentPosition = tab.pager.getCurrentItem();
        tab.scrollToChild(tab.currentPosition, 0);

    }
}
