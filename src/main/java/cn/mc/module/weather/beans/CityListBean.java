/*
 * Response holder for a user city list: status code, message and CityBean entries.
 */
package cn.mc.module.weather.beans;

import java.util.List;

public class CityListBean {

    public int code;
    public String message;
    public List<CityBean> data;

}
