package com.elrolia.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.elrolia.basic.bean.eventbus.RxEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * Finds where the device is (last known fix of any provider, named by the Geocoder) and posts it
 * as RxEvent.Lcation; with no fix or no permission, a Lcation with empty names is posted.
 */
public class LocationUtils {
    private static LocationUtils instance;
    private final Context context;

    private LocationUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationUtils getLocationUtils(Context context) {
        if (instance == null) instance = new LocationUtils(context);
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void initLocation() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                }
            }
        } catch (SecurityException e) {
            LogUtils.e("LocationUtils", e.toString());
        }
        String province = "", city = "", name = "";
        double lat = 0, lon = 0;
        if (best != null) {
            lat = best.getLatitude();
            lon = best.getLongitude();
            try {
                List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lon, 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    province = strip(a.getAdminArea(), "省");
                    city = strip(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea(), "市");
                    name = a.getSubLocality() != null ? a.getSubLocality() : city;
                }
            } catch (Exception e) {
                LogUtils.e("LocationUtils", e.toString());
            }
        }
        EventBus.getDefault().post(new RxEvent.Lcation(province, city, name, lat, lon));
    }

    private static String strip(String s, String suffix) {
        if (s == null) return "";
        return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }
}
