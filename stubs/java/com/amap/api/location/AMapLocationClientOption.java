// Stand-in for the AMap location options (com.amap.api.location.AMapLocationClientOption): only
// one-shot or continuous location.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }
}
