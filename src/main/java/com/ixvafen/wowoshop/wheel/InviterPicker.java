/*
 * OptionPicker that shows a caller-supplied array of names with no further setup.
 */
package com.ixvafen.wowoshop.wheel;

import android.app.Activity;

//邀请选择器
public class InviterPicker extends OptionPicker {

    public InviterPicker(Activity activity, final String [] names) {
        super(activity, names);
    }

}
