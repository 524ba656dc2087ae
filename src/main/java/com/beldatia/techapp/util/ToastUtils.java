/*
 * Shows messages through one shared Toast, created with the application context on first use.
 * Later calls replace its text and show it again. Null or empty messages are ignored.
 */
package com.beldatia.techapp.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.beldatia.techapp.apps.QiandaoApplication;

public class ToastUtils {
    private static Toast toast;

    public static void show(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (toast == null) {
                toast = Toast.makeText(QiandaoApplication.getAppContext(), message, 3000);
            }
            toast.setText(message);
            toast.show();
        }
    }
}
