package com.elrolia.basic.bean;

import java.io.Serializable;

/** Newest app version: its number and what it brings. */
public class VersionBean implements Serializable {
    private int versionNo;
    private String description;

    public int getVersionNo() {
        return versionNo;
    }

    public String getDescription() {
        return description;
    }
}
