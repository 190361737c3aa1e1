// Stand-in for the CityPicker library (com.zaaach.citypicker): a city list dialog, built in code, with the located
// city, the hot cities and the cities of /pois.json (the place list of the AMap search stand-in).
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Builder setters store the options, and show() builds a full-screen dialog listing the located
 * city, the hot cities, and the unique city names of /pois.json in file order, where the library
 * reads its own bundled city database. The picker registers itself in SHOWING per activity, and
 * dismissal removes it, so locateComplete called on a fresh from(activity) instance updates the
 * picker on screen. A tap on a row dismisses the dialog and reports onPick, with position 0 for
 * the located city and 1 upward for the rest. Cancelling reports onCancel, and tapping the locate
 * row asks for onLocate when no city is known.
 */
public class CityPicker {
    /** The locate state that means success (as the caller uses it). */
    private static final int LOCATE_SUCCESS = 132;
    /** The picker showing over each activity, so a later from(activity) can update its locate row. */
    private static final Map<Activity, CityPicker> SHOWING = new WeakHashMap<>();

    private final Activity activity;
    private boolean animation;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private TextView locateRow;

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    private static List<String> poiCities() {
        JsonReader r = new JsonReader(new InputStreamReader(CityPicker.class.getResourceAsStream("/pois.json"), StandardCharsets.UTF_8));
        r.setLenient(true); // the file starts with a // comment
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : JsonParser.parseReader(r).getAsJsonArray()) names.add(e.getAsJsonObject().get("city").getAsString());
        return new ArrayList<>(names);
    }

    public void show() {
        float dp = activity.getResources().getDisplayMetrics().density;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(activity);
        header.addView(label("选择城市", 18, dp), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = label("取消", 16, dp);
        cancel.setOnClickListener(v -> dialog.cancel());
        header.addView(cancel);
        list.addView(header);

        list.addView(section("当前定位", dp));
        LinearLayout locate = new LinearLayout(activity);
        locateRow = label(locatedName(), 16, dp);
        locateRow.setOnClickListener(v -> {
            if (locatedCity != null && locatedCity.getName() != null) pick(dialog, 0, locatedCity);
            else relocate();
        });
        locate.addView(locateRow, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView again = label("重新定位", 14, dp);
        again.setOnClickListener(v -> relocate());
        locate.addView(again);
        list.addView(locate);

        int position = 1;
        list.addView(section("热门城市", dp));
        for (HotCity c : hotCities) list.addView(row(dialog, position++, c, dp));
        list.addView(section("全部城市", dp));
        for (String name : poiCities()) list.addView(row(dialog, position++, new City(name, null, null), dp));

        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        dialog.setContentView(scroll);
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        dialog.setOnDismissListener(d -> SHOWING.remove(activity));
        Window w = dialog.getWindow();
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        w.setWindowAnimations(animation ? android.R.style.Animation_Dialog : 0);
        SHOWING.put(activity, this);
        dialog.show();
    }

    /** Updates the locate row of the picker showing over this activity (if any). */
    public void locateComplete(LocatedCity city, int state) {
        CityPicker p = SHOWING.get(activity);
        if (p == null) return;
        p.locatedCity = state == LOCATE_SUCCESS ? city : null;
        p.locateRow.setText(p.locatedName());
    }

    private String locatedName() {
        return locatedCity != null && locatedCity.getName() != null ? locatedCity.getName() : "定位失败，点击重新定位";
    }

    private void relocate() {
        locateRow.setText("正在定位…");
        if (listener != null) listener.onLocate();
    }

    private void pick(Dialog dialog, int position, City city) {
        dialog.dismiss();
        if (listener != null) listener.onPick(position, city);
    }

    private TextView row(final Dialog dialog, final int position, final City city, float dp) {
        TextView t = label(city.getName(), 16, dp);
        t.setOnClickListener(v -> pick(dialog, position, city));
        return t;
    }

    private TextView section(String text, float dp) {
        TextView t = label(text, 13, dp);
        t.setTextColor(0xFF999999);
        t.setBackgroundColor(0xFFF2F3F5);
        return t;
    }

    private TextView label(String text, int sp, float dp) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setTextSize(sp);
        t.setTextColor(0xFF333333);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return t;
    }
}
