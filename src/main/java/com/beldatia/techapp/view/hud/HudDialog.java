/*
 * Builds a modal progress dialog through chained setters, then creates and shows it in show and
 * hides it in dismiss. label and cancellable are read only when show builds the dialog, so they
 * must be set before show. The content is a dark, translucent, rounded box holding a platform
 * spinner and, when a label is set, white text below it. show and dismiss both go through onMain,
 * which runs the work at once on the main thread and otherwise posts it to the main looper.
 */
package com.beldatia.techapp.view.hud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal spinner with a label. Its calls may come from any thread: the dialog itself is made,
 * shown and dismissed on the main thread, in call order.
 */
public class HudDialog {

    public enum HudStyle {
        SPIN_INDETERMINATE
    }

    /**
     * One handler on the main looper, shared by every instance.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private String label;
    private boolean cancellable = true;
    /**
     * Set on the main thread by show; it stays null until the first show has run.
     */
    private Dialog dialog;

    private HudDialog(Context context) {
        this.context = context;
    }

    public static HudDialog create(Context context) {
        return new HudDialog(context);
    }

    /** Only the indeterminate spinner is drawn. */
    public HudDialog setStyle(HudStyle style) {
        return this;
    }

    public HudDialog setLabel(String label) {
        this.label = label;
        return this;
    }

    public HudDialog setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    /** The spinner turns at the platform's speed. */
    public HudDialog setAnimationSpeed(int scale) {
        return this;
    }

    public HudDialog show() {
        onMain(new Runnable() {
            @Override
            public void run() {
                dialog = new Dialog(context);
                dialog.setCancelable(cancellable);
                dialog.setContentView(content());
                // The transparent window background leaves only the rounded box visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });
        return this;
    }

    public void dismiss() {
        onMain(new Runnable() {
            @Override
            public void run() {
                // The null check covers a dismiss that runs before any show; isShowing skips a
                // dialog that is already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private LinearLayout content() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 20dp in pixels: at density 2 this is 40 px, the corners get 20 px and the label gets 20
        // px of top padding.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xcc000000);
        background.setCornerRadius(padding / 2f);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        if (label != null) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, padding / 2, 0, 0);
            box.addView(text);
        }
        return box;
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}
