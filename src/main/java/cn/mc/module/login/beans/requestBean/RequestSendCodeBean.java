/*
 * Carries the mobile number and the code type for a send-code request; type is stored as a string
 * exactly as passed.
 */
package cn.mc.module.login.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestSendCodeBean extends BaseRequstBean {
    /**
     * type : 1注册 2登录 3找回密码 4绑定
     */
    public String mobile;
    public String type;

    public RequestSendCodeBean(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }
}
