/*
 * Wraps a code, message and a list of machines, each with carId, device and serial numbers,
 * nickname, model and product line.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

/** The user's machines to pick for authorization or transfer. */
public class MachineEntity {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String carId;
        private String deviceNo;
        private String serialNo;
        private String nickname;
        private String modelCode;
        private int productLineId;
        /**
         * Unlike the other fields, checked has a setter, so a list of rows can carry the user's
         * selection in place; it reads false until it is set.
         */
        private boolean checked;

        public String getCarId() { return carId; }
        public String getDeviceNo() { return deviceNo; }
        public String getSerialNo() { return serialNo; }
        public String getNickname() { return nickname; }
        public String getModelCode() { return modelCode; }
        public int getProductLineId() { return productLineId; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }
}
