// Stand-in for Umeng's Huawei push channel: the channel exists only on Huawei devices with the vendor service, never here.
package org.android.agoo.huawei;

import android.app.Application;
import android.os.Build;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.i("HuaWeiRegister", "vendor channel not available on " + Build.MANUFACTURER + "; pushes use the Umeng channel");
    }
}
