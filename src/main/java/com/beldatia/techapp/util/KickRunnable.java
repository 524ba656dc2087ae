/*
 * Carries out a forced logout on the UI thread: it stops the login polling, calls
 * ActivityCollector.finishAll, then passes the server's message to the kick listener.
 */
package com.beldatia.techapp.util;

class KickRunnable implements Runnable {
    final LoginCheckCallback callback;
    final String message;

    KickRunnable(LoginCheckCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // Polling is stopped first so no further timer ticks send status requests while the logout
        // is handled.
        callback.checker.stop();
        ActivityCollector.finishAll();
        callback.checker.listener.onKicked(message);
    }
}
