// Stand-in for the Baidu geofence SDK: a point given by latitude and longitude.
package com.baidu.geofence.model;

public class DPoint {
    final double latitude;
    final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
