// Stand-in for the Baidu geofence SDK: one round fence held by a GeoFenceClient.
package com.baidu.geofence;

import com.baidu.geofence.model.DPoint;

public class GeoFence {
    final DPoint center;
    final String coordType;
    final float radius;
    final String customId;

    GeoFence(DPoint center, String coordType, float radius, String customId) {
        this.center = center;
        this.coordType = coordType;
        this.radius = radius;
        this.customId = customId;
    }
}
