package com.elrolia.basic.bean;

import java.io.Serializable;

/** Answer of a home card's shown-count change. */
public class SaveNumberResultBean implements Serializable {
    public int code;
    public String message;
}
