/*
 * Pages order entries into an ArrayView of CateBean, sorted by the static price_range and limited
 * to the current member when ismy is set.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.beans.ArrayBean;
import com.ixvafen.wowoshop.beans.CateBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.ArrayView;

import java.util.HashMap;

public class CatePresenter extends ListPresenter<ArrayView<CateBean>> {

    /**
     * Static, so the value is shared by every CatePresenter and must be set before getList; it is
     * sent as price_range with each page request.
     */
    public  static int price_range = 0; // 排序
    public static boolean ismy = false; //是否是我的

    @Override
    public void getList(View rootView , int page , int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("price_range", price_range);
        // With ismy false, the memberId key is left out entirely rather than sent empty.
        if (ismy){
            map.put("memberId", BaseApp.getModel().getMemberId());
        }
        HttpUtils.orderList(new SubscriberRes<ArrayBean<CateBean>>(rootView) {
            @Override
            public void onSuccess(ArrayBean<CateBean> cb) {
                view.hideProgress();
                view.dismissDialog();
                // An empty page is not passed to the view, so addNews only receives pages with at
                // least one item.
                if (cb.list != null && cb.list.size()>0) {
                    view.addNews(cb.list, cb.count);
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, HttpUtils.getBase64(map));
    }
}
