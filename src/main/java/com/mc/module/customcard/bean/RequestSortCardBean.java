package com.mc.module.customcard.bean;

import com.elrolia.basic.base.BaseRequstBean;

import java.util.List;

/**
 * Request of tab/update/sort: each card in use with its 0-based position.
 */
public class RequestSortCardBean extends BaseRequstBean {
    private List<DataBean> tabs;

    public RequestSortCardBean(List<DataBean> tabs) {
        this.tabs = tabs;
    }

    public static class DataBean {
        private String tabId;
        private String sort;

        public DataBean(String tabId, String sort) {
            this.tabId = tabId;
            this.sort = sort;
        }
    }
}
