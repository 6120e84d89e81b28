/*
 * Request bean adding one code string to the base request; getIdfa and getUid simply return the
 * inherited idfa and uid fields.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestBindEmailDataBean extends BaseRequstBean {
    private String code;

    @Override
    public String getIdfa() {
        return idfa;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
