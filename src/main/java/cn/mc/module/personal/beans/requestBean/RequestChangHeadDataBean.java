/*
 * Request bean adding a single iconBase64 string, with getter and setter, to the base request
 * fields.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestChangHeadDataBean extends BaseRequstBean {
    private String iconBase64;

    public String getIconBase64() {
        return iconBase64;
    }

    public void setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
    }
}
