package com.elrolia.basic.utils;

import android.content.Context;

/** Looks up resources of this app by name. */
public class ResourcesUtils {
    /** Id of the drawable with that name, 0 when there is none. */
    public static int getDrableId(Context context, String name) {
        if (name == null) return 0;
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Id of the drawable (or else mipmap) with that name, 0 when there is none. */
    public static int getDrawable(Context context, String name) {
        int id = getDrableId(context, name);
        if (id == 0 && name != null) id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return id;
    }
}
