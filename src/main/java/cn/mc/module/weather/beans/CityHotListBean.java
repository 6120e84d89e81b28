/*
 * Response holder for the hot-city list: status code, message and HotCityBean entries.
 */
package cn.mc.module.weather.beans;

import java.util.List;

public class CityHotListBean {

    public int code;
    public String message;
    public List<HotCityBean> data;

}
