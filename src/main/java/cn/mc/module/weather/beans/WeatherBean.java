/*
 * Holds one city's full weather reply, with the current readings as strings (temperature,
 * humidity, pressure, wind, sunrise and sunset), an integer aqi, and four lists: alerts, daily
 * forecast, hourly forecast and life indexes. The nested AlertBean and the element types are all
 * Serializable, so the whole bean can be written out in one piece.
 */
package cn.mc.module.weather.beans;

import java.io.Serializable;
import java.util.List;

/** One city's weather of weather/detail: now, alerts, daily and hourly forecast, life indexes. */
public class WeatherBean implements Serializable {
    /**
     * Unlike the other fields, city and localFlag are public with no accessors, so callers read
     * and set them directly.
     */
    public String city;
    public int localFlag;
    private int cityId, aqi;
    private String weather, temp, quality, direction, speed, humidity, pres, description, sunrise, sunset;
    private List<AlertBean> alert;
    private List<DailysBean> dailys;
    private List<HourlysBean> hourlys;
    private List<LiveIndexsBean> liveIndexs;

    public int getCityId() { return cityId; }
    public String getWeather() { return weather; }
    public String getTemp() { return temp; }
    public int getAqi() { return aqi; }
    public String getQuality() { return quality; }
    public String getDirection() { return direction; }
    public String getSpeed() { return speed; }
    public String getHumidity() { return humidity; }
    public String getPres() { return pres; }
    public String getDescription() { return description; }
    public String getSunrise() { return sunrise; }
    public String getSunset() { return sunset; }
    /**
     * Each list getter returns the stored list itself, so a caller's changes show up in the bean.
     * A list is null when it was never assigned.
     */
    public List<AlertBean> getAlert() { return alert; }
    public List<DailysBean> getDailys() { return dailys; }
    public List<HourlysBean> getHourlys() { return hourlys; }
    public List<LiveIndexsBean> getLiveIndexs() { return liveIndexs; }

    /**
     * One weather alert, with its id, icon name, description and level, all as strings.
     */
    public static class AlertBean implements Serializable {
        private String alarmId, img, desc, level;

        public String getAlarmId() { return alarmId; }
        public String getImg() { return img; }
        public String getDesc() { return desc; }
        public String getLevel() { return level; }
    }
}
