package com.mc.module.customcard.bean;

/**
 * Answer of the card save, sort and delete calls.
 */
public class NormalBean {
    public int code;
    public String message;
}
