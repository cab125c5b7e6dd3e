package com.ixvafen.wowoshop.base;

import android.content.Context;

/**
 * What every presenter may call on its screen.
 */
public interface BaseView {
    void snb(String msg);

    void showDialog();

    void dismissDialog();

    Context getContext();

    void finishActivity();
}
