// Stand-in for the Baidu map SDK: a camera change; unset parts keep the map's current values.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) { this.change = change; }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(change.target != null ? change.target : current.target, change.zoom > 0 ? change.zoom : current.zoom);
    }
}
