/*
 * Contract for a screen that only gets success and verification callbacks, with no data.
 */
package com.ixvafen.wowoshop.view;

import com.ixvafen.wowoshop.base.BaseView;

public interface StateView extends BaseView {
    void success();
    void verification();

}
