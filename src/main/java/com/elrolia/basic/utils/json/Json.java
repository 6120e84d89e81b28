package com.elrolia.basic.utils.json;

import com.google.gson.Gson;

/** The shared Gson. */
public class Json {
    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}
