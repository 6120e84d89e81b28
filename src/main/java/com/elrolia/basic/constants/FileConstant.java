package com.elrolia.basic.constants;

import android.os.Environment;

import java.io.File;

public class FileConstant {
    /** Folder under external storage, created when missing; returned with a trailing separator. */
    public static String getDir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
