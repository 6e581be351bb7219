/*
 * Provides a map screen for choosing a fence centre by searching for places with the Baidu map SDK
 * and returning the chosen one to the caller. The map opens on the "lat"/"lng" intent extras at
 * zoom 18 and starts a reverse-geocode request for that point. Each edit of the input box runs a
 * city POI search, and the city comes from the tv label, which the province/city picker fills.
 * Tapping a result stores its name, address and coordinates, marks it on the map and hides the
 * list. The confirm button returns those values only after a result has been picked.
 */
package com.fenlarix.et_iov.enclosure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.geofence.GeoFence;
import com.baidu.geofence.GeoFenceListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.ItemAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.bean.ShengBean;
import com.fenlarix.et_iov.util.GetJsonDataUtil;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiActivity extends BaseActivity implements GeoFenceListener, OnGetGeoCoderResultListener {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaiduMap mBdMap;
    private PoiSearch poiSearch;
    private OnGetPoiSearchResultListener listener;
    /**
     * Latest non-empty POI result list; item clicks in the result list index into it by position.
     */
    private List<PoiInfo> allPoi;
    /**
     * Assigned only when a search result is tapped, so the confirm button uses it to tell whether
     * a centre has been picked.
     */
    private String address;
    private String name;
    /**
     * Current centre: first parsed from the intent extras, then overwritten by each tapped result,
     * and returned to the caller as strings.
     */
    private double latitude;
    private double longitude;

    /**
     * Static picker data kept at class level: provinces, then for each province the list of its
     * city names, in the same order.
     */
    private static List<ShengBean> options1Items = new ArrayList<>();
    private static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();
    GeoCoder mCoder;
    /**
     * The single centre marker; addCenterMarker removes it before adding a new one.
     */
    Marker centerMarker;

    @Override
    protected int getViewId() {
        return R.layout.activity_poi;
    }

    @Override
    protected void init() {
        initMap();
        // Every text change triggers a new search, so typing "ab" sends one search for "a" and
        // another for "ab".
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchContent();
            }
        });
    }

    private void initMap() {
        mBdMap = mapview.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18.0f);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        mBdMap.setMapStatus(mapStatusUpdate);
        // A missing "lat" extra makes parseDouble(null) throw a NullPointerException, and a
        // non-numeric one throws a NumberFormatException. Both are caught, leaving the map at its
        // default target with zoom 18 and no reverse-geocode request.
        try {
            latitude = Double.parseDouble(getIntent().getStringExtra("lat"));
            longitude = Double.parseDouble(getIntent().getStringExtra("lng"));
            getGeo();
            changeMapLocation(latitude, longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getGeo() {
        // The geocoder is created once, with this activity as its result listener, and released in
        // onDestroy.
        if (null == mCoder) {
            mCoder = GeoCoder.newInstance();
            mCoder.setOnGetGeoCodeResultListener(this);
        }
        LatLng loc = new LatLng(latitude, longitude);
        // Asks for the address around the current centre within radius 500; the answer arrives in
        // onGetReverseGeoCodeResult.
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(loc).newVersion(1).radius(500);
        mCoder.reverseGeoCode(option);
    }

    /**
     * 移动地图位置
     */
    private void changeMapLocation(double latitude, double longitude) {
        LatLng latlng = new LatLng(latitude, longitude);//纬度 经度
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latlng).zoom(18.0f);
        // Animates to the new target and sets zoom 18 in the same status update.
        mBdMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
        // Both search objects are created lazily, so they stay null if no search or geocode ever
        // ran.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (mCoder != null) {
            mCoder.destroy();
        }
    }

    /**
     * Loads province.json through GetJsonDataUtil and parses it with Gson into ShengBean entries.
     * It collects each province's city names and shows a province/city picker. The selected city
     * name is written into tv, where searchContent later reads it as the search city.
     */
    public void parseData() {
        //添加省份数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");

        List<ShengBean> shiBeans = new Gson().fromJson(JsonData, new TypeToken<List<ShengBean>>() {}.getType());
        options1Items = shiBeans;
        for (int i = 0; i < shiBeans.size(); i++) {//遍历省份
            ArrayList<String> shList = new ArrayList<>();//该省的市列表（第二级）

            ArrayList<ArrayList<String>> shList2 = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < shiBeans.get(i).city.size(); c++) {//遍历该省份的所有市
                shList.add(shiBeans.get(i).city.get(c).name);//添加城市
                ArrayList<String> arr = new ArrayList<>();//该城市的所有地区列表
                // A city with a null or empty area list gets a single "" entry, so every city
                // still has one area list.
                if (shiBeans.get(i).city.get(c).area == null
                        || shiBeans.get(i).city.get(c).area.size() == 0) {
                    arr.add("");
                } else {
                    arr.addAll(shiBeans.get(i).city.get(c).area);// 添加该市所有地区数据
                }
                shList2.add(arr);
            }
            options2Items.add(shList);

        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String Province = options2Items.get(options1).get(option2);
                tv.setText(Province);
            }
        })
                .setTitleText(LWZG.getInstance().getStr(R.string.city_selection))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The third level is null, so the picker shows only provinces and their cities.
        pvNoLinkOptions.setPicker(options1Items, options2Items, null);
        pvNoLinkOptions.show();
    }


    private void searchContent() {
        // Clearing the box also fires the watcher; empty text shows a hint and sends no search.
        if (TextUtils.isEmpty(etInput.getText().toString())) {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.search_criteria_tips));
            return;
        }
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
        }
        // A fresh listener is built on every call and replaces the previous one on the shared
        // PoiSearch instance.
        listener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Only "not found" and "no error" are handled; any other error code leaves the
                // result list as it was.
                if (poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.no_results_found));
                    return;
                } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> found = poiResult.getAllPoi();
                    // A null or empty list keeps the previous adapter and visibility unchanged.
                    if (found != null && found.size() > 0) {
                        allPoi = found;
                        recyclerView.setVisibility(View.VISIBLE);
                        ItemAdapter adapter = new ItemAdapter(PoiActivity.this, allPoi);
                        adapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Drops focus from the input box before the map is moved.
                                etInput.clearFocus();
                                address = allPoi.get(position).address;
                                name = allPoi.get(position).name;
                                latitude = allPoi.get(position).location.latitude;
                                longitude = allPoi.get(position).location.longitude;
                                addCenterMarker(latitude, longitude);
                                recyclerView.setVisibility(View.GONE);
                                LatLng ll = new LatLng(latitude, longitude);
                                // After the marker is placed, the map jumps to the chosen point at
                                // zoom 16.
                                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(16.0f).build());
                                mBdMap.setMapStatus(mMapStatusUpdate);

                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        poiSearch.setOnGetPoiSearchResultListener(listener);
        // The city comes from tv's current text and the keyword is the trimmed input, so "  park "
        // is searched as "park".
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(tv.getText().toString())
                .keyword(etInput.getText().toString().trim()));

    }

    @OnClick({R.id.login, R.id.tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                Intent i = new Intent();
                // Returns without a result until a search result has set address; the coordinates
                // from the intent alone are not enough.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.show(LWZG.getInstance().getStr(R.string.fill_fence_center));
                    return;
                }
                i.putExtra("name", name);
                // Coordinates are sent as strings made by concatenation; for example 31.23 becomes
                // "31.23".
                i.putExtra("latitude", latitude + "");
                i.putExtra("longitude", longitude + "");
                setResult(Activity.RESULT_OK, i);
                finish();
                break;
            case R.id.tv:
                // Hides the soft keyboard so it does not cover the picker that parseData shows.
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                parseData();
                break;
        }
    }

    private void addCenterMarker(double lat, double lon) {
        LatLng point = new LatLng(lat, lon);
        // Removing the old marker first keeps at most one centre marker on the map.
        if (centerMarker != null) {
            centerMarker.remove();
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.marker);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //生成覆盖物
        centerMarker = (Marker) mBdMap.addOverlay(option);
        centerMarker.setPosition(point);
        centerMarker.setVisible(true);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
        // Pans to the point over 500 ms without changing the zoom.
        mBdMap.animateMapStatus(u, 500);
    }

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    }

}
