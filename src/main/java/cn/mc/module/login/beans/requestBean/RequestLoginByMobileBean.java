/*
 * Carries the mobile number and code for a mobile-login request; the constructor sets both.
 */
package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestLoginByMobileBean extends BaseRequstBean {
    public String mobile;
    public String code;

    public RequestLoginByMobileBean(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
