package com.ixvafen.wowoshop.presenter;

import com.ixvafen.wowoshop.base.BasePresenter;

/**
 * 关于我们
 */
public class AboutPresenter extends BasePresenter {
}
