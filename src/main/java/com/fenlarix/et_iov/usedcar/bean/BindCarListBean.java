/*
 * Holds the parsed response for the list of bound vehicles. The outer class carries a status code,
 * a message, a total and a list of DataBean records, each a flat set of get/set pairs. Both
 * classes implement Serializable, so an instance can go through Java serialization as long as
 * every runtime value in the Object and List<?> fields is itself serializable. DataBean also
 * rebuilds ten of its fields from an android.os.Parcel in a fixed order.
 */
package com.fenlarix.et_iov.usedcar.bean;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class BindCarListBean implements Serializable{

    private int code;
    private String msg;
    /**
     * The total arrives as text rather than a number; numeric use needs Integer.parseInt after a
     * null check.
     */
    private String total;
    /**
     * Null until setData runs; an empty list and a missing list are different cases for a caller
     * that iterates it.
     */
    private List<DataBean> data;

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
     * Declares only the Parcel constructor, so Java supplies no no-argument constructor, and code
     * that creates a DataBean directly must pass a Parcel.
     */
    public static class DataBean implements Serializable {

        private String adcode;
        private String carId;
        private String deviceNo;
        /**
         * A wildcard list: elements read as Object, and nothing except null can be added through
         * this reference.
         */
        private List<?> driverList;
        private Object faults;
        private Object fenceId;
        private Object isOwner;
        private String lastLocation;
        private Object lastLocationLat;
        private Object lastLocationLng;
        private Object lastLocationTime;
        private String modelCode;
        private Object modelId;
        private Object needMaintain;
        private String nickname;
        /**
         * The only primitive data field, so an absent value reads as 0 rather than null.
         */
        private int productLineId;
        private Object runningState;
        private String serialNo;
        private String totalWorkTime;
        private String workTime;
        private String id;
        /**
         * Not filled by the Parcel constructor; it starts false and changes only through
         * setSelected.
         */
        private boolean isSelected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * Reads six strings, one int and then three strings, in that order. The writer must use
         * the same sequence, because a Parcel carries no field names, and a shift of one slot puts
         * every later value in the wrong field. driverList, the Object fields, id and isSelected
         * are not read and stay null or false.
         */
        protected DataBean(Parcel in) {
            this.adcode = in.readString();
            this.carId = in.readString();
            this.deviceNo = in.readString();
            this.lastLocation = in.readString();
            this.modelCode = in.readString();
            this.nickname = in.readString();
            // The int must be read at the same position where it was written; reading that slot as
            // a string would misalign the three reads after it.
            this.productLineId = in.readInt();
            this.serialNo = in.readString();
            this.totalWorkTime = in.readString();
            this.workTime = in.readString();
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

        public List<?> getDriverList() {
            return driverList;
        }

        public void setDriverList(List<?> driverList) {
            this.driverList = driverList;
        }

        public Object getFaults() {
            return faults;
        }

        public void setFaults(Object faults) {
            this.faults = faults;
        }

        public Object getFenceId() {
            return fenceId;
        }

        public void setFenceId(Object fenceId) {
            this.fenceId = fenceId;
        }

        public Object getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(Object isOwner) {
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

        public Object getLastLocationTime() {
            return lastLocationTime;
        }

        public void setLastLocationTime(Object lastLocationTime) {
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

        public Object getNeedMaintain() {
            return needMaintain;
        }

        public void setNeedMaintain(Object needMaintain) {
            this.needMaintain = needMaintain;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Returns the int directly, so a missing value reads as 0.
         */
        public int getProductLineId() {
            return productLineId;
        }

        public void setProductLineId(int productLineId) {
            this.productLineId = productLineId;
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
