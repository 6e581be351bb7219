// Stand-in for the Baidu search SDK: the point asked about and a description of it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng location;
    private final String sematicDescription;

    ReverseGeoCodeResult(LatLng location, String sematicDescription) {
        this.location = location;
        this.sematicDescription = sematicDescription;
    }

    public LatLng getLocation() { return location; }

    public String getSematicDescription() { return sematicDescription; }
}
