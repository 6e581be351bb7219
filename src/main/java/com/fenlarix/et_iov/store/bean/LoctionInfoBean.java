package com.fenlarix.et_iov.store.bean;

import java.io.Serializable;

/**
 * One delivery address; province / city / country hold region codes, the *Name fields their names.
 * Serializable because it is handed between the address screens.
 */
public class LoctionInfoBean implements Serializable {

    private String id;
    private String name;
    private String mobile;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String country;
    private String countryName;
    private String address;
    private Integer isDefault;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getMobile() { return mobile; }

    public String getProvince() { return province; }

    public String getProvinceName() { return provinceName; }

    public String getCity() { return city; }

    public String getCityName() { return cityName; }

    public String getCountry() { return country; }

    public String getCountryName() { return countryName; }

    public String getAddress() { return address; }

    public Integer getIsDefault() { return isDefault; }
}
