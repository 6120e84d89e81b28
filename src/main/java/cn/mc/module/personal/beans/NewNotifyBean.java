package cn.mc.module.personal.beans;

/**
 * EventBus 消息：通知设置需要刷新
 */
public class NewNotifyBean {
}
