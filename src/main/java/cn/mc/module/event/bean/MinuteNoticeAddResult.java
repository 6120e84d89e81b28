/*
 * A plain holder with one public, mutable text field and no behaviour.
 */
package cn.mc.module.event.bean;

/**
 * 稍后提醒的结果：更新后的提醒文字。
 */
public class MinuteNoticeAddResult {
    public String remindText;
}
