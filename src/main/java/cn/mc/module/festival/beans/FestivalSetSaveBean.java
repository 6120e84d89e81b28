/*
 * Wraps a save response of a code and message. Its data type has no fields.
 */
package cn.mc.module.festival.beans;

import java.io.Serializable;

public class FestivalSetSaveBean implements Serializable{

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
    }
}
