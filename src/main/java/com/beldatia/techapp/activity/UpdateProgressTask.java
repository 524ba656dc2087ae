package com.beldatia.techapp.activity;

/**
 * Reads the download progress; run every second while the update downloads.
 */
class UpdateProgressTask implements Runnable {

    final UpdateActivity activity;

    UpdateProgressTask(UpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reads once per run and does no rescheduling itself.
        activity.updateProgress();
    }
}
