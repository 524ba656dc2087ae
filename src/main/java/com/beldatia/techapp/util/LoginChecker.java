/*
 * Polls the server to learn whether the stored access token's login is still valid, using a lazily
 * created singleton. start() schedules a LoginCheckTask on a new Timer, and each tick calls
 * checkLoginStatus, which sends the request with a LoginCheckCallback. A kick reply reaches the
 * registered OnKickListener through KickRunnable. stop() cancels and drops both the timer and the
 * task so that a later start() can rebuild them.
 */
package com.beldatia.techapp.util;

import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.apps.QiandaoApplication;
import com.beldatia.techapp.http.ApiClient;

import java.util.Timer;
import java.util.TimerTask;

public class LoginChecker {

    private static LoginChecker instance;

    private LoginChecker() {
    }

    public static LoginChecker getInstance() {
        if (instance == null) {
            instance = new LoginChecker();
        }
        return instance;
    }

    OnKickListener listener;

    public interface OnKickListener {
        void onKicked(String message);
    }

    private Timer timer;
    private TimerTask timerTask;
    private boolean started = false;

    public void start() {
        // A cancelled Timer cannot be reused, and a TimerTask cannot be scheduled twice. That is
        // why stop() nulls both and the checks below recreate them, so calling start() again
        // replaces the schedule instead of adding a second one.
        stop();
        if (timerTask == null) {
            timerTask = new LoginCheckTask(this);
        }
        if (timer == null) {
            timer = new Timer();
        }

        // first check after 200 ms, then every 5 seconds
        timer.schedule(timerTask, 200, 5 * 1000);

        // stop() never resets started, so isStarted reports whether start was ever called, not
        // whether polling is running now.
        if (!started) {
            started = true;
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;

        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;
    }

    public void setListener(OnKickListener listener) {
        this.listener = listener;
    }

    void checkLoginStatus() {
        String accessToken;
        accessToken = PrefsHelper.getConfigString(QiandaoApplication.getAppContext(), ApiKeys.accessTokenKey, "");
        // With no stored token, no request is sent and the tick does nothing.
        if (!accessToken.isEmpty()) {
            ApiClient
                    .get()
                    .url("https://api.example/techappApiV1/app/getAuthLoginInfo?clientType=3&accessToken=" + accessToken)
                    .build()
                    .execute(new LoginCheckCallback(this));
        }
    }

    public boolean isStarted() {
        return started;
    }
}
