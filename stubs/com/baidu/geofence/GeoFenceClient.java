// Stand-in for the Baidu geofence SDK: keeps the fences added to it; no monitoring service runs on this host.
package com.baidu.geofence;

import android.content.Context;

import com.baidu.geofence.model.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {
    private final List<GeoFence> fences = new ArrayList<>();

    public GeoFenceClient(Context context) {
    }

    public void addGeoFence(DPoint point, String coordType, float radius, String customId) {
        fences.add(new GeoFence(point, coordType, radius, customId));
    }

    public void removeGeoFence() { fences.clear(); }

    public void clear() { fences.clear(); }
}
