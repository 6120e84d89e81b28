/*
 * A preset event name and its sort value, read through getters only; neither field has a setter.
 */
package cn.mc.module.event.bean.request;

/**
 * 预设事件名称。
 */
public class PresetNameListBean {
    private String text;
    private int sort;

    public String getText() {
        return text;
    }

    public int getSort() {
        return sort;
    }
}
