package com.beldatia.techapp.util;

/** Whether the app's update check is still waiting for the server; tests wait for it to settle. */
public final class UpdateChecks {
    private UpdateChecks() {
    }

    public static boolean checking() {
        // The test shares the package, so it reads the field directly.
        return UpdateManager.getInstance().checking;
    }
}
