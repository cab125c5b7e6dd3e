/*
 * Fetches one seller's details for the current member and hands the returned BusinessBean to the
 * EntityView through model. The request is the Base64 form of a map with the member id, the seller
 * id and constant longitude and latitude strings.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.beans.BusinessBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.EntityView;

import java.util.HashMap;

public class PayOrderPresenter extends BasePresenter<EntityView<BusinessBean>> {
    public void sellerDetail(View view, String sellerId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getMemberId());
        map.put("sellerId", sellerId);
        map.put("lng", "118.5");
        map.put("lat", "35.5");
        HttpUtils.sellerDetail(new SubscriberRes<BusinessBean>(view) {
            @Override
            public void onSuccess(BusinessBean cb) {
                PayOrderPresenter.this.view.model(cb);
            }

            // Left empty because sellerDetail opens no dialog, so there is nothing to dismiss.
            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getBase64(map));
    }

}
