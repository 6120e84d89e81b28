package com.elrolia.basic.bean;

import java.io.Serializable;

/** One advance-reminder choice: shown name, code sent to the server, and whether it is chosen. */
public class BeginTimeBean implements Serializable {
    public String name;
    public String beginString;
    public boolean select;

    public BeginTimeBean(String name, String beginString) {
        this.name = name;
        this.beginString = beginString;
    }
}
