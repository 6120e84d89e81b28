/*
 * Wraps the reminder-settings reply: public code and message, plus the settings as SetInfo behind
 * getData.
 */
package cn.mc.module.weather.beans;

/** Answer of weather/remind/set/get. */
public class WeatherSetInfoBean {
    public int code;
    public String message;
    private SetInfo data;

    public SetInfo getData() { return data; }
}
