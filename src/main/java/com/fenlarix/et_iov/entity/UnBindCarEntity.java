/*
 * Wraps a code and a list of machines, each with carId, device and serial numbers, nickname, model
 * and product line.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

/** Machines bound to the user that can be unbound. */
public class UnBindCarEntity {

    /**
     * This class has no msg field, so no server message can be read from it whatever the code is.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String carId;
        private String deviceNo;
        private String serialNo;
        private String nickname;
        private String modelCode;
        private int productLineId;

        public String getCarId() { return carId; }
        public String getDeviceNo() { return deviceNo; }
        public String getSerialNo() { return serialNo; }
        public String getNickname() { return nickname; }
        public String getModelCode() { return modelCode; }
        public int getProductLineId() { return productLineId; }
    }
}
