/*
 * Holds the located place for the request that saves the city: coordinates kept as strings, plus
 * province, city and place name, each filled through its own setter before the request is built.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseRequstBean;

/** Request that saves the located city. */
public class RequestLocationCityBean extends BaseRequstBean {
    private String lat;
    private String lon;
    private String province;
    private String city;
    private String name;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }
}
