/*
 * Wraps a code, message and a list of reports; each report is Serializable, so it can be put in an
 * Intent.
 */
package com.fenlarix.et_iov.entity;

import java.io.Serializable;
import java.util.List;

/** The user's repair reports; a row is handed to the detail screen in an Intent. */
public class ReportListEntity {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String serialNo;
        private String nickname;
        private String modelCode;
        private int productLineId;
        /**
         * runningState, status, type and productLineId are ints with no named values here, and
         * they read 0 when unset.
         */
        private int runningState;
        private int status;
        private int type;
        private String submitTime;
        /**
         * workHours is held as a String, not as a number.
         */
        private String workHours;
        private String contacts;
        private String phone;
        private String carAddress;
        private String faultDesc;
        /**
         * picUrlList is a single String rather than a list, so splitting it into URLs is left to
         * the code that reads it.
         */
        private String picUrlList;

        public String getSerialNo() { return serialNo; }
        public String getNickname() { return nickname; }
        public String getModelCode() { return modelCode; }
        public int getProductLineId() { return productLineId; }
        public int getRunningState() { return runningState; }
        public int getStatus() { return status; }
        public int getType() { return type; }
        public String getSubmitTime() { return submitTime; }
        public String getWorkHours() { return workHours; }
        public String getContacts() { return contacts; }
        public String getPhone() { return phone; }
        public String getCarAddress() { return carAddress; }
        public String getFaultDesc() { return faultDesc; }
        public String getPicUrlList() { return picUrlList; }
    }
}
