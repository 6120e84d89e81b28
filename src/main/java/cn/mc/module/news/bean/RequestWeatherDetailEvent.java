/*
 * Request bean that carries city ids together with idfa and uid; every setter returns this for
 * chaining.
 */
package cn.mc.module.news.bean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestWeatherDetailEvent extends BaseRequstBean {
    private String cityIds;
    private String idfa;
    private String uid;

    /**
     * These accessors override BaseRequstBean with a covariant return type, so a chain such as
     * setIdfa(a).setUid(u).setCityIds(c) keeps this type. The values are stored in this class's
     * own fields.
     */
    @Override
    public String getIdfa() {
        return idfa;
    }

    @Override
    public RequestWeatherDetailEvent setIdfa(String idfa) {
        this.idfa = idfa;
        return this;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public RequestWeatherDetailEvent setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getCityIds() {
        return cityIds;
    }

    public RequestWeatherDetailEvent setCityIds(String cityIds) {
        this.cityIds = cityIds;
        return this;
    }

}
