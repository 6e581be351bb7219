/*
 * Holds one response listing devices: a status code, a message and a list of DataBean entries,
 * each giving one vehicle's identity, model, last position and time, running state, faults and
 * needMaintain values, weather text and work times. Unlike CarListEntity, both the wrapper and its
 * entries implement Serializable, and the position is held as two doubles rather than as Object.
 * Every member is a stored field with a getter and setter; no method computes or checks anything.
 */
package com.fenlarix.et_iov.entity;

import java.io.Serializable;
import java.util.List;

public class DevicesEntity implements Serializable {


    /**
     * An int, so it reads 0 when never set.
     */
    private int code;
    private String msg;
    /**
     * getData returns this list itself, not a copy, so edits through it change the entity; it is
     * null when never set, and an empty list means no entries.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * faults and needMaintain are ints defaulting to 0; nothing here limits their range or
         * treats them as flags.
         */
        private int faults;
        /**
         * totalWorkTime and workTime are Strings; parse them before any arithmetic.
         */
        private String totalWorkTime;
        private int needMaintain;
        private String weatherDesc;
        private String adcode;
        private String carId;
        private String deviceNo;
        /**
         * A String here but Object in CarListEntity.DataDTO, so values moving between the two need
         * a cast or toString().
         */
        private String fenceId;
        private int isOwner;
        private String lastLocation;
        /**
         * Primitive doubles, so an entry whose position was never set reads 0.0, 0.0, which is
         * also a valid coordinate; absence cannot be detected from these two fields alone.
         */
        private double lastLocationLat;
        private double lastLocationLng;
        private String lastLocationTime;
        private String modelCode;
        private String modelId;
        private String nickname;
        /**
         * productLineId and runningState are ints defaulting to 0, where CarListEntity.DataDTO
         * uses nullable Integers for the same names.
         */
        private int productLineId;
        private int runningState;
        private String serialNo;
        private String workTime;

        public int getFaults() {
            return faults;
        }

        public void setFaults(int faults) {
            this.faults = faults;
        }

        public int getNeedMaintain() {
            return needMaintain;
        }

        public void setNeedMaintain(int needMaintain) {
            this.needMaintain = needMaintain;
        }

        public String getWeatherDesc() {
            return weatherDesc;
        }

        public void setWeatherDesc(String weatherDesc) {
            this.weatherDesc = weatherDesc;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public String getFenceId() {
            return fenceId;
        }

        public void setFenceId(String fenceId) {
            this.fenceId = fenceId;
        }

        public int getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(int isOwner) {
            this.isOwner = isOwner;
        }

        public String getLastLocation() {
            return lastLocation;
        }

        public void setLastLocation(String lastLocation) {
            this.lastLocation = lastLocation;
        }

        public double getLastLocationLat() {
            return lastLocationLat;
        }

        public void setLastLocationLat(double lastLocationLat) {
            this.lastLocationLat = lastLocationLat;
        }

        public double getLastLocationLng() {
            return lastLocationLng;
        }

        public void setLastLocationLng(double lastLocationLng) {
            this.lastLocationLng = lastLocationLng;
        }

        public String getLastLocationTime() {
            return lastLocationTime;
        }

        public void setLastLocationTime(String lastLocationTime) {
            this.lastLocationTime = lastLocationTime;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getProductLineId() {
            return productLineId;
        }

        public void setProductLineId(int productLineId) {
            this.productLineId = productLineId;
        }

        public int getRunningState() {
            return runningState;
        }

        public void setRunningState(int runningState) {
            this.runningState = runningState;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getTotalWorkTime() {
            return totalWorkTime;
        }

        public void setTotalWorkTime(String totalWorkTime) {
            this.totalWorkTime = totalWorkTime;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
    }
}
