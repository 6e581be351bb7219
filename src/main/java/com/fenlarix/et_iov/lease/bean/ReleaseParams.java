/*
 * Collects one listing's values through setters only; with no getters, the fields are read by
 * reflection when the object is converted for addLease. Every field is a String, including codes,
 * counts, prices and image URLs, so the caller formats numbers itself, and a field never set stays
 * null.
 */
package com.fenlarix.et_iov.lease.bean;

/**
 * JSON body of addLease: one lease (type "0") or rent request (type "1") listing. Unset fields are
 * left out of the JSON.
 */
public class ReleaseParams {

    private String id;
    private String type;
    private String personName;
    private String phone;
    /**
     * A String here, but RentListBean.RowsDTO holds showPhone as an int 0 or 1, so copying an
     * existing listing into this object needs String.valueOf.
     */
    private String showPhone;
    private String brandName;
    private String productName;
    private String modelName;
    private String productYear;
    /**
     * Only the three place codes are sent; RowsDTO also carries provinceName, cityName and
     * districtName, which have no field here.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String workHour;
    private String price;
    private String unit;
    private String description;
    /**
     * Also a String here against an int in RowsDTO, so the same conversion applies when copying.
     */
    private String releasePeriod;
    private String jobType;
    private String leaseNum;
    private String vehicleNo;
    /**
     * Six fixed image slots matching the six URL fields of RowsDTO, so an edit copies them slot by
     * slot; no list type exists for images.
     */
    private String oneImgUrl;
    private String twoImgUrl;
    private String threeImgUrl;
    private String fourImgUrl;
    private String fiveImgUrl;
    private String sixImgUrl;

    public void setId(String id) { this.id = id; }

    public void setType(String type) { this.type = type; }

    public void setPersonName(String personName) { this.personName = personName; }

    public void setPhone(String phone) { this.phone = phone; }

    public void setShowPhone(String showPhone) { this.showPhone = showPhone; }

    public void setBrandName(String brandName) { this.brandName = brandName; }

    public void setProductName(String productName) { this.productName = productName; }

    public void setModelName(String modelName) { this.modelName = modelName; }

    public void setProductYear(String productYear) { this.productYear = productYear; }

    public void setProvinceCode(String provinceCode) { this.provinceCode = provinceCode; }

    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public void setDistrictCode(String districtCode) { this.districtCode = districtCode; }

    public void setWorkHour(String workHour) { this.workHour = workHour; }

    public void setPrice(String price) { this.price = price; }

    public void setUnit(String unit) { this.unit = unit; }

    public void setDescription(String description) { this.description = description; }

    public void setReleasePeriod(String releasePeriod) { this.releasePeriod = releasePeriod; }

    public void setJobType(String jobType) { this.jobType = jobType; }

    public void setLeaseNum(String leaseNum) { this.leaseNum = leaseNum; }

    public void setVehicleNo(String vehicleNo) { this.vehicleNo = vehicleNo; }

    public void setOneImgUrl(String oneImgUrl) { this.oneImgUrl = oneImgUrl; }

    public void setTwoImgUrl(String twoImgUrl) { this.twoImgUrl = twoImgUrl; }

    public void setThreeImgUrl(String threeImgUrl) { this.threeImgUrl = threeImgUrl; }

    public void setFourImgUrl(String fourImgUrl) { this.fourImgUrl = fourImgUrl; }

    public void setFiveImgUrl(String fiveImgUrl) { this.fiveImgUrl = fiveImgUrl; }

    public void setSixImgUrl(String sixImgUrl) { this.sixImgUrl = sixImgUrl; }
}
