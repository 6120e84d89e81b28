/*
 * Adds nothing to BaseBean; only code and message are available.
 */
package cn.mc.module.personal.beans;

public class BaseDataBean extends BaseBean {
}
