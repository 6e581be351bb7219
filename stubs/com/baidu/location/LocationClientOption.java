// Stand-in for the Baidu location SDK: the options a LocationClient is given.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    /**
     * LocationClient reads only needAddress and needLocationDescribe; the SDK also acts on mode,
     * GPS and coordinate type.
     */
    boolean openGps, needAddress, needLocationDescribe, locationNotify, ignoreKillProcess = true, ignoreCacheException = true, enableSimulateGps;

    public void setLocationMode(LocationMode mode) { this.mode = mode; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }

    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }

    public void setIsNeedLocationDescribe(boolean b) { this.needLocationDescribe = b; }

    public void setLocationNotify(boolean locationNotify) { this.locationNotify = locationNotify; }

    public void setIgnoreKillProcess(boolean b) { this.ignoreKillProcess = b; }

    public void SetIgnoreCacheException(boolean b) { this.ignoreCacheException = b; }

    public void setEnableSimulateGps(boolean b) { this.enableSimulateGps = b; }
}
