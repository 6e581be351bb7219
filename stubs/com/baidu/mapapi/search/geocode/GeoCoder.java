// Stand-in for the Baidu search SDK: reverse geocoding without a place database; the point is described by its coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        // Radius and newVersion are ignored, and the result carries no address or nearby places,
        // which the SDK fills in.
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location,
                String.format(Locale.US, "%.6f, %.6f", option.location.latitude, option.location.longitude));
        final OnGetGeoCoderResultListener l = listener;
        if (l != null) main.post(() -> l.onGetReverseGeoCodeResult(result));
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
