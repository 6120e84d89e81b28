/*
 * Request bean with one public int type, set by its constructor.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestUnBindSetBean extends BaseRequstBean {
    public int type;

    public RequestUnBindSetBean(int type) {
        this.type = type;
    }
}
