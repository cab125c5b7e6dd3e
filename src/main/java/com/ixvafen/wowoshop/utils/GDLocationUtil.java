/*
 * Requests a single position from the AMap location SDK and hands it to a callback. Each call
 * builds its own client on the application context, and the client's listener destroys that client
 * before passing the result on.
 */
package com.ixvafen.wowoshop.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvafen.wowoshop.base.BaseApp;

/**
 * 高德定位: one location fix, delivered once on the main thread; the client is stopped after it.
 */
public class GDLocationUtil {

    public interface MyLocationListener {
        void result(AMapLocation amapLocation);
    }

    public static void getCurrentLocation(final MyLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(BaseApp.getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once-location mode makes the client deliver one result instead of continuous updates.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The result is passed on without inspection, so an unsuccessful fix reaches the
                // listener too; a null listener is allowed and just gets nothing.
                client.onDestroy();
                if (listener != null) {
                    listener.result(amapLocation);
                }
            }
        });
        client.startLocation();
    }
}
