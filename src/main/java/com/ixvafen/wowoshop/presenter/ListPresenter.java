/*
 * Base for presenters whose views are ArrayViews, where each subclass fetches one page per getList
 * call.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView > extends BasePresenter<V> {

    public abstract void getList(View view, int page, int clear);

}
