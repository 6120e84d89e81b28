/*
 * Carries mobile, password and kaptcha for a password login. The constructor stores each value as
 * given, and none is checked or changed here.
 */
package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestLoginByPhAndPwd extends BaseRequstBean {
    public String mobile;
    public String password;
    public String kaptcha;

    public RequestLoginByPhAndPwd(String mobile, String password, String kaptcha) {
        this.mobile = mobile;
        this.password = password;
        this.kaptcha = kaptcha;
    }
}
