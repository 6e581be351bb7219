// Stand-in for the Baidu map SDK: something drawn on a BaiduMap.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;
    boolean visible = true;

    Overlay() {
    }

    public void setVisible(boolean visible) { this.visible = visible; }

    public void remove() {
        if (map != null) map.removeOverlay(this);
        map = null;
    }
}
