// Stand-in for Umeng's Meizu push channel: the channel exists only on Meizu devices with the vendor service, never here.
package org.android.agoo.mezu;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
        Log.i("MeizuRegister", "vendor channel not available on " + Build.MANUFACTURER + "; pushes use the Umeng channel");
    }
}
