/*
 * Wraps a code, message and a list of machines. Each machine carries identifiers, model, product
 * line, running state, last location time, work times and its own driver list, all read through
 * getters.
 */
package com.fenlarix.et_iov.entity;

import java.util.List;

/** Machines the user has authorized, each with its drivers. */
public class AuthortionEntity {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String deviceNo;
        private String serialNo;
        private String nickname;
        private String modelCode;
        private int productLineId;
        /**
         * runningState and productLineId are ints with no named values in this class, and they
         * read 0 when unset.
         */
        private int runningState;
        private String lastLocationTime;
        private String totalWorkTime;
        private String workTime;
        private List<DriverListBean> driverList;

        public String getDeviceNo() { return deviceNo; }
        public String getSerialNo() { return serialNo; }
        public String getNickname() { return nickname; }
        public String getModelCode() { return modelCode; }
        public int getProductLineId() { return productLineId; }
        public int getRunningState() { return runningState; }
        public String getLastLocationTime() { return lastLocationTime; }
        public String getTotalWorkTime() { return totalWorkTime; }
        public String getWorkTime() { return workTime; }
        /**
         * This is null rather than empty when no driverList was set for the machine.
         */
        public List<DriverListBean> getDriverList() { return driverList; }

        /**
         * One driver of the machine. authStatus is the only field here with a setter, so code that
         * holds a row can change its status in place without a new response.
         */
        public static class DriverListBean {
            private String authId;
            private int authStatus;
            private String mobile;
            private String nickname;

            public String getAuthId() { return authId; }
            public int getAuthStatus() { return authStatus; }
            public void setAuthStatus(int authStatus) { this.authStatus = authStatus; }
            public String getMobile() { return mobile; }
            public String getNickname() { return nickname; }
        }
    }
}
