/*
 * Listens for network broadcasts and reports connectivity through a single callback. onReceive
 * handles the connectivity-change action by reading its NetworkInfo extra and calling the
 * registered onNetChanged listener. A connected, available Wi-Fi or mobile network reports 0. A
 * network that is not connected or not available reports 1. The listener must be set through
 * setOnNetChanged or the public field before broadcasts arrive, or their events are dropped.
 */
package com.elrolia.basic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    /**
     * Null until set; onReceive checks for null before each call, so with no listener nothing is
     * reported.
     */
    public onNetChanged mOnNetChanged;

    public void setOnNetChanged(onNetChanged onNetChanged) {

        this.mOnNetChanged = onNetChanged;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // 这个监听wifi的打开与关闭，与wifi的连接无关
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
        }
// 这个监听wifi的连接状态即是否连上了一个有效无线路由
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {

            Parcelable parcelableExtra = null;

            parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                //获取联网状态的NetWorkInfo对象
                NetworkInfo.State state = ((NetworkInfo) parcelableExtra).getState();
                //判断网络是否已经连接
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
            }

        }
// 这个监听网络连接的设置，包括wifi和移动数据的打开和关闭.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // A missing extra skips the callback entirely, so neither 0 nor 1 is sent.
            NetworkInfo netWorkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (null != netWorkInfo) {
                if (NetworkInfo.State.CONNECTED == netWorkInfo.getState() && netWorkInfo.isAvailable()) {
                    // A connected network of any other type falls through without a callback. The
                    // disconnected branch, by contrast, reports 1 whatever the type.
                    if (netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI || netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        if (mOnNetChanged != null) {
                            mOnNetChanged.changed(0);
                        }
                    }
                } else {
                    if (mOnNetChanged != null) {
                        mOnNetChanged.changed(1);
                    }
                }
            }
        }
    }

    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    /**
     * changed receives 0 for usable Wi-Fi or mobile connectivity and 1 for a network that is lost
     * or unavailable.
     */
    public interface onNetChanged {
        void changed(int type);
    }
}
