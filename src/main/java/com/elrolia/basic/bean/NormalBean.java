/*
 * Holds a server answer's status code and message with no payload, read through getters only.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

/** Plain answer without payload. */
public class NormalBean implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
