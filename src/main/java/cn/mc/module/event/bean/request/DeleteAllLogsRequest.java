/*
 * Adds no fields to BaseRequstBean; it sends only what the base class holds.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class DeleteAllLogsRequest extends BaseRequstBean {
}
