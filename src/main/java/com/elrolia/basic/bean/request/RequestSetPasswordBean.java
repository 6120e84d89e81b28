/*
 * Carries a request to set or change a password: the old password, the new one and its repeat.
 * They are filled either all at once through the three-argument constructor, or one by one through
 * the setters after the empty constructor.
 */
package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

/** Set or change password. */
public class RequestSetPasswordBean extends BaseRequstBean {
    private String oldPassword;
    private String password;
    private String passwordConfirm;

    public RequestSetPasswordBean() {
    }

    public RequestSetPasswordBean(String oldPassword, String password, String passwordConfirm) {
        this.oldPassword = oldPassword;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
    }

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
