/*
 * Models one page of used-machine listings. Each row carries the listing's flags, its release
 * state and period, seller and contact details, the machine's brand, product line, model, year,
 * work hours and price, the region as code and name pairs, and up to six picture addresses.
 * UsedCarDetail reuses the same row type for a single listing, and the row is Serializable so it
 * can be passed whole between screens.
 */
package com.fenlarix.et_iov.usedcar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of used-machine listings: code, msg, rows and total.
 */
public class UsedCarListBean {

    private int code;
    private String msg;
    /**
     * total counts listings across all pages, while rows holds only this page's entries.
     */
    private int total;
    private List<RowsBean> rows;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public int getTotal() { return total; }

    public List<RowsBean> getRows() { return rows; }

    /**
     * One listing. isSelf / isCollect / showPhone / warranty / bond are 0 or 1; releasePeriod
     * 0 = one month, 1 = three months. Serializable because it is handed to the detail and edit screens.
     */
    public static class RowsBean implements Serializable {

        /**
         * Every field is a String or an int, so Java serialization of a row needs no further
         * Serializable classes.
         */
        private String id;
        /**
         * The 0/1 flags are ints, not booleans; a flag the reply leaves out reads as 0.
         */
        private int isSelf;
        private int isCollect;
        private int releaseStatus;
        /**
         * releasePeriod is a code, not a count: 1 means three months, not one.
         */
        private int releasePeriod;
        private int showPhone;
        private int warranty;
        private int bond;
        private String createTime;
        private String serialNo;
        private String vehicleNo;
        private String nickName;
        private String personName;
        private String contactName;
        private String phone;
        private String brandName;
        private String productName;
        private String modelName;
        /**
         * Year, work hours and price are strings, so numeric sorting or arithmetic on them needs
         * parsing first.
         */
        private String productYear;
        private String workHour;
        private String price;
        private String description;
        /**
         * The code fields share their names with the UsedCarReq filter fields provinceCode,
         * cityCode and districtCode, while the name fields are for display.
         */
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String districtCode;
        private String districtName;
        /**
         * The pictures come as six fixed slots rather than a list, so any slot can be null when
         * fewer pictures exist; collecting them means reading all six getters in order.
         */
        private String oneImgUrl;
        private String twoImgUrl;
        private String threeImgUrl;
        private String fourImgUrl;
        private String fiveImgUrl;
        private String sixImgUrl;

        public String getId() { return id; }

        public int getIsSelf() { return isSelf; }

        public int getIsCollect() { return isCollect; }

        public int getReleaseStatus() { return releaseStatus; }

        public int getReleasePeriod() { return releasePeriod; }

        public int getShowPhone() { return showPhone; }

        public int getWarranty() { return warranty; }

        public int getBond() { return bond; }

        public String getCreateTime() { return createTime; }

        public String getSerialNo() { return serialNo; }

        public String getVehicleNo() { return vehicleNo; }

        public String getNickName() { return nickName; }

        public String getPersonName() { return personName; }

        public String getContactName() { return contactName; }

        public String getPhone() { return phone; }

        public String getBrandName() { return brandName; }

        public String getProductName() { return productName; }

        public String getModelName() { return modelName; }

        public String getProductYear() { return productYear; }

        public String getWorkHour() { return workHour; }

        public String getPrice() { return price; }

        public String getDescription() { return description; }

        public String getProvinceCode() { return provinceCode; }

        public String getProvinceName() { return provinceName; }

        public String getCityCode() { return cityCode; }

        public String getCityName() { return cityName; }

        public String getDistrictCode() { return districtCode; }

        public String getDistrictName() { return districtName; }

        public String getOneImgUrl() { return oneImgUrl; }

        public String getTwoImgUrl() { return twoImgUrl; }

        public String getThreeImgUrl() { return threeImgUrl; }

        public String getFourImgUrl() { return fourImgUrl; }

        public String getFiveImgUrl() { return fiveImgUrl; }

        public String getSixImgUrl() { return sixImgUrl; }
    }
}
