/*
 * Request carrying one email address, which is set only through its setter.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestSendCodeBean extends BaseRequstBean {
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
