/*
 * Picks a store address and returns it through setResult with code 5 and the extras "PoiItem"
 * (name), "jing" (longitude) and "wei" (latitude). On creation it starts a one-shot AMap location
 * fix. A successful fix fills the city and place labels, sets searchCity and already sets the
 * result, so closing without choosing returns the located spot. Typing in etSite runs an
 * asynchronous POI search limited to searchCity, and tapping a hit replaces the result and
 * finishes. The city picker only changes searchCity for later searches.
 */
package com.meltatra.mall.merchant.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltatra.mall.merchant.Adapter.Select_Site_Adpater;
import com.meltatra.mall.merchant.Base.B;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.R;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class Select_Store_Site_Activity extends BaseActivity implements PoiSearch.OnPoiSearchListener, AMapLocationListener {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.et_site)
    EditText etSite;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    private Select_Site_Adpater adapter;
    private List<HotCity> hotCities;
    /**
     * Replaced on each getLocation call; onDestroy releases whichever client is current.
     */
    public AMapLocationClient mlocationClient;
    /**
     * province, cityCode and city are filled by a successful fix and feed the picker's located
     * city. They stay null until a fix succeeds.
     */
    private String province;
    private String cityCode;
    private String city;
    private String aoiName;
    private String adCode;
    /**
     * Kept as strings because they go straight into the "wei" and "jing" result extras.
     */
    private String latitude;
    private String longitude;
    /**
     * Set from getCity() or the picked City's getName() and used as the POI search area.
     */
    private String searchCity;

    //用于搜索
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * setData passes this same list to the adapter, and the click handler reads coordinates from
     * it by position. It must therefore hold the same items, in the same order, as the list on
     * screen.
     */
    private List<PoiItem> mDatas = new ArrayList<>(); //存储PoiItem的List
    /**
     * Length of etSite after the latest edit. onPoiSearched ignores replies while it is 0, so a
     * search still running when the field is cleared cannot show the list again.
     */
    int searchTextLength = 0;

    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store_site);
        ButterKnife.bind(this);

        etSite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchTextLength = s.length();
                // Empty text clears and hides the list instead of starting a search.
                if (s.toString().length() <= 0) {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                    rv1.setVisibility(View.GONE);
                } else {
                    doSearchQuery(s.toString());  //发起POI查询
                }
            }
        });


        // Gaining focus hides old hits; the next edit searches again.
        etSite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                    rv1.setVisibility(View.GONE);
                }
            }
        });

        rv1.setLayoutManager(new LinearLayoutManager(B.C()));
        // Starts with no data; setData supplies the list once results arrive.
        adapter = new Select_Site_Adpater(null);
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem item = (PoiItem) adapter.getItem(position);
                // The position is used to index mDatas, which relies on mDatas matching the
                // adapter's list.
                LatLonPoint latLonPoint = mDatas.get(position).getLatLonPoint();
                double latitude = latLonPoint.getLatitude();
                double longitude = latLonPoint.getLongitude();
                Intent intent = new Intent();
                intent.putExtra("PoiItem", item.getTitle());
                // Coordinates become strings by concatenation, so a longitude of 113.9 is sent as
                // "113.9". This matches the string extras set in onLocationChanged.
                intent.putExtra("jing", longitude + "");
                intent.putExtra("wei", latitude + "");
                // Same code 5 and extras as the location result, so the caller reads either in the
                // same way.
                setResult(5, intent);
                finish();
            }
        });

        // Fixed list that the city picker shows as hot cities.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        // Called after the views and adapter exist, because the location callback writes to tvCity
        // and tvSite.
        getLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client most recently created by getLocation.
        mlocationClient.onDestroy();
    }

    /**
     * 开始进行POI搜索
     */
    protected void doSearchQuery(String keyWord) {

        // setCityLimit(true) keeps results inside searchCity. The query reads 20 items per page
        // starting at page 0.
        query = new PoiSearch.Query(keyWord, "", searchCity);
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setCityLimit(true);
        //设置每页最多返回多少条poiitem
        query.setPageSize(20);
        //设置查第一页
        query.setPageNum(0);
        // A new PoiSearch is made for every query. The query field always holds the newest query,
        // which onPoiSearched compares against.
        poiSearch = new PoiSearch(this, query);
                /*设置POI监听事件，每当数据请求完之后，就会激活这里*/
        poiSearch.setOnPoiSearchListener(this);
        //开始搜索
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // 1000 表示搜索成功
        if (resultCode == 1000) {
            // Any other result code is ignored without feedback. Only a null result or query gives
            // the no-result toast here.
            if (poiResult == null || poiResult.getQuery() == null)
                Toast_Utlis.showToast(B.C(), "无搜索结果");
            else {
                //每次更改搜索的结果，这个result都会再走一次
                if (poiResult.getQuery().equals(query) && searchTextLength > 0) {
                    // Reached only for the newest query while text remains. For example, if "caf"
                    // is typed right after "ca", a late reply for "ca" fails the equals check and
                    // is dropped.
                    mDatas.clear();
                    mDatas.addAll(poiResult.getPois());
                    if (mDatas != null && mDatas.size() > 0) {
                        // Replaces the adapter's data with mDatas rather than appending, since
                        // only page 0 is ever requested.
                        setData(true, mDatas);
                        adapter.notifyDataSetChanged();
                        rv1.setVisibility(View.VISIBLE);
                    } else {
                        // A successful search with no POIs hides the list and tells the user.
                        rv1.setVisibility(View.GONE);
                        Toast_Utlis.showToast(B.C(), "无搜索结果");
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Creates a new client on every call, including re-location from ll_cxdw, after releasing the
     * one before. It asks for one high-accuracy fix.
     */
    private void getLocation() {
        // Releases the previous client before creating another, so repeated re-location through
        // ll_cxdw keeps only one client alive.
        if (mlocationClient != null) mlocationClient.onDestroy();
        // Uses the application context so the client does not hold on to this activity.
        mlocationClient = new AMapLocationClient(this.getApplicationContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // The listener is set before startLocation so the single fix is delivered to
        // onLocationChanged.
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored and the labels keep their text.
        if (amapLocation != null) {
            // A non-zero error code shows a failure label and logs the code and info. The stored
            // fields and result keep their earlier values.
            if (amapLocation.getErrorCode() == 0) {
                city = amapLocation.getCity();//城市信息
                aoiName = amapLocation.getAoiName(); //位置
                adCode = amapLocation.getAdCode();
                latitude = String.valueOf(amapLocation.getLatitude()); //纬度
                longitude = String.valueOf(amapLocation.getLongitude()); //经度
                province = amapLocation.getProvince();
                cityCode = amapLocation.getCityCode();
                // A later pick in the city picker overrides this.
                searchCity = city;

                tvCity.setText(city);
                tvSite.setText(aoiName);
                Intent intent=new Intent();
                intent.putExtra("PoiItem",aoiName);
                intent.putExtra("jing",longitude);
                intent.putExtra("wei",latitude);
                // Sets the result without finishing, so the located place is returned if the user
                // closes the screen without choosing.
                setResult(5,intent);
            } else {
                tvCity.setText("定位失败");
                //定位失败时，记录错误码和错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @OnClick({R.id.fl_close, R.id.ll_location, R.id.ll_cxdw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.ll_location:
                // Passes the last fix's city, province and cityCode as the located city. Before a
                // successful fix these are null.
                CityPicker.from(this)
                        .enableAnimation(true)    //启用动画效果
                        .setLocatedCity(new LocatedCity(city, province, cityCode))  //APP自身已定位的城市
                        .setHotCities(hotCities)    //指定热门城市
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // Changes only the search area and the label. tvSite, the result
                                // and any hits already shown stay as they are until the next edit.
                                searchCity = data.getName();
                                tvCity.setText(searchCity);
                            }

                            @Override
                            public void onCancel() {
                                Toast.makeText(getApplicationContext(), "取消选择", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onLocate() {
                                //开始定位，这里模拟一下定位
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 132 表示定位成功
                                        CityPicker.from(Select_Store_Site_Activity.this).locateComplete(new LocatedCity("深圳", "广东", "101280601"), 132);
                                    }
                                }, 3000);
                            }
                        })
                        .show();
                break;
            case R.id.ll_cxdw:
                // The labels show progress until onLocationChanged overwrites tvCity, or sets its
                // failure text; tvSite changes only on success.
                tvCity.setText("定位中...");
                tvSite.setText("定位中...");
                getLocation();
                break;
        }
    }

    /**
     * Both branches replace the adapter's data. The only difference is that an empty or null list
     * is ignored when isRefresh is false.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.setNewData(data);
            }
        }
    }


    //自定义的隐藏输入法键盘的方法
    public static void hideSoftKeyboard(@NonNull Context context, @NonNull EditText editText) {
        // The context must provide the input method service; the keyboard is hidden for editText's
        // window.
        InputMethodManager imm = (InputMethodManager) (context).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //隐藏键盘
    }
}
