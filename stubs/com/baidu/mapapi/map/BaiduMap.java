// Stand-in for the Baidu map SDK: keeps the camera state and overlays, and reports camera moves on the main thread.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** Centre of the map moved last; the POI search stand-in searches around it. */
    public static volatile LatLng lastCenter;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(null, 12f);
    private OnMapStatusChangeListener listener;
    private boolean myLocationEnabled;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setMapStatus(MapStatusUpdate update) { move(update); }

    public void animateMapStatus(MapStatusUpdate update) { move(update); }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) { move(update); }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { this.listener = listener; }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) { overlays.remove(overlay); }

    void clearOverlays() { overlays.clear(); }

    public void clear() { clearOverlays(); }

    /**
     * Every move takes effect at once and any duration is ignored, where the SDK animates the
     * camera over time; the three listener calls then fire back to back.
     */
    private void move(MapStatusUpdate update) {
        final MapStatus s = update.applyTo(status);
        status = s;
        if (s.target != null) lastCenter = s.target;
        final OnMapStatusChangeListener l = listener;
        if (l != null) {
            main.post(() -> {
                l.onMapStatusChangeStart(s);
                l.onMapStatusChange(s);
                l.onMapStatusChangeFinish(s);
            });
        }
    }
}
