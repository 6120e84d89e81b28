/*
 * Holds one followed city as received: its ids, its position in the user's order (sort), the local
 * flag, and today's weather text, icon name and integer low and high temperatures. It exposes
 * getters only and is Serializable so it can be passed whole.
 */
package cn.mc.module.weather.beans;

import java.io.Serializable;

/** A city the user follows, with today's weather: an entry of weather/user/city/list. */
public class CityBean implements Serializable {
    private int id, cityId, localFlag, sort, tempLow, tempHigh;
    private String city, img, weather;

    public int getId() { return id; }
    public int getCityId() { return cityId; }
    public int getLocalFlag() { return localFlag; }
    public int getSort() { return sort; }
    public String getCity() { return city; }
    public String getImg() { return img; }
    public String getWeather() { return weather; }
    public int getTempLow() { return tempLow; }
    public int getTempHigh() { return tempHigh; }
}
