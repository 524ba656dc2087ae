/*
 * Runs on the UI thread with the intro text taken from SurveyLoadCallback. It sets stateText and
 * binds the fragment's managers to horizontalList through a ManagerAdapter.
 */
package com.beldatia.techapp.fragment;

import com.beldatia.techapp.adapter.ManagerAdapter;

class SurveyIntroUpdateTask implements Runnable {
    final SurveyLoadCallback owner;
    final String intro;

    SurveyIntroUpdateTask(SurveyLoadCallback owner, String intro) {
        this.owner = owner;
        this.intro = intro;
    }

    @Override
    public void run() {
        // The fragment may have left its activity before the reply came.
        if (owner.fragment.getActivity() == null) return;
        owner.fragment.stateText.setText(intro);
        // managers was filled by SurveyLoadCallback before this task was posted.
        ManagerAdapter managerAdapter = new ManagerAdapter(owner.fragment.getActivity(), owner.fragment.managers);
        owner.fragment.horizontalList.setAdapter(managerAdapter);
    }
}
