/*
 * Copies a database bundled in the app assets into the app's database directory on a pool thread,
 * only when the file there is missing or empty. The singleton constructor sets the static paths
 * and file reference, so getInstance must be called before copyDBManager.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CopyDb {
    private Context mContext;
    private static volatile CopyDb dbManager;
    private static String DB_NAME = "etouch_ecalendar.db";
    static String dbFilePath;
    static String dbDirPath;

    public static File file1;

    /**
     * Double-checked locking on the volatile field makes concurrent first calls build one
     * instance.
     */
    public static CopyDb getInstance(Context context) {
        if (dbManager == null) {
            synchronized (CopyDb.class) {
                if (dbManager == null) {
                    dbManager = new CopyDb(context);
                }
            }
        }
        return dbManager;
    }

    public void copyDBManager(Context context) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // An existing non-empty file is left alone, so the copy runs once per install
                // unless the file is later deleted or emptied.
                if (!file1.exists() || file1.length() < 1) {
                    try {
                        File dbDir = new File(dbDirPath);
                        if (!dbDir.exists()) {
                            // mkdir creates only the last directory level, which requires the
                            // parent to exist already.
                            dbDir.mkdir();
                        }
                        file1 = new File(dbFilePath);

                        if (!file1.exists()) {
                            file1.createNewFile();
                        }

                        FileOutputStream fos = new FileOutputStream(file1);
                        InputStream is = context.getAssets().open("etouch_ecalendar.db");
                        byte[] temp = new byte[1024];
                        int j = 0;
                        // Streams the asset in 1 KB chunks until read returns -1.
                        while ((j = is.read(temp)) != -1) {
                            fos.write(temp, 0, j);
                        }

                        is.close();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A partly written file is deleted on failure, so the next call sees it as
                        // missing and copies again.
                        file1.delete();
                    }
                }
            }
        });
    }

    private CopyDb(Context context) {
        this.mContext = context;
        String pkName = BaseUtils.getAppProcessName(context);
        // The path comes from the platform database location for this name, and its parent is the
        // directory created before copying.
        dbFilePath = context.getDatabasePath(DB_NAME).getPath();
        dbDirPath = new File(dbFilePath).getParent();
        Log.e("应用包名====",pkName);
        file1 = new File(dbFilePath);
    }
}
