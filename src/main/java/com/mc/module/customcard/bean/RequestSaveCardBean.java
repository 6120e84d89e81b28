/*
 * A request bean that carries a tab id and its sort value on top of BaseRequstBean.
 */
package com.mc.module.customcard.bean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestSaveCardBean extends BaseRequstBean {
    private String tabId;
    private String sort;

    public RequestSaveCardBean(String tabId, String sort) {
        this.tabId = tabId;
        this.sort = sort;
    }
}
