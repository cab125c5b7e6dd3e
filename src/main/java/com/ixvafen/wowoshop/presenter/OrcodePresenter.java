/*
 * Declares a presenter that adds nothing to the raw BasePresenter type.
 */
package com.ixvafen.wowoshop.presenter;

import com.ixvafen.wowoshop.base.BasePresenter;

public class OrcodePresenter extends BasePresenter {
}
