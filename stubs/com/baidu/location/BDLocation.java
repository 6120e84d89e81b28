// Stand-in for Baidu LBS's BDLocation: one location result (coordinates, address parts, result type).
package com.baidu.location;

public class BDLocation {
    /** fix from satellites */
    public static final int TypeGpsLocation = 61;
    /** no usable fix (no provider, no permission, no last position) */
    public static final int TypeCriteriaException = 62;
    /** fix from the network */
    public static final int TypeNetWorkLocation = 161;

    private double latitude;
    private double longitude;
    private int locType = TypeCriteriaException;
    private String province;
    private String city;
    private String district;
    private String addrStr;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        if (other != null) {
            latitude = other.latitude;
            longitude = other.longitude;
            locType = other.locType;
            province = other.province;
            city = other.city;
            district = other.district;
            addrStr = other.addrStr;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    void setAddress(String province, String city, String district, String addrStr) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }
}
