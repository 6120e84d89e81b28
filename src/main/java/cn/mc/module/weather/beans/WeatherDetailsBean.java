/*
 * Response holder for weather details: a status code, message and a data part listing ids and
 * WeatherBean entries.
 */
package cn.mc.module.weather.beans;

import java.io.Serializable;
import java.util.List;

public class WeatherDetailsBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    @Override
    public String toString() {
        return "WeatherDetailsBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so each DataBean keeps a reference to its enclosing
     * WeatherDetailsBean, and serializing one also serializes that outer object.
     */
    public class DataBean implements Serializable {
        public List<Integer> allIds;
        public List<WeatherBean> weather;

        @Override
        public String toString() {
            return "DataBean{" +
                    "allIds=" + allIds +
                    ", weather=" + weather +
                    '}';
        }
    }
}
