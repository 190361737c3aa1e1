// Stand-in for the AMap location SDK (com.amap.api.location): one location fix, or a failed one (non-zero error code).
package com.amap.api.location;

public class AMapLocation {
    int errorCode;
    String errorInfo = "success";
    double latitude, longitude;
    String province, city, cityCode, adCode, aoiName;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAoiName() {
        return aoiName;
    }
}
