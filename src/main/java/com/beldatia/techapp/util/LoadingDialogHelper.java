/*
 * Keeps at most one global spinning HUD. Showing always closes any existing one first, and
 * dismissing closes it and clears the state. All methods that touch the HUD go through
 * synchronized methods.
 */
package com.beldatia.techapp.util;

import android.app.Activity;

import com.beldatia.techapp.R;
import com.beldatia.techapp.view.hud.HudDialog;

/**
 * 加载对话框辅助类
 * 作用: 显示和关闭全局加载提示对话框
 */
public class LoadingDialogHelper {

    private static HudDialog hud;
    /**
     * Set when a HUD is shown and cleared when it is closed.
     */
    private static boolean showing = false;

    public static synchronized void showLoading(Activity activity) {
        // The label is the app's loading string.
        showHud(activity, activity.getApplicationContext().getString(R.string.loading));
    }

    public static void showLoadingWithMessage(Activity activity, String message) {
        showHud(activity, message);
    }

    public static synchronized void dismissLoading() {
        dismissHud();
    }

    private static synchronized void showHud(Activity activity, String message) {
        if (hud != null) {
            hud.dismiss();
            showing = false;
            hud = null;
        }
        // The HUD cannot be cancelled by the user and stays until dismissHud runs.
        hud = HudDialog.create(activity).setStyle(HudDialog.HudStyle.SPIN_INDETERMINATE).setLabel(message).setCancellable(false).setAnimationSpeed(1).show();
        showing = true;
    }

    /**
     * Can be called when nothing is showing, in which case it only clears the fields.
     */
    public static synchronized void dismissHud() {
        if (hud != null) {
            hud.dismiss();
        }
        hud = null;
        showing = false;
    }
}
