package com.elrolia.basic.utils;

public class NetworkUtils {
    public static boolean isConnected() {
        return AppUtils.isWifi(Utils.getContext()) != 0;
    }

    /** Network kind sent with news requests: 0 none, 1 Wi-Fi, 2 other. */
    public static int getNewWork() {
        return AppUtils.isWifi(Utils.getContext());
    }
}
