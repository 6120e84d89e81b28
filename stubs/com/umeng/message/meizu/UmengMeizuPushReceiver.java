// Stand-in for Umeng's Meizu push receiver: Meizu's push service does not exist here, so what reaches it is only logged.
package com.umeng.message.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UmengMeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("UmengMeizuPushReceiver", "Meizu channel not available, ignored " + intent.getAction());
    }
}
