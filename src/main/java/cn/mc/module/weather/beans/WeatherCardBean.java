/*
 * Holds one city for the home weather card: today's text, temperatures, wind and aqi, plus a
 * DailyListBean list with a date, icon and low and high temperature for each following day. Unlike
 * CityBean, the city id and all temperatures here are strings, and neither class is Serializable.
 */
package cn.mc.module.weather.beans;

import java.util.List;

/** One city of the home weather card: today's weather and a few days ahead. */
public class WeatherCardBean {
    private String city, cityId, weather, temp, tempLow, tempHigh, direction, speed;
    private int aqi, localFlag;
    private List<DailyListBean> dailyList;

    public String getCity() { return city; }
    public String getCityId() { return cityId; }
    public String getWeather() { return weather; }
    public int getAqi() { return aqi; }
    public String getTemp() { return temp; }
    public String getTempLow() { return tempLow; }
    public String getTempHigh() { return tempHigh; }
    public String getDirection() { return direction; }
    public String getSpeed() { return speed; }
    public int getLocalFlag() { return localFlag; }
    public List<DailyListBean> getDailyList() { return dailyList; }

    /**
     * One short day entry with every value kept as a string.
     */
    public static class DailyListBean {
        private String date, img, tempLow, tempHigh;

        public String getDate() { return date; }
        public String getImg() { return img; }
        public String getTempLow() { return tempLow; }
        public String getTempHigh() { return tempHigh; }
    }
}
