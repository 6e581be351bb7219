/*
 * Holds the paging and filter values that getRentOutList sends as its body; the object is mutable,
 * so one instance can be changed and sent again for another page or filter. Fields never set stay
 * null.
 */
package com.fenlarix.et_iov.lease.bean;

import java.io.Serializable;

/**
 * JSON body of getRentOutList: page number, filters and sort order of the lease / rent lists.
 * Serializable because the list fragments keep it in their arguments.
 */
public class RentReq implements Serializable {

    /**
     * Starts at 1, so a fresh request asks for the first page; only setPageNo changes it.
     */
    private int pageNo = 1;
    /**
     * type and isSelf have setters but no getters, and isSelf is a String here while
     * RentListBean.RowsDTO returns it as an int.
     */
    private String type;
    private String isSelf;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String brandName;
    private String productName;
    private String modelName;
    private String orderType;

    public int getPageNo() { return pageNo; }

    public void setPageNo(int pageNo) { this.pageNo = pageNo; }

    public void setType(String type) { this.type = type; }

    public void setIsSelf(String isSelf) { this.isSelf = isSelf; }

    public String getProvinceCode() { return provinceCode; }

    public void setProvinceCode(String provinceCode) { this.provinceCode = provinceCode; }

    public String getCityCode() { return cityCode; }

    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public String getDistrictCode() { return districtCode; }

    public void setDistrictCode(String districtCode) { this.districtCode = districtCode; }

    public String getBrandName() { return brandName; }

    public void setBrandName(String brandName) { this.brandName = brandName; }

    public String getProductName() { return productName; }

    public void setProductName(String productName) { this.productName = productName; }

    public String getModelName() { return modelName; }

    public void setModelName(String modelName) { this.modelName = modelName; }

    public String getOrderType() { return orderType; }

    public void setOrderType(String orderType) { this.orderType = orderType; }
}
