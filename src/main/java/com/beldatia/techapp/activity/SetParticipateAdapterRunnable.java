/*
 * Builds a new ParticipateAdapter over the activity's current projects, stores it on the activity
 * and attaches it to the list view; ParticipateListCallback posts it to the UI thread.
 */
package com.beldatia.techapp.activity;

import com.beldatia.techapp.adapter.ParticipateAdapter;

class SetParticipateAdapterRunnable implements Runnable {
    final ParticipateListCallback owner;

    SetParticipateAdapterRunnable(ParticipateListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.adapter = new ParticipateAdapter(owner.activity, owner.activity.projects);
        owner.activity.listView.setAdapter(owner.activity.adapter);
    }
}
