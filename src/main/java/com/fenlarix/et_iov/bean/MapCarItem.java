package com.fenlarix.et_iov.bean;

import java.io.Serializable;

/**
 * Serializable record of one vehicle entry. It has a getter and setter for each of its fifteen
 * fields and no logic, validation or derived values.
 */
public class MapCarItem implements Serializable {

    private String carNickName;
    /**
     * The two alert flags are ints, not booleans, and no values are defined or checked here.
     */
    private int isFaultAlert;
    private int isMaintainAlert;
    /**
     * lastLocation and address are separate fields; nothing here keeps one in step with the other.
     */
    private String lastLocation;
    /**
     * Both coordinate values are held as Strings, so any numeric use needs the caller to parse
     * them and to handle a null or malformed value.
     */
    private String lastLocationLat;
    private String lastLocationLog;
    /**
     * Held as a String in whatever format it was supplied; it is not parsed.
     */
    private String lastLocationTime;
    private String modelName;
    private int productLineId;
    private String productLineName;
    /**
     * The numeric state and its display name are set independently, and nothing here keeps them
     * consistent.
     */
    private int runningState;
    private String runningStateName;
    /**
     * serialNo and serialNoStr are stored separately; neither is derived from the other.
     */
    private String serialNo;
    private String serialNoStr;
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public void setProductLineId(int productLineId) {
        this.productLineId = productLineId;
    }

    public String getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(String lastLocation) {
        this.lastLocation = lastLocation;
    }

    public String getRunningStateName() {
        return runningStateName;
    }

    public void setRunningStateName(String runningStateName) {
        this.runningStateName = runningStateName;
    }

    public String getCarNickName() {
        return carNickName;
    }

    public void setCarNickName(String carNickName) {
        this.carNickName = carNickName;
    }

    public String getLastLocationTime() {
        return lastLocationTime;
    }

    public void setLastLocationTime(String lastLocationTime) {
        this.lastLocationTime = lastLocationTime;
    }

    public String getSerialNoStr() {
        return serialNoStr;
    }

    public void setSerialNoStr(String serialNoStr) {
        this.serialNoStr = serialNoStr;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getLastLocationLog() {
        return lastLocationLog;
    }

    public void setLastLocationLog(String lastLocationLog) {
        this.lastLocationLog = lastLocationLog;
    }

    public int getIsMaintainAlert() {
        return isMaintainAlert;
    }

    public void setIsMaintainAlert(int isMaintainAlert) {
        this.isMaintainAlert = isMaintainAlert;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public void setProductLineName(String productLineName) {
        this.productLineName = productLineName;
    }

    public int getRunningState() {
        return runningState;
    }

    public void setRunningState(int runningState) {
        this.runningState = runningState;
    }

    public int getIsFaultAlert() {
        return isFaultAlert;
    }

    public void setIsFaultAlert(int isFaultAlert) {
        this.isFaultAlert = isFaultAlert;
    }

    public String getLastLocationLat() {
        return lastLocationLat;
    }

    public void setLastLocationLat(String lastLocationLat) {
        this.lastLocationLat = lastLocationLat;
    }
}
