/*
 * Meets the ListPresenter contract without loading anything: getList only hides the view's
 * progress indicator, whatever page or clear holds.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.beans.ProvinceBean;
import com.ixvafen.wowoshop.view.ArrayView;

public class ProvincePresenter extends ListPresenter<ArrayView<ProvinceBean>> {

    @Override
    public void getList(View view, int page, int clear) {
        this.view.hideProgress();
    }
}
