/*
 * Request bean for logging in with a WeChat code; the constructor sets its public code and
 * openidType fields.
 */
package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestLoginByCodeBean extends BaseRequstBean {


    /**
     * code : String (string)微信获取的code
     * openidType : Integer(必填,1安卓2IOS) 微信授权 1安卓 2IOS,
     */
    public String code;
    public int openidType;

    public RequestLoginByCodeBean(String code, int openidType) {
        this.code = code;
        this.openidType = openidType;
    }
}
