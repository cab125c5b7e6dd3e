/*
 * Contract for a screen that receives a single model of type M.
 */
package com.ixvafen.wowoshop.view;

import com.ixvafen.wowoshop.base.BaseView;

public interface EntityView<M> extends BaseView {
    void model(M model);
}
