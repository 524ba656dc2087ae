/*
 * Builds a bottom-anchored Dialog from plain views: a vertical sheet holding an items column and a
 * separate cancel row below it. init must run first, because it creates the dialog and items that
 * setCancelable, setCanceledOnTouchOutside, addSheetItem and show all use. The setters return this
 * so calls can be chained after init. Each row added by addSheetItem dismisses the dialog before
 * calling its listener.
 */
package com.beldatia.techapp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of choices at the bottom of the screen, with a cancel row. A picked row closes the sheet
 * and reports its number, counted from 1.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Colors are hex strings, passed to Color.parseColor when a row is built.
         */
        Black("#333333");

        final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface CustomersSelectListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog init() {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.parseColor("#f2f2f2"));
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        sheet.addView(items);
        // The cancel row sits outside items, so it never counts toward the numbers given to sheet
        // items.
        TextView cancel = row("取消", "#2f6fd6");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // dp truncates: 8 dp at density 1.5 is 12 px, and at density 1.33 the 10.64 becomes 10.
        params.topMargin = dp(8);
        sheet.addView(cancel, params);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        // Window settings follow setContentView; gravity BOTTOM with a match-parent width pins the
        // sheet across the bottom edge.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final CustomersSelectListener listener) {
        // Numbered when added: the first item gets 1 and the third gets 3, because only the rows
        // already in items are counted.
        final int which = items.getChildCount() + 1;
        TextView row = row(text, color.color);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        items.addView(row);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, String color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(17);
        row.setTextColor(Color.parseColor(color));
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        // Only vertical padding is set; added without layout params, a row takes the vertical
        // LinearLayout's default of full width, and gravity centers its text.
        row.setPadding(0, dp(14), 0, dp(14));
        return row;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
