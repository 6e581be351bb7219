/*
 * Plain data holder for a maintenance response: a status code, a message, a total kept as text and
 * a list of DataDTO rows, each describing one device's or vehicle's maintenance record. The class
 * has no logic of its own; every member is a private field with a getter and setter, so whatever
 * fills it decides every value. DataDTO has the same fifteen field names as
 * MaintainListEntity.DataDTO, but carId, lastLocationTime, productLineId, remindId and
 * runningState are typed as Object here, so a reader must check the runtime type before casting.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

public class MaintainDetailEntity {

    private Integer code;
    private String msg;
    /**
     * Held as a String rather than a number, so counting or paging logic must parse it first; it
     * stays null until setTotal is called.
     */
    private String total;
    /**
     * getData hands back this same list reference, not a copy, so changes made through the
     * returned list show up in this object.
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
     * Static nested class, so rows can be created without an outer MaintainDetailEntity instance.
     */
    public static class DataDTO {

        /**
         * Object-typed fields accept whatever value is stored, such as a string, a number or null;
         * callers need an instanceof check before casting.
         */
        private Object carId;
        private String deviceNo;
        private String lastLocation;
        private Object lastLocationTime;
        private String maintainName;
        /**
         * Boxed Integer, so it can be null; unboxing it into an int while null throws
         * NullPointerException, and the same applies to maintainStatus.
         */
        private Integer maintainPeriod;
        private Integer maintainStatus;
        private String modelCode;
        private Object modelId;
        private String nickname;
        private Object productLineId;
        private Object remindId;
        private Object runningState;
        private String serialNo;
        /**
         * Declared last while its accessors come first in the class; field order has no effect on
         * how the accessors behave.
         */
        private String alertTime;

        public String getAlertTime() {
            return alertTime;
        }

        public void setAlertTime(String alertTime) {
            this.alertTime = alertTime;
        }

        public Object getCarId() {
            return carId;
        }

        public void setCarId(Object carId) {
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

        public Object getLastLocationTime() {
            return lastLocationTime;
        }

        public void setLastLocationTime(Object lastLocationTime) {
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

        public Object getProductLineId() {
            return productLineId;
        }

        public void setProductLineId(Object productLineId) {
            this.productLineId = productLineId;
        }

        public Object getRemindId() {
            return remindId;
        }

        public void setRemindId(Object remindId) {
            this.remindId = remindId;
        }

        public Object getRunningState() {
            return runningState;
        }

        public void setRunningState(Object runningState) {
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
