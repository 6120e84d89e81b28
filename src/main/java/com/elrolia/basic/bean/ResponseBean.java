package com.elrolia.basic.bean;

import java.io.Serializable;

/** Answer of the weather settings and sorting calls. */
public class ResponseBean implements Serializable {
    public int code;
    public String message;
    public Object data;
}
