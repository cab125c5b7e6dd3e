/*
 * Sends the seller's activity text to the server and, once it is accepted, keeps the same text in
 * the shared BaseApp model before telling the view it succeeded.
 */
package com.ixvafen.wowoshop.presenter;

import android.view.View;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.base.BasePresenter;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;
import com.ixvafen.wowoshop.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class HuoDongPresenter extends BasePresenter<StateView> {
    public void selleractivity(View view,String text) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("sellerId",BaseApp.getModel().getSellerId());
        map.put("activity",text);
        HttpUtils.selleractivity(new SubscriberRes<ArrayList<String>>(view){
                                @Override
                                public void onSuccess(ArrayList<String> huodong) {
                                    // The model is written only in onSuccess, so a request that
                                    // does not succeed leaves the previously stored activity in
                                    // place.
                                    BaseApp.getModel().setActivity(text);
                                    HuoDongPresenter.this.view.success();
                                }

                                @Override
                                public void completeDialog() {

                                }
                            },HttpUtils.getBase64(map));

    }
}
