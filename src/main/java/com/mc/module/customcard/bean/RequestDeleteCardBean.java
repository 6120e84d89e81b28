package com.mc.module.customcard.bean;

import com.elrolia.basic.base.BaseRequstBean;

/**
 * Request of tab/delete: the card to take off the home page.
 */
public class RequestDeleteCardBean extends BaseRequstBean {
    private String tabId;

    public RequestDeleteCardBean(String tabId) {
        this.tabId = tabId;
    }
}
