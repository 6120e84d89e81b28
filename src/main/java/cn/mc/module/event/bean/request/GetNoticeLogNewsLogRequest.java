/*
 * Holds a long id and a pageSize that starts at 20 unless it is reassigned.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class GetNoticeLogNewsLogRequest extends BaseRequstBean {


    public long id;
    public long pageSize = 20;

}
