/*
 * Keeps the login button enabled only while both the account and password fields hold text. It
 * also restores the normal password text colour on each edit.
 */
package com.beldatia.techapp.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.beldatia.techapp.R;

class LoginButtonStateWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginButtonStateWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.password.setTextColor(activity.getResources().getColor(R.color.txt_color_2d2d2d));
        String name = activity.name.getText().toString().trim();
        String password = activity.password.getText().toString().trim();
        // Both values are trimmed first, so a field holding only spaces counts as empty and keeps
        // the button disabled.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
            activity.login.setEnabled(true);
        } else {
            activity.login.setEnabled(false);
        }
    }
}
