/*
 * Carries two String ids, notificationId and logId, both null until assigned.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class HandleRequest extends BaseRequstBean {

    public String notificationId;
    public String logId;
}
