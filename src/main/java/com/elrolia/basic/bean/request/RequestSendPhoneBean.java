package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

/** SMS code request (type tells what for) or, with code, a phone change. */
public class RequestSendPhoneBean extends BaseRequstBean {
    private String code;
    private String mobile;
    private String type;

    public RequestSendPhoneBean() {
    }

    public RequestSendPhoneBean(String code, String mobile, String type) {
        this.code = code;
        this.mobile = mobile;
        this.type = type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
