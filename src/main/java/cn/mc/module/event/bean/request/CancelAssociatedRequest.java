/*
 * Adds a single int type, set only through the constructor or by direct assignment.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class CancelAssociatedRequest extends BaseRequstBean {
    public int type;

    public CancelAssociatedRequest(int type) {
        this.type = type;
    }

}
