/*
 * Wraps a settings response of a code, a message and one SetDataBean.
 */
package cn.mc.module.festival.beans;

public class FestivalSetBean {

    public int code;
    public String message;
    public SetDataBean data;

}
