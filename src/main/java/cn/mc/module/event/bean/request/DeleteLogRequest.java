package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class DeleteLogRequest extends BaseRequstBean {
    /**
     * A primitive long, so an id that is never set is sent as 0.
     */
    public long id;
}
