/*
 * Single callback, inputFinish, that fires when password input is finished.
 */
package com.ixvafen.wowoshop.view;

public  interface OnPasswordInputFinish {
    void inputFinish();
}
