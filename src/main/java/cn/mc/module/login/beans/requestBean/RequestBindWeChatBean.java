/*
 * Request bean carrying an openid type and a code for a WeChat binding call; the constructor sets
 * both, and the setters can replace them later.
 */
package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestBindWeChatBean extends BaseRequstBean {
    /**
     * openidType : 1
     * code : tybsd
     */
    private int openidType;
    private String code;

    public RequestBindWeChatBean(int openidType, String code) {
        this.openidType = openidType;
        this.code = code;
    }

    public int getOpenidType() {
        return openidType;
    }

    public void setOpenidType(int openidType) {
        this.openidType = openidType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
