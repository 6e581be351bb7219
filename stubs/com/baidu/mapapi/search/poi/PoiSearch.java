// Stand-in for the Baidu search SDK: no place database on this host; a city search finds the keyword as one place at the map's last centre.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || TextUtils.isEmpty(option.keyword)) return false;
        // Results depend on the last map move of any BaiduMap in the process, not on the city,
        // unlike the SDK's real search; before any map has moved with a target, RESULT_NOT_FOUND
        // is reported.
        LatLng centre = BaiduMap.lastCenter;
        List<PoiInfo> found = new ArrayList<>();
        if (centre != null) {
            PoiInfo poi = new PoiInfo();
            poi.name = option.keyword;
            poi.city = option.city;
            poi.address = (option.city == null ? "" : option.city) + option.keyword;
            poi.location = centre;
            found.add(poi);
        }
        final PoiResult result = new PoiResult(found);
        if (found.isEmpty()) result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        final OnGetPoiSearchResultListener l = listener;
        if (l != null) main.post(() -> l.onGetPoiResult(result));
        return true;
    }

    public void destroy() { listener = null; }
}
