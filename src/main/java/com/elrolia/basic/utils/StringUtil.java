package com.elrolia.basic.utils;

import com.elrolia.basic.utils.json.Json;

public class StringUtil {
    /** Encrypts a value for the backend: a String as it is, anything else as its JSON. */
    public static String jami(Object value) {
        String text = value instanceof String ? (String) value : Json.get().toJson(value);
        return RSAEncrypt.encryption(text);
    }
}
