// Stand-in for Umeng share's ContextUtil: the running application's package name.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    public static String getPackageName() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getPackageName();
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
