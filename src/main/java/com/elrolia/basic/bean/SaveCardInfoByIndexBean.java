/*
 * Request body for saving a card: it adds a tab id, a count string and a display field to the
 * fields inherited from BaseRequstBean.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseRequstBean;

/**
 * 保存卡片实体类
 */
public class SaveCardInfoByIndexBean extends BaseRequstBean {

    private String tabId;
    private String num;
    /**
     * The constructor and both business-info accessors read and write this field, so callers say
     * businessInfo while name-based serialization sees lotteryShow.
     */
    private String lotteryShow;

    public SaveCardInfoByIndexBean(String tabId, String num, String businessInfo) {
        this.tabId = tabId;
        this.num = num;
        this.lotteryShow = businessInfo;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBusinessInfo() {
        return lotteryShow;
    }

    public void setBusinessInfo(String businessInfo) {
        this.lotteryShow = businessInfo;
    }
}
