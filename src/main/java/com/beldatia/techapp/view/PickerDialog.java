package com.beldatia.techapp.view;

/**
 * The product picker's events; DialogManager shows it.
 */
public class PickerDialog {

    /**
     * Callers implement this to hear when the picker closes and which position was selected.
     */
    public interface PickerListener {
        void onDialogDismissed();

        void onPickerSelected(int index);
    }
}
