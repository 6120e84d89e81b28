// Stand-in for NewbieGuide's LogUtil: debug logging under the guide's tag.
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("NewbieGuide", msg);
    }
}
