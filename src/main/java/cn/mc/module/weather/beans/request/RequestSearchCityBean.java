/*
 * Request body for a city search, carrying the searched name passed to the constructor.
 */
package cn.mc.module.weather.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestSearchCityBean extends BaseRequstBean{
    public RequestSearchCityBean(String name){
        this.name = name;
    }
    public String name;
}
