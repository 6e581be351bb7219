/*
 * Plain data holder for a maintenance list response: a status code, a message, a total kept as
 * text and a list of DataDTO rows, one per device or vehicle. Every member is a private field with
 * a getter and setter and no checks, so values are exactly what was last set. DataDTO has the same
 * field names as MaintainDetailEntity.DataDTO but types most of them concretely: carId,
 * lastLocationTime and remindId are Strings, and productLineId and runningState are Integers. Only
 * modelId stays an Object here, so it is the one field whose type a caller must test before use.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

public class MaintainListEntity {

    private Integer code;
    private String msg;
    /**
     * Kept as a String, so it must be parsed before it can be compared with the size of data or
     * used for paging.
     */
    private String total;
    /**
     * Null until setData runs; the getter returns this same list, so edits through it change this
     * entity.
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested class; each instance is one row of the list and needs no enclosing
     * MaintainListEntity.
     */
    public static class DataDTO {

        /**
         * Identifiers are held as text, so comparisons between them use equals rather than ==.
         */
        private String carId;
        private String deviceNo;
        private String lastLocation;
        private String lastLocationTime;
        private String maintainName;
        private Integer maintainPeriod;
        private Integer maintainStatus;
        private String modelCode;
        /**
         * The only field left as Object, so it may hold any runtime type and needs an instanceof
         * check before casting.
         */
        private Object modelId;
        private String nickname;
        /**
         * Boxed Integer fields such as this one, maintainPeriod, maintainStatus and runningState
         * can be null, and unboxing a null value into an int throws NullPointerException.
         */
        private Integer productLineId;
        private String remindId;
        private Integer runningState;
        private String serialNo;
        private String alertTime;

        public String getAlertTime() {
            return alertTime;
        }

        public void setAlertTime(String alertTime) {
            this.alertTime = alertTime;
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

        public String getLastLocation() {
            return lastLocation;
        }

        public void setLastLocation(String lastLocation) {
            this.lastLocation = lastLocation;
        }

        public String getLastLocationTime() {
            return lastLocationTime;
        }

        public void setLastLocationTime(String lastLocationTime) {
            this.lastLocationTime = lastLocationTime;
        }

        public String getMaintainName() {
            return maintainName;
        }

        public void setMaintainName(String maintainName) {
            this.maintainName = maintainName;
        }

        public Integer getMaintainPeriod() {
            return maintainPeriod;
        }

        public void setMaintainPeriod(Integer maintainPeriod) {
            this.maintainPeriod = maintainPeriod;
        }

        public Integer getMaintainStatus() {
            return maintainStatus;
        }

        public void setMaintainStatus(Integer maintainStatus) {
            this.maintainStatus = maintainStatus;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public Object getModelId() {
            return modelId;
        }

        public void setModelId(Object modelId) {
            this.modelId = modelId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Integer getProductLineId() {
            return productLineId;
        }

        public void setProductLineId(Integer productLineId) {
            this.productLineId = productLineId;
        }

        public String getRemindId() {
            return remindId;
        }

        public void setRemindId(String remindId) {
            this.remindId = remindId;
        }

        public Integer getRunningState() {
            return runningState;
        }

        public void setRunningState(Integer runningState) {
            this.runningState = runningState;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }
    }
}
