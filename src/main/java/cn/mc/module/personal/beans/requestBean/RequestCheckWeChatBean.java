/*
 * Request bean with a code and an openidType, set only through its constructors; it has no setters
 * or getters.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestCheckWeChatBean extends BaseRequstBean {
    private int openidType;
    private String code;

    public RequestCheckWeChatBean(String code, int openidType) {
        this.code = code;
        this.openidType = openidType;

    }

    /**
     * openidType stays at its default of 0.
     */
    public RequestCheckWeChatBean(String code) {
        this.code = code;
    }

    /**
     * code stays null.
     */
    public RequestCheckWeChatBean(int openidType) {
        this.openidType = openidType;
    }

}
