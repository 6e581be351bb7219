/*
 * Holds one response carrying a list of vehicles: a status code, a message, a total and a list of
 * DataDTO entries, each describing one vehicle's identity, last reported position, model, running
 * state and work times. All members are plain fields with getters and setters, and nothing here
 * validates, parses or converts values, so whatever fills an instance decides every value and any
 * field can stay null. The wrapper class does not implement Serializable while DataDTO does, so
 * java.io serialization of a whole CarListEntity throws NotSerializableException, whereas single
 * entries can be serialized on their own.
 */
package com.fenlarix.et_iov.entity;

import java.io.Serializable;
import java.util.List;

public class CarListEntity {

    /**
     * Boxed Integer, so it stays null when never set; comparing it to an int literal unboxes it
     * and throws NullPointerException in that case.
     */
    private Integer code;
    private String msg;
    /**
     * Held as text, not a number; nothing here checks it against the size of data, so the two can
     * disagree.
     */
    private String total;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * entity; it is null when never set.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        private String energy;
        private String adcode;
        private String carId;
        private String deviceNo;
        /**
         * Typed Object, like lastLocationLat, lastLocationLng and modelId below, so a caller must
         * check the runtime type before casting; the setters accept any value.
         */
        private Object fenceId;
        private Integer isOwner;
        private String lastLocation;
        private Object lastLocationLat;
        private Object lastLocationLng;
        private String lastLocationTime;
        private String modelCode;
        private Object modelId;
        private String nickname;
        private Integer productLineId;
        private Integer runningState;
        private String serialNo;
        private String totalWorkTime;
        private String workTime;
        /**
         * The element type is unknown (List<?>), so entries can be read only as Object, and
         * nothing but null can be added through this reference.
         */
        private List<?> driverList;
        /**
         * Not filled from any other field here; it defaults to false and changes only through
         * setSelect. By bean naming the property is called select, so isSelect and setSelect are
         * the accessor names that bean-based tools see.
         */
        private boolean isSelect;


        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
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

        public Object getFenceId() {
            return fenceId;
        }

        public void setFenceId(Object fenceId) {
            this.fenceId = fenceId;
        }

        /**
         * Boxed like runningState and productLineId, so a null return must be checked before
         * unboxing to int.
         */
        public Integer getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(Integer isOwner) {
            this.isOwner = isOwner;
        }

        public String getLastLocation() {
            return lastLocation;
        }

        public void setLastLocation(String lastLocation) {
            this.lastLocation = lastLocation;
        }

        public Object getLastLocationLat() {
            return lastLocationLat;
        }

        public void setLastLocationLat(Object lastLocationLat) {
            this.lastLocationLat = lastLocationLat;
        }

        public Object getLastLocationLng() {
            return lastLocationLng;
        }

        public void setLastLocationLng(Object lastLocationLng) {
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

        public List<?> getDriverList() {
            return driverList;
        }

        public void setDriverList(List<?> driverList) {
            this.driverList = driverList;
        }
    }
}
