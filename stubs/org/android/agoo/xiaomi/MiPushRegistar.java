// Stand-in for Umeng's Xiaomi push channel: the channel exists only on Xiaomi devices with the vendor service, never here.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "vendor channel not available on " + Build.MANUFACTURER + "; pushes use the Umeng channel");
    }
}
