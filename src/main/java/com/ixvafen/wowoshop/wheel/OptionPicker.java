/*
 * Shows a plain list dialog of the options with a common suffix appended, and reports the raw
 * option, without the suffix, to the listener. The label is read when show runs, while the
 * listener is read only when an item is tapped.
 */
package com.ixvafen.wowoshop.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Picks one of a fixed set of options, each shown with the label after it.
 */
public class OptionPicker {
    private Activity activity;
    private String[] options;
    /**
     * Appended to each displayed item; with the label " km", the option "5" is displayed as "5
     * km".
     */
    private String label = "";
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnOptionPickListener(OnOptionPickListener onOptionPickListener) {
        this.onOptionPickListener = onOptionPickListener;
    }

    public void show() {
        // The items are rebuilt on each show, so a label changed between shows takes effect.
        String[] items = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            items[i] = options[i] + label;
        }
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onOptionPickListener != null) {
                            // items[i] comes from options[i], so the tapped index gives the raw
                            // value: tapping "5 km" delivers "5". With no listener set, a tap just
                            // closes the dialog.
                            onOptionPickListener.onOptionPicked(options[which]);
                        }
                    }
                })
                .show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }
}
