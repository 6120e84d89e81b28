/*
 * Application entry point: onCreate keeps a static reference to itself, resets isFirst to true and
 * initializes Utils with this context.
 */
package cn.mc.module.theme;

import android.app.Application;

import com.elrolia.basic.utils.Utils;

public class ThemeApp extends Application {
    private static ThemeApp mApp;
    public static boolean isFirst = true;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        isFirst = true;
        Utils.init(this);
    }


}
