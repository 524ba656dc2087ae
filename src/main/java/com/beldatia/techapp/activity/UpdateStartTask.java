package com.beldatia.techapp.activity;

/**
 * Starts the update from a posted Runnable.
 */
class UpdateStartTask implements Runnable {

    final UpdateActivity activity;

    UpdateStartTask(UpdateActivity updateactivity) {
        super();
        activity = updateactivity;
    }

    @Override
    public void run() {
        activity.updateProgress();
    }
}
