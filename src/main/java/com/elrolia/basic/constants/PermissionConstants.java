package com.elrolia.basic.constants;

import android.Manifest;

public class PermissionConstants {
    /** The permissions asked for all at once (request code 4 in BaseActivity). */
    public static final String[] permArray = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS
    };
}
