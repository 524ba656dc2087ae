/*
 * Runnable that rebuilds the finance list: it makes a new PdFinanceAdapter for the owning
 * fragment's list view, sets it, then hands it the fragment's finances. It touches views, so it
 * must run on the UI thread.
 */
package com.beldatia.techapp.fragment;

import com.beldatia.techapp.adapter.PdFinanceAdapter;

class PdFinanceUpdateTask implements Runnable {
    final PdFinanceLoadCallback owner;

    PdFinanceUpdateTask(PdFinanceLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The fragment may have left its activity before the reply came.
        if (owner.fragment.getActivity() == null) return;
        PdFinanceAdapter adapter = new PdFinanceAdapter(owner.fragment.getActivity(), owner.fragment.financeListView);
        owner.fragment.financeListView.setAdapter(adapter);
        adapter.setItems(owner.fragment.finances);
    }
}
