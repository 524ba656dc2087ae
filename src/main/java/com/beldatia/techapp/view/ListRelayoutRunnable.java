/*
 * Runnable that only asks the given HorizontalListView for a new layout pass when it runs.
 */
package com.beldatia.techapp.view;

class ListRelayoutRunnable implements Runnable {

	final HorizontalListView listView;

	ListRelayoutRunnable(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}
}
