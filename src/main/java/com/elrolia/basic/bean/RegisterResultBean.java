/*
 * Carries the device registration answer: a status code, a message and a nested Data object
 * holding uid, which callers reach as getData().getUid().
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

/** Device registration answer; data.uid identifies the installation. */
public class RegisterResultBean implements Serializable {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested, so it is created and serialised without an outer instance.
     */
    public static class Data implements Serializable {
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
