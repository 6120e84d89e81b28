/*
 * Carries registration fields: mobile, code, password and its confirmation. The four-argument
 * constructor leaves isValid null, and the five-argument one also sets it.
 */
package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestRegisterBySmsBean extends BaseRequstBean {
    public String mobile;
    public String code;
    public String password;
    public String confirmPassword;
    public String isValid;

    public RequestRegisterBySmsBean(String mobile, String code, String password, String confirmPassword) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    public RequestRegisterBySmsBean(String mobile, String code, String password, String confirmPassword, String isValid) {
        // Delegating keeps the four shared fields assigned in one place.
        this(mobile, code, password, confirmPassword);
        this.isValid = isValid;
    }
}
