/*
 * Wraps a code, message and one fence object with name, serial number, address, lat and lng,
 * radius and type.
 */
package com.fenlarix.et_iov.entity;

/** A machine's electronic fence. */
public class NewFenceDatailEntity {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private String serialNo;
        private String address;
        /**
         * lat and lng are doubles and radius is an int, so unset values read 0.0 or 0 rather than
         * null.
         */
        private double lat;
        private double lng;
        private int radius;
        private int type;

        public String getName() { return name; }
        public String getSerialNo() { return serialNo; }
        public String getAddress() { return address; }
        public double getLat() { return lat; }
        public double getLng() { return lng; }
        public int getRadius() { return radius; }
        public int getType() { return type; }
    }
}
