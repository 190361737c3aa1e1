// Stand-in for the AMap location SDK (com.amap.api.location): gives one fix read from the system property
// amap.location ("lat,lng,province,city,cityCode,adCode,aoiName"); unset, the fix fails.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Every fix is a single one, as the options ask. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Reports one fix to the listener on the main looper. */
    public void startLocation() {
        final AMapLocation loc = new AMapLocation();
        String src = System.getProperty("amap.location");
        String[] f = src == null ? new String[0] : src.split(",", -1);
        if (f.length < 7) {
            loc.errorCode = 12;
            loc.errorInfo = "no location available (amap.location not set)";
        } else {
            loc.latitude = Double.parseDouble(f[0].trim());
            loc.longitude = Double.parseDouble(f[1].trim());
            loc.province = f[2];
            loc.city = f[3];
            loc.cityCode = f[4];
            loc.adCode = f[5];
            loc.aoiName = f[6];
        }
        final AMapLocationListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onLocationChanged(loc);
        });
    }

    /** Releases the client and the listener it holds. */
    public void onDestroy() {
        listener = null;
    }
}
