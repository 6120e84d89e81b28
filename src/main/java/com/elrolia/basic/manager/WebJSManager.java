/*
 * Opens a device-vendor settings screen chosen by two keys. toSetting matches a system-name string
 * against the constants below and hands an integer setting code to one private launcher per name.
 * Each launcher maps the code to an explicit ComponentName inside a vendor app, sets it on an
 * empty Intent and starts it. An exception from that start falls back to the general
 * Settings.ACTION_SETTINGS screen. Callers reach it through the lazily created shared instance,
 * which is the only state the class keeps.
 */
package com.elrolia.basic.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class WebJSManager {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static WebJSManager instance;

    //小米
    private final String MIUI = "miui";
    //华为
    private final String EMOTION = "emotion";
    //魅族
    private final String FLYME = "flyme";
    /**
     * These keys are compared by the String switch in toSetting with exact spelling and case, so a
     * caller must pass them exactly as written here.
     */
    private final String FUNTOUCHOS = "FuntouchOS";
    private final String COLOROS = "ColorOS";
    //三星
    private final String SAMSUNG = "samsung";
    public static WebJSManager getInstance() {
        if (instance == null) {
            instance = new WebJSManager();
        }
        return instance;
    }


    /**
     * Routes type to the launcher paired with it in the cases below. A type matching no constant
     * does nothing, and a null type throws NullPointerException because Java's switch on a String
     * dereferences it. settingType is passed through unchecked, and only the launcher decides what
     * it opens.
     */
    public void toSetting(String type, int settingType, Context context) {
        switch (type) {
            case MIUI:
                settingXiaomi(settingType, context);
                break;
            case EMOTION:
                settingHuawei(settingType, context);
                break;
            case FLYME:
                settingFlyme(settingType, context);
                break;
            case FUNTOUCHOS:
                settingOppo(settingType, context);
                break;
            case COLOROS:
                settingVivo(settingType, context);
                break;
            case SAMSUNG:
                settingSamSung(settingType, context);
                break;
        }
    }

    /**
     * 小米
     */
    private void settingXiaomi(int setting, Context context) {
        // The intent carries no action, so its only target is the component set below.
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            // Handles codes 1, 3 and 4. Any other code leaves componentName null, so the intent
            // has no target; if startActivity then throws, the catch opens general settings
            // instead.
            switch (setting) {
                case 1:
                    componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                    break;
                case 3:
                    componentName = new ComponentName("com.miui.securitycenter", "com.miui.networkassistant.ui.activity.FirewallAcitvity");
                    break;
                case 4:
                    // unflattenFromString reads "package/.Class" and expands the leading dot with
                    // the package name, giving the same kind of result as the two-argument
                    // constructor used above.
                    componentName = ComponentName.unflattenFromString("com.miui.powerkeeper/.ui.PowerHideModeActivity");
                    break;
            }
            intent.setComponent(componentName);
            // Starting a component that is absent on the device throws ActivityNotFoundException,
            // which leads to the fallback below.
            context.startActivity(intent);
        } catch (Exception e) { //抛出异常就直接打开设置页面
            // The fallback start sits outside any try, so an exception here reaches the caller.
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * 华为
     */
    private void settingHuawei(int setting, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            // Codes 1 to 3 are mapped; any other code reaches startActivity with a null component,
            // as in settingXiaomi.
            switch (setting) {
                case 1:
                    componentName = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
                    break;
                case 2:
                    componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                    break;
                case 3:
                    componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
                    break;
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * 魅族
     */
    private void settingFlyme(int setting, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            // Codes 1 to 3 are mapped here, and a failure is logged with its stack trace before
            // the fallback.
            switch (setting) {
                case 1:
                    componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity");
                    break;
                case 2:
                    componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.NotificationActivity");
                    break;
                case 3:
                    componentName = ComponentName.unflattenFromString("com.meizu.battery/.BatteryMainActivity");
                    break;
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * VIVO
     */
    private void settingVivo(int setting, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            // Only code 2 is mapped; every other code reaches startActivity with no component.
            switch (setting) {
                case 2:
                    componentName = ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity");
                    break;
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) { //抛出异常就直接打开设置页面
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }

    }

    /***
     * OPPO
     */
    private void settingOppo(int setting, Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        try {
            // Codes 1 and 2 are mapped; others leave the component null and log any failure before
            // falling back.
            switch (setting) {
                case 1:
                    componentName = new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity");
                    break;
                case 2:
                    componentName = ComponentName.unflattenFromString("com.coloros.safecenter/.startupapp.StartupAppListActivity");
                    break;
            }
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }

    }


    //三星 默认设置页
    private void settingSamSung(int setting, Context context) {
        Intent intent = new Intent();
        try {
            // setting is ignored and the component is cleared, so this always attempts an
            // untargeted intent, and any exception sends the user to general settings.
            intent.setComponent(null);
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }

    }


}
