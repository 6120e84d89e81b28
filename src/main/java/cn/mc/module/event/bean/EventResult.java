/*
 * Wraps one public int id, which reads 0 until it is set.
 */
package cn.mc.module.event.bean;

public class EventResult {
    /**
     * logId,用来修改事件
     */
    public int id;
}
