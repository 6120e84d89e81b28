/*
 * Request bean exposing code and openidType as public fields, both filled by its single
 * constructor.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestLoginByCodeBean extends BaseRequstBean {
    public String code;
    public int openidType;

    public RequestLoginByCodeBean(String code, int openidType) {
        this.code = code;
        this.openidType = openidType;
    }
}
