/*
 * OptionPicker that shows a caller-supplied options array and sets a fixed label through setLabel.
 */
package com.ixvafen.wowoshop.wheel;

import android.app.Activity;

/**
 * 星座选择器
 */
public class ConstellationPicker extends OptionPicker {

    public ConstellationPicker(Activity activity, final String [] constellations) {
        super(activity, constellations);
        setLabel("天");
    }

}
