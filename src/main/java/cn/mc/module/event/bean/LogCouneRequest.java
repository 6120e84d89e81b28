/*
 * Request body holding one public int id, assigned through its only constructor.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.base.BaseRequstBean;

/**
 * Descrip：用来请求logId的请求体
 */
public class LogCouneRequest extends BaseRequstBean {
    public int id;
    public LogCouneRequest(int logId) {
        this.id = logId;
    }
}
