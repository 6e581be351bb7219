/*
 * Mirrors the envelope of DetailCarEntity, with code, message, timestamp and data then carDetail
 * nesting, but the vehicle detail carries fewer fields and types several as primitives: the two
 * alert flags and runningState as int, and workhour with the current-month work time and oil as
 * double. All three classes implement Serializable, and since picPath and picName are the only
 * Object-typed fields, they are the only ones whose runtime value can make java.io serialization
 * fail. Values are stored and returned as given; nothing derives one field from another.
 */
package com.fenlarix.et_iov.entity;

import java.io.Serializable;

public class DetailCarEntity2 implements Serializable {


    /**
     * Reads 0 when never set, the same as a reported code of 0.
     */
    private int code;
    private String msg;

    /**
     * Null until set; the vehicle fields sit one level further down, in getData().getCarDetail().
     */
    private DataBean data;
    private String timestamp;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean implements Serializable {

        private CarDetailBean carDetail;

        public CarDetailBean getCarDetail() {
            return carDetail;
        }

        public void setCarDetail(CarDetailBean carDetail) {
            this.carDetail = carDetail;
        }

        public static class CarDetailBean implements Serializable {


            private String deviceNo;
            private String carId;
            private String serialNo;
            /**
             * picPath and picName stay Object, so check the runtime type before casting.
             */
            private Object picPath;
            private String modelName;
            private String productLineId;
            private String productLineName;
            private String lastLocationLat;
            private String lastLocation;
            private String lastLocationLog;
            private String lastLocationTime;
            private String modelNo;
            private Object picName;
            private String serialNoStr;
            /**
             * runningStateName and runningState are set separately and never checked against each
             * other.
             */
            private String runningStateName;
            private String modelId;
            private String carNickName;
            /**
             * These ints and doubles default to 0 and 0.0, so a value never set cannot be told
             * from a reported zero; unlike in DetailCarEntity, isFaultAlert and isMaintainAlert
             * can be tested numerically without a cast.
             */
            private int runningState;
            private int isFaultAlert;
            private int isMaintainAlert;
            /**
             * A double, whereas workhour in DetailCarEntity is a String, so moving a value between
             * the two needs parsing or formatting, e.g. the text "12.5" parses to 12.5 and formats
             * back to "12.5".
             */
            private double workhour;
            private double nowMonthWorkTime;
            private double nowMonthOil;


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

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getLastLocationTime() {
                return lastLocationTime;
            }

            public void setLastLocationTime(String lastLocationTime) {
                this.lastLocationTime = lastLocationTime;
            }

            public String getLastLocation() {
                return lastLocation;
            }

            public void setLastLocation(String lastLocation) {
                this.lastLocation = lastLocation;
            }


            /**
             * Returns 0.0 when never set.
             */
            public double getWorkhour() {
                return workhour;
            }

            public void setWorkhour(double workhour) {
                this.workhour = workhour;
            }

            public double getNowMonthOil() {
                return nowMonthOil;
            }

            public void setNowMonthOil(double nowMonthOil) {
                this.nowMonthOil = nowMonthOil;
            }

            public String getModelNo() {
                return modelNo;
            }

            public void setModelNo(String modelNo) {
                this.modelNo = modelNo;
            }

            public String getDeviceNo() {
                return deviceNo;
            }

            public void setDeviceNo(String deviceNo) {
                this.deviceNo = deviceNo;
            }

            public Object getPicName() {
                return picName;
            }

            public void setPicName(Object picName) {
                this.picName = picName;
            }

            public String getSerialNoStr() {
                return serialNoStr;
            }

            public void setSerialNoStr(String serialNoStr) {
                this.serialNoStr = serialNoStr;
            }

            public String getCarId() {
                return carId;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public Object getPicPath() {
                return picPath;
            }

            public void setPicPath(Object picPath) {
                this.picPath = picPath;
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

            /**
             * Like nowMonthOil, a stored double; nothing here resets or recomputes it when a month
             * changes.
             */
            public double getNowMonthWorkTime() {
                return nowMonthWorkTime;
            }

            public void setNowMonthWorkTime(double nowMonthWorkTime) {
                this.nowMonthWorkTime = nowMonthWorkTime;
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

            /**
             * Any int is accepted; no range or set of flag values is enforced.
             */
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

            public String getProductLineId() {
                return productLineId;
            }

            public void setProductLineId(String productLineId) {
                this.productLineId = productLineId;
            }
        }
    }
}
