// Stand-in for the AMap search SDK (com.amap.api.services): keyword place search over the list /pois.json
// shipped with the stand-ins, limited to the query's city, paged; answers on the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public static class Query {
        final String keyword, city;
        int pageSize = 20, pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        /** Results always stay inside the query's city (the caller asks for it: true). */
        public void setCityLimit(boolean cityLimit) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** 0 is the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** A row of pois.json. */
    static class Place {
        String title, city, district, address;
        double lat, lng;
    }

    private static List<Place> places;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    static synchronized List<Place> places() {
        if (places == null) {
            JsonReader r = new JsonReader(new InputStreamReader(PoiSearch.class.getResourceAsStream("/pois.json"), StandardCharsets.UTF_8));
            r.setLenient(true); // the file starts with a // comment
            Place[] all = new Gson().fromJson(r, Place[].class);
            places = List.of(all);
        }
        return places;
    }

    /** "北京" and "北京市" name the same city. */
    static String cityKey(String city) {
        return city == null ? "" : city.trim().replaceAll("市$", "");
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            String kw = query.keyword == null ? "" : query.keyword.trim().toLowerCase();
            String city = cityKey(query.city);
            List<Place> matches = new ArrayList<>();
            for (Place p : places()) {
                if ((p.title + p.district + p.address).toLowerCase().contains(kw) && (city.isEmpty() || cityKey(p.city).equals(city))) matches.add(p);
            }
            ArrayList<PoiItem> page = new ArrayList<>();
            int from = Math.max(query.pageNum, 0) * query.pageSize;
            for (int i = from; i < matches.size() && i < from + query.pageSize; i++) {
                Place p = matches.get(i);
                page.add(new PoiItem(p.title, p.city, p.district, p.address, new LatLonPoint(p.lat, p.lng)));
            }
            if (l != null) l.onPoiSearched(new PoiResult(query, page), 1000);
        });
    }
}
