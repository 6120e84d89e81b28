/*
 * Holds one public string, the reminder text after the event was handled.
 */
package cn.mc.module.event.bean;

/**
 * event/handle 的结果：更新后的提醒文字。
 */
public class HandleResultBean {
    public String remindText;
}
