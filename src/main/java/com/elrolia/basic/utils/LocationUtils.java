package com.elrolia.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.elrolia.basic.bean.eventbus.RxEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds where the device is, as the location service it stands for does: initLocation asks the
 * network (else GPS) provider for one fix and returns; when the fix arrives, it is named by the
 * Geocoder and posted as RxEvent.Lcation on the main thread. With no provider or no permission, a
 * Lcation with empty names is posted the same way, after the caller has returned.
 */
public class LocationUtils {
    private static LocationUtils instance;
    private final Context context;
    private final LocationListener listener = this::located;

    private LocationUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationUtils getLocationUtils(Context context) {
        if (instance == null) instance = new LocationUtils(context);
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void initLocation() {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = lm == null ? new ArrayList<String>() : lm.getProviders(true);
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (providers.contains(provider)) {
                    lm.requestSingleUpdate(provider, listener, Looper.getMainLooper());
                    return;
                }
            }
        } catch (SecurityException e) {
            LogUtils.e("LocationUtils", e.toString());
        }
        new Handler(Looper.getMainLooper()).post(() -> located(null));
    }

    private void located(Location fix) {
        String province = "", city = "", name = "";
        double lat = 0, lon = 0;
        if (fix != null) {
            lat = fix.getLatitude();
            lon = fix.getLongitude();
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
