/*
 * Builds the shared request body for network calls from login and device state. The constructor
 * reads the login token and the stored device token, IDFA and uid. Either toJson method reloads
 * those four values and also the network, OS, screen and app-version fields just before
 * serializing. toJson refreshes through getUser and serializes with StringUtil.jami. toJson2
 * repeats the same refresh inline, skips the empty-identity check and serializes with Json. The
 * setters return this so calls can be chained, but both toJson methods overwrite any token,
 * deviceToken, idfa or uid set this way.
 */
package com.elrolia.basic.base;

import android.content.pm.PackageManager;
import android.os.Build;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.Json;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class BaseRequstBean implements Serializable {

    public String token;
    public String deviceToken;
    public String idfa;
    public String uid;
    private int system=1; // 系統
    private int platformType=1;
    /**
     * Stays 0 until getUser or toJson2 runs, so a bean serialized some other way carries this
     * default.
     */
    private int network=0;
    // <BRAND>-<MODEL>-<VERSION>
    private String osversion="";
    /**
     * Stays null until a refresh fills it.
     */
    private String model;
    /**
     * Stays null, or keeps its previous value, when the package lookup below fails.
     */
    private String version;

    /**
     * Loads only the identity fields. The network, OS, model and version fields wait until
     * serialization.
     */
    public BaseRequstBean() {
                token = LoginInfo.getInstance(Utils.getContext()).getToken();
       deviceToken = SharedPreferencesUtil.getDEVICE(Utils.getContext());
       idfa = SharedPreferencesUtil.getIDFA(Utils.getContext());
       uid = SharedPreferencesUtil.getUID(Utils.getContext());
    }

    /**
     * getUser has to run first so the serialized fields reflect the current login and device
     * state, not the state at construction.
     */
    public String toJson() {
        getUser();
        return StringUtil.jami(this);
    }

    /**
     * Does the same refresh as getUser but never calls LoginInfo.checkUser, even when both uid and
     * token are empty.
     */
    public String toJson2() {
        token = LoginInfo.getInstance(Utils.getContext()).getToken();
        deviceToken = SharedPreferencesUtil.getDEVICE(Utils.getContext());
        idfa = SharedPreferencesUtil.getIDFA(Utils.getContext());
        uid = SharedPreferencesUtil.getUID(Utils.getContext());
        // Uses the activity AppManager reports as current, so it needs one to exist. The stored
        // value is whatever isWifi returns, minus one.
        network = AppUtils.isWifi(AppManager.getAppManager().getCurrentActivity())-1;
        osversion = Build.BRAND+"-"+Build.MODEL+"-"+Build.VERSION.RELEASE;

       // One of two fixed strings, chosen by ScreenUtils.isFullScreen.
       model = (ScreenUtils.isFullScreen()) ? "android_curve" : "android_not_curve";
        try {
           version = AppManager.getAppManager().getCurrentActivity().getPackageManager().
                    getPackageInfo(AppManager.getAppManager().getCurrentActivity().getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed, and serialization goes on with the old version value.
            e.printStackTrace();
        }
        return Json.get().toJson(this);
    }

    public String getUid() {
        return uid;
    }

    public BaseRequstBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getIdfa() {
        return idfa;
    }

    public BaseRequstBean setIdfa(String idfa) {
        this.idfa = idfa;
        return this;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public BaseRequstBean setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public String getToken() {
        return token;
    }

    public BaseRequstBean setToken(String token) {
        this.token = token;
        return this;
    }

    public int getPlatformType() {
        return platformType;
    }

    public BaseRequstBean setPlatformType(int platformType) {
        this.platformType = platformType;
        return this;
    }

    public int getSystem() {
        return system;
    }

    public BaseRequstBean setSystem(int system) {
        this.system = system;
        return this;
    }
    /**
     * Mutates the bean and returns nothing. It refreshes every derived field from login, shared
     * preferences, Build and the current activity.
     */
    public void getUser(){
        token = LoginInfo.getInstance(Utils.getContext()).getToken();
        deviceToken = SharedPreferencesUtil.getDEVICE(Utils.getContext());
        idfa = SharedPreferencesUtil.getIDFA(Utils.getContext());
        uid = SharedPreferencesUtil.getUID(Utils.getContext());
        network = AppUtils.isWifi(AppManager.getAppManager().getCurrentActivity())-1;
        osversion = Build.BRAND+"-"+Build.MODEL+"-"+Build.VERSION.RELEASE;

        model =(ScreenUtils.isFullScreen() ) ? "android_curve" : "android_not_curve";
        try {
            version = AppManager.getAppManager().getCurrentActivity().getPackageManager().
                    getPackageInfo(AppManager.getAppManager().getCurrentActivity().getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs only when uid and token are both empty. If just one of them is present, no check is
        // made.
        if(StringUtils.isEmpty(uid)&&StringUtils.isEmpty(token)){
            LoginInfo.checkUser(Utils.getContext());
        }
    }
}
