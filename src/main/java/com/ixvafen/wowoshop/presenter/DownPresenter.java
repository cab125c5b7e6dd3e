/*
 * Presenter with no members of its own, extending the raw BasePresenter type.
 */
package com.ixvafen.wowoshop.presenter;

import com.ixvafen.wowoshop.base.BasePresenter;

public class DownPresenter extends BasePresenter {
}
