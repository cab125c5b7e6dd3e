/*
 * Contract for a list screen: show and hide progress, trigger loading, and receive a page of items
 * with its page number.
 */
package com.ixvafen.wowoshop.view;

import com.ixvafen.wowoshop.base.BaseView;

import java.util.List;

public interface ArrayView<M> extends BaseView {


    void showProgress();

    void hideProgress();

    void loadData();

    void addNews(List<M> newses, int mPage);
}
