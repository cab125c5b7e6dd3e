package com.ixvafen.wowoshop.presenter;

import com.ixvafen.wowoshop.base.BasePresenter;

/**
 * 商家入驻
 */
public class BusShopAddressPresenter extends BasePresenter{
}
