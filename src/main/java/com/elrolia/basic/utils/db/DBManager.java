package com.elrolia.basic.utils.db;

import android.content.Context;

import com.litesuits.orm.LiteOrm;

/** The app's local database, opened once per access mode (single or cascade). */
public class DBManager {
    private static final String DB_NAME = "mcxt.db";
    private static DBManager singleManager;
    private static DBManager cascadeManager;
    public LiteOrm liteOrmSingleInstance;
    public LiteOrm liteOrmCascadeInstance;

    public static synchronized DBManager getSingleInstance(Context context) {
        if (singleManager == null) {
            singleManager = new DBManager();
            singleManager.liteOrmSingleInstance = LiteOrm.newSingleInstance(context.getApplicationContext(), DB_NAME);
        }
        return singleManager;
    }

    public static synchronized DBManager getCascadeInstance(Context context) {
        if (cascadeManager == null) {
            cascadeManager = new DBManager();
            cascadeManager.liteOrmCascadeInstance = LiteOrm.newCascadeInstance(context.getApplicationContext(), DB_NAME);
        }
        return cascadeManager;
    }
}
