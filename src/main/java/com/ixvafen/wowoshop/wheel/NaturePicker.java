/*
 * OptionPicker preset with four fixed enterprise-nature options, so the caller passes only the
 * activity.
 */
package com.ixvafen.wowoshop.wheel;

import android.app.Activity;

/**
 * 企业性质
 */
public class NaturePicker extends OptionPicker {

    public NaturePicker(Activity activity) {
        super(activity, new String[]{"国营企业", "民营企业", "外资企业", "合资企业"});
    }
}
