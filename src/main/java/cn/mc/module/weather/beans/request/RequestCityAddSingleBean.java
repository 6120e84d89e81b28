/*
 * Request body for saving a single city: its id, its name and the local flag, on top of whatever
 * BaseRequstBean carries. localFlag can be set but not read back.
 */
package cn.mc.module.weather.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

/** Body of weather/user/city/single_save. */
public class RequestCityAddSingleBean extends BaseRequstBean {
    private int cityId, localFlag;
    private String name;

    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setLocalFlag(int localFlag) { this.localFlag = localFlag; }
}
