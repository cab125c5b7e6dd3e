/*
 * Contract for a screen that receives a model of type M and also gets success and verification
 * callbacks.
 */
package com.ixvafen.wowoshop.view;

import com.ixvafen.wowoshop.base.BaseView;

public interface EntityViewTwo<M> extends BaseView {
    void model(M model);

    void success();

    void verification();
}
