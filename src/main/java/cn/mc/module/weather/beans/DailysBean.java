/*
 * Holds one forecast day read through getters: weather texts and icon names, integer low and high
 * temperatures, wind direction and speed as strings, and air quality as both text and an integer
 * aqi. It is Serializable so the dailys list inside WeatherBean can travel with it.
 */
package cn.mc.module.weather.beans;

import java.io.Serializable;

/** One day of the forecast: date "yyyy-MM-dd", day (1) and night (2) weather and icons. */
public class DailysBean implements Serializable {
    private String date, weather, weather1, weather2, img1, img2, direction, speed, quality;
    private int tempLow, tempHigh, aqi;

    public String getDate() { return date; }
    public String getWeather() { return weather; }
    public String getWeather1() { return weather1; }
    public String getWeather2() { return weather2; }
    public String getImg1() { return img1; }
    public String getImg2() { return img2; }
    public int getTempLow() { return tempLow; }
    public int getTempHigh() { return tempHigh; }
    public String getDirection() { return direction; }
    public String getSpeed() { return speed; }
    public String getQuality() { return quality; }
    public int getAqi() { return aqi; }
}
