/*
 * Both values are strings, so callers have to parse count and maxid themselves.
 */
package cn.mc.module.event.bean;

/**
 * 未读提醒日志数与最大日志id。
 */
public class LogCount {
    public String count;
    public String maxid;
}
