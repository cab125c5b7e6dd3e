/*
 * Shows a list of BusinessBean entries requested with the device's location. createPresenter shows
 * a loading dialog. initAllMembersView asks GDLocationUtil for the current position and, on a
 * successful fix, stores longitude and latitude as strings in SelfCollectPresenter's static lng
 * and lat before requesting page 1 with 20 items. The list uses a vertical LinearLayoutManager and
 * a SelfCollectAdapter that is given the presenter.
 */
package com.ixvafen.wowoshop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.adapter.SelfCollectAdapter;
import com.ixvafen.wowoshop.base.SwipeRefreshActivity;
import com.ixvafen.wowoshop.beans.BusinessBean;
import com.ixvafen.wowoshop.presenter.SelfCollectPresenter;
import com.ixvafen.wowoshop.utils.GDLocationUtil;

public class SelfCollectActivity extends SwipeRefreshActivity<SelfCollectPresenter, SelfCollectAdapter, BusinessBean> {

    /**
     * A static reference to the live instance, set in onCreate and cleared in onDestroy, so other
     * screens can reach this activity.
     */
    public static Activity mSelfCollectActivity = null;
    public String lng;
    public String wei;
    public String lat;
    public String jing;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.self_collection);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelfCollectActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not keep a destroyed activity reachable.
        mSelfCollectActivity = null;
    }

    @Override
    public SelfCollectPresenter createPresenter() {
        // The dialog is shown when the presenter is created, ahead of the location lookup and the
        // list request.
        showDialog();
        return new SelfCollectPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation amapLocation) {
                // If the location is null or the error code is non-zero, no list request is made
                // here.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        amapLocation.getLatitude();//获取纬度
                        amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息

                        amapLocation.getAddress();
                        amapLocation.getCountry();//国家信息
                        amapLocation.getProvince();//省信息
                        amapLocation.getCity();//城市信息
                        amapLocation.getDistrict();//城区信息
                        amapLocation.getStreet();//街道信息

                        // The coordinates become decimal strings through + "", so a longitude of
                        // 116.397 becomes "116.397". Both are set before getList is called.
                        SelfCollectPresenter.lng = amapLocation.getLongitude() + "";
                        SelfCollectPresenter.lat = amapLocation.getLatitude() + "";

                        // Asks for the first page with 20 items.
                        presenter.getList(rootView, 1, 20);
                    }
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // LinearLayoutManager defaults to vertical orientation, so rows stack top to bottom.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SelfCollectAdapter provideAdapter() {
        return new SelfCollectAdapter(getContext(), presenter);
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
