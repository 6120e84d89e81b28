/*
 * Holds one day column for ZWeatherView: text for week, date, day and night weather, wind and air,
 * the icon names, and integer day and night temperatures and aqi. The fields are package-private
 * with setters only, and ZWeatherView, in the same package, reads them directly and draws each
 * text field as it is, so callers should set every one.
 */
package cn.mc.module.weather.views;

/** One day column of ZWeatherView. */
public class WeatherModel {
    String date, week, dayWeather, nightWeather, dayPic, nightPic, windOrientation, windLevel, airLevel;
    int dayTemp, nightTemp, aqi;

    public void setDate(String date) { this.date = date; }
    public void setWeek(String week) { this.week = week; }
    public void setDayWeather(String dayWeather) { this.dayWeather = dayWeather; }
    public void setNightWeather(String nightWeather) { this.nightWeather = nightWeather; }
    public void setDayPic(String dayPic) { this.dayPic = dayPic; }
    public void setNightPic(String nightPic) { this.nightPic = nightPic; }
    public void setDayTemp(int dayTemp) { this.dayTemp = dayTemp; }
    public void setNightTemp(int nightTemp) { this.nightTemp = nightTemp; }
    public void setWindOrientation(String windOrientation) { this.windOrientation = windOrientation; }
    public void setWindLevel(String windLevel) { this.windLevel = windLevel; }
    public void setAirLevel(String airLevel) { this.airLevel = airLevel; }
    public void setAqi(int aqi) { this.aqi = aqi; }
}
