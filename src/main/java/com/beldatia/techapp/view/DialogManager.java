/*
 * Keeps one process-wide instance whose showing flag blocks a second picker until reset() is
 * called. Each picker is an AlertDialog listing the items' tags. A click passes its index to the
 * listener, and dismissal calls onDialogDismissed.
 */
package com.beldatia.techapp.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.beldatia.techapp.bean.InvestmentCategoryEntity;

import java.util.ArrayList;

/**
 * Shows one product picker at a time: a list of the products' tags.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    /**
     * Set when a picker opens and cleared only by reset(), not by dismissal, so callers must call
     * reset() before the next picker can show.
     */
    private boolean showing;

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** The anchor is the row the picker was opened from; the list shows over the screen. */
    public void showPicker(Activity activity, ArrayList<InvestmentCategoryEntity> items, View anchor,
                           final PickerDialog.PickerListener listener) {
        if (showing) return;
        showing = true;
        // tags keeps the list's order, so the index passed to onPickerSelected is the item's
        // position in items.
        String[] tags = new String[items.size()];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = items.get(i).getTag();
        }
        new AlertDialog.Builder(activity)
                .setItems(tags, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPickerSelected(which);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onDialogDismissed();
                    }
                })
                .show();
    }

    public void reset() {
        showing = false;
    }
}
