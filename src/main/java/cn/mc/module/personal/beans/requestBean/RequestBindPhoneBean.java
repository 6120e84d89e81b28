/*
 * Request holding a mobile and a code, both written through setters and never read in this class.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestBindPhoneBean extends BaseRequstBean {
    private String mobile;
    private String code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
