/*
 * Keeps one shared instance whose getUDID reads the stored id, and creates and saves a random UUID
 * only when none is stored yet.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** A random id made once per installation and kept in preferences. */
public class UuidUtils {
    private static final UuidUtils INSTANCE = new UuidUtils();

    public static UuidUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two concurrent first calls can't store two different ids.
     */
    public synchronized String getUDID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mc_udid", Context.MODE_PRIVATE);
        String id = sp.getString("udid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("udid", id).apply();
        }
        return id;
    }
}
