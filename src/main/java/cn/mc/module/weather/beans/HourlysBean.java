package cn.mc.module.weather.beans;

import java.io.Serializable;

/** One hour of the forecast; date is "yyyy-MM-dd HH:mm". */
public class HourlysBean implements Serializable {
    private int temp, aqi;
    private String img, speed, date;

    public int getTemp() { return temp; }
    public String getImg() { return img; }
    public int getAqi() { return aqi; }
    public String getSpeed() { return speed; }
    public String getDate() { return date; }
}
