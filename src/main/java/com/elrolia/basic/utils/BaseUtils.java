/*
 * Converts dp to pixels using the application context's density, and finds the name of the running
 * process by matching its pid.
 */
package com.elrolia.basic.utils;

import android.app.ActivityManager;
import android.content.Context;

public class BaseUtils {

    public static int dp2px(float dpValue) {
        final float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取当前进程名
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) { // 获得运行在手机的程序，包括进程和服务
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // Empty string when no running process has this pid.
        return "";
    }
}
