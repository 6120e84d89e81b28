/*
 * Holds one boxed type, which is null unless assigned.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class PresetNameEventRequest extends BaseRequstBean {

    public Integer type;

}
