package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

/** Removes a weather city (localFlag 1 for the located one). */
public class RequestDelCityBean extends BaseRequstBean {
    private int cityId;
    private int localFlag;

    public RequestDelCityBean(int cityId, int localFlag) {
        this.cityId = cityId;
        this.localFlag = localFlag;
    }
}
