/*
 * Request body for weather details with the city ids as one string; toString also prints the
 * inherited idfa and uid.
 */
package cn.mc.module.weather.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestWeatherDetail extends BaseRequstBean{
    public String cityIds;

    @Override
    public String toString() {
        return "RequestWeatherDetail{" +
                "cityIds='" + cityIds + '\'' +
                ", idfa='" + idfa + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
