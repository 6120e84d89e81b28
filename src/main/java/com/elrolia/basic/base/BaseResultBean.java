/*
 * Generic response envelope holding a status code, a message, a typed payload under both data and
 * result, and a paging flag.
 */
package com.elrolia.basic.base;

import android.os.Parcel;

import java.io.Serializable;

public class BaseResultBean<T> implements Serializable {
    public int code;
    public String message;
    public T data;
    public T result;
    public int isLastPage;
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BaseResultBean(int code, String message) {
        this.code = code;
        this.message = message;
    }
    /**
     * Reads code, message and data, in that order. result and isLastPage keep their defaults.
     */
    protected BaseResultBean(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(getClass().getClassLoader());
    }

    public T getData() {
        return data;
    }

    /**
     * A code of 0 counts as success and every other code as failure.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
