/*
 * Request bean carrying a code string and a sync number on top of the base request fields.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestBindWeChatBean extends BaseRequstBean {
    private String code;
    private int sync;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Despite its name this returns the stored int as it is.
     */
    public int isSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}
