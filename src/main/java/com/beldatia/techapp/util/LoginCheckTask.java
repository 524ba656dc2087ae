/*
 * A timer task that runs on the Timer's background thread and has its LoginChecker send one
 * login-status request per tick.
 */
package com.beldatia.techapp.util;

import java.util.TimerTask;

class LoginCheckTask extends TimerTask {
    final LoginChecker checker;

    LoginCheckTask(LoginChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        checker.checkLoginStatus();
    }
}
