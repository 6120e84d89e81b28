package com.elrolia.basic.utils.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Subclass anonymously to capture a generic type: new GsonType<List<X>>() {}.type */
public abstract class GsonType<T> {
    public final Type type;

    protected GsonType() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
