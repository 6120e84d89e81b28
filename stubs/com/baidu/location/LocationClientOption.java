// Stand-in for Baidu LBS's LocationClientOption: address lookup, GPS use and repeat interval of a LocationClient.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    boolean openGps;
    int scanSpan;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Repeat interval in ms; below 1000 the client locates once per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
