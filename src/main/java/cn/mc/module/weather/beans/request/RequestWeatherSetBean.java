/*
 * Request body for two reminders kept side by side: fields without a suffix describe the first and
 * fields ending in 2 describe the second. Each reminder has a city id and name, a status, a time,
 * a ring and a local flag. Only the city id and name can be read back; status, time, ring and
 * localFlag are write-only, so a caller that needs them later must keep its own copy.
 */
package cn.mc.module.weather.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

/** Body of weather/remind/set/save: today's (1) and tomorrow's (2) reminder. */
public class RequestWeatherSetBean extends BaseRequstBean {
    private int cityId, cityId2, status, status2, localFlag, localFlag2;
    private String cityName, cityName2, time, time2, ring, ring2;

    public int getCityId() { return cityId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
    public int getCityId2() { return cityId2; }
    public void setCityId2(int cityId2) { this.cityId2 = cityId2; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getCityName2() { return cityName2; }
    public void setCityName2(String cityName2) { this.cityName2 = cityName2; }
    public void setStatus(int status) { this.status = status; }
    public void setStatus2(int status2) { this.status2 = status2; }
    public void setTime(String time) { this.time = time; }
    public void setTime2(String time2) { this.time2 = time2; }
    public void setRing(String ring) { this.ring = ring; }
    public void setRing2(String ring2) { this.ring2 = ring2; }
    public void setLocalFlag(int localFlag) { this.localFlag = localFlag; }
    public void setLocalFlag2(int localFlag2) { this.localFlag2 = localFlag2; }
}
