/*
 * Holds a logId and an amount, both as Strings that are null by default.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class MinuteNoticeAddRequest extends BaseRequstBean {

    public String logId;
    public String amount;

}
