/*
 * A full-screen PopupWindow that the constructor itself shows under the anchor with
 * showAsDropDown. Its dimmed FrameLayout holds a white ListView filled by PopMonthAdapter from the
 * items and periodType. Item clicks, touches, keys and dismissal each go to a helper listener that
 * is given this popup.
 */
package com.beldatia.techapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.beldatia.techapp.adapter.PopMonthAdapter;

import java.util.ArrayList;

/**
 * A list of months ("1") or quarters ("2") that opens under its anchor; a picked row goes to the
 * listener, and a touch beside the list or any key closes it.
 */
public class DateSelector extends PopupWindow {

    public interface OnDateSelectListener {
        void onDismissed();

        void onSelected(int position);
    }

    /**
     * Package-private, so the helpers in this package that receive this popup can read the
     * caller's listener.
     */
    OnDateSelectListener selectListener;

    public DateSelector(Context context, ArrayList<String> items, OnDateSelectListener listener, View anchor,
                        String periodType) {
        super(context);
        selectListener = listener;
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new PopMonthAdapter(context, items, periodType));
        list.setOnItemClickListener(new PopupItemClickListener(this));
        FrameLayout content = new FrameLayout(context);
        // The frame fills the window while the list wraps its rows at the top, so the dimmed area
        // is what shows around the list.
        content.setBackgroundColor(0x66000000);
        content.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Together with setFocusable(true) below, this lets the content take key events.
        content.setFocusableInTouchMode(true);
        content.setOnTouchListener(new PopupTouchListener(this));
        content.setOnKeyListener(new PopupKeyListener(this));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOnDismissListener(new PopupDismissListener(this));
        // Because it is shown from the constructor, creating a DateSelector also displays it; all
        // setup has to come before this call.
        showAsDropDown(anchor);
    }
}
