/*
 * OptionPicker preset with seven fixed business-scope options, so the caller passes only the
 * activity.
 */
package com.ixvafen.wowoshop.wheel;

import android.app.Activity;

/**
 * 经营范围
 */
public class RangePicker extends OptionPicker {

    public RangePicker(Activity activity) {
        super(activity, new String[]{"商超", "酒店", "服装", "计算机", "金融", "服务行业", "其他"});
    }
}
