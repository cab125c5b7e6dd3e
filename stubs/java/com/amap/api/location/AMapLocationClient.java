// Stand-in for the AMap location client (com.amap.api.location.AMapLocationClient). The served client
// gives no fix under Robolectric, so this one takes it from Android's LocationManager, GPS provider:
// the last known location if there is one, else the next update (on the main looper). Fixes are
// reported on the main thread with error code 0; with no GPS provider or no location permission
// (checked here, as the host's LocationManager does not), one result with error code 1.
// Once-location stops after the first result; stopLocation and onDestroy stop listening.
// No network/cell location, no AMap coordinate conversion.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener gps = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        try {
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no location permission");
            }
            final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null || !option.onceLocation) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, gps, Looper.getMainLooper());
            }
            if (last != null) {
                post(new AMapLocation(last));
            }
        } catch (RuntimeException e) { // SecurityException (no permission), IllegalArgumentException (no GPS)
            post(new AMapLocation(LocationManager.GPS_PROVIDER, 1));
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(gps);
    }

    public void onDestroy() {
        stopLocation();
    }

    private void post(final AMapLocation location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                report(location);
            }
        });
    }

    private void report(AMapLocation location) {
        if (!started) {
            return;
        }
        if (option.onceLocation) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
