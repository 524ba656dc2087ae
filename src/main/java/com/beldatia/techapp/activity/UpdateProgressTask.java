package com.beldatia.techapp.activity;

/**
 * Starts the update from a posted Runnable.
 */
class UpdateProgressTask implements Runnable {

    final UpdateActivity activity;

    UpdateProgressTask(UpdateActivity updateactivity) {
        super();
        activity = updateactivity;
    }

    @Override
    public void run() {
        activity.updateProgress();
    }
}
