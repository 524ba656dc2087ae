/*
 * Restores txt_color_2d2d2d on the account field after every edit, whatever colour the field had
 * before, so typing returns it to the normal text colour.
 */
package com.beldatia.techapp.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldatia.techapp.R;

class LoginAccountWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginAccountWatcher(LoginActivity activity) {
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
        activity.name.setTextColor(activity.getResources().getColor(R.color.txt_color_2d2d2d));
    }
}
