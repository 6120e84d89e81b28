/*
 * Password-change request holding the old password, the new one and its confirmation. Each is set
 * separately, and the class stores them as given without comparing them.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestSetPasswordBean extends BaseRequstBean {
    private String oldPassword;
    private String password;
    private String passwordConfirm;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }
}
