// Stand-in for the AMap search SDK (com.amap.api.services): one place found by PoiSearch.
package com.amap.api.services.core;

public class PoiItem {
    private final String title, cityName, adName, snippet;
    private final LatLonPoint point;

    public PoiItem(String title, String cityName, String adName, String snippet, LatLonPoint point) {
        this.title = title;
        this.cityName = cityName;
        this.adName = adName;
        this.snippet = snippet;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
