/*
 * OptionPicker preset with three fixed company-type options, so the caller passes only the
 * activity.
 */
package com.ixvafen.wowoshop.wheel;

import android.app.Activity;

/**
 * 公司类型
 */
public class ConpanyPicker extends OptionPicker {

    public ConpanyPicker(Activity activity) {
        super(activity, new String[]{"个体经营者", "公司法人", "授权申请人"});
    }
}
