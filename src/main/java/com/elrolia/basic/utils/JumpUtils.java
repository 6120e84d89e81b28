package com.elrolia.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.elrolia.basic.custome.ThemeView;

import java.io.Serializable;

/**
 * Opens the modules' screens by class name (the base library does not link the modules), with the
 * extras each screen reads.
 */
public class JumpUtils {
    private static final String EVENT = "cn.mc.module.event.ui.";
    private static final String PERSONAL = "cn.mc.module.personal.ui.";

    /** Starts the intent (in a new task when context is no activity). */
    public static void startAt(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void start(Context context, String className, Bundle extras) {
        Intent intent = new Intent().setClassName(context.getPackageName(), className);
        if (extras != null) intent.putExtras(extras);
        startAt(context, intent);
    }

    private static void start(Context context, String className) {
        start(context, className, null);
    }

    public static void toLoginActivity(Context context) {
        start(context, "cn.mc.module.login.ui.LoginActivity");
    }

    /** First sign-in: the user fills in the profile; type is how they signed in. */
    public static void toFirstInActivity(Context context, String type) {
        Bundle b = new Bundle();
        b.putString("first_type", type);
        start(context, "cn.mc.module.login.ui.FirstInActivity", b);
    }

    public static void toUserInfoActivity(Context context) {
        start(context, PERSONAL + "UserInfoActivity");
    }

    public static void toAccountSafeActivity(Context context) {
        start(context, PERSONAL + "AccountSafeActivity");
    }

    public static void toRemindSetActivity(Context context) {
        start(context, PERSONAL + "RemindSetActivity");
    }

    public static void toSettingActivity(Context context) {
        start(context, PERSONAL + "SettingActivity");
    }

    public static void toAboutUsActivity(Context context) {
        start(context, PERSONAL + "AboutUsActivity");
    }

    public static void toBuyServicePackageActivity(Context context) {
        start(context, EVENT + "more.BuyServicePackageActivity");
    }

    public static void toMessageListActivity(Context context) {
        start(context, EVENT + "message.MessageListActivity");
    }

    /** New important event prefilled with a memo's text. */
    public static void toImportantEventEditActivity(Context context, String content) {
        Bundle b = new Bundle();
        b.putString("strCreate", "2");
        b.putString("isShortHand", content);
        start(context, EVENT + "important.ImportantEventEditActivity", b);
    }

    /** Advance reminders: the chosen codes and names, the type ("1" festival), new or existing. */
    public static void toImportantEventPerRemindActivity(Context context, String selectPerRemind, String remindTime,
                                                         String strPerType, boolean isCreateEvent) {
        Bundle b = new Bundle();
        b.putString("selectPerRemind", selectPerRemind);
        b.putString("remindTime", remindTime);
        b.putString("strPerType", strPerType);
        b.putBoolean("isCreateEvent", isCreateEvent);
        start(context, EVENT + "important.ImportantEventPerRemindActivity", b);
    }

    /** New birthday or anniversary from the main screen's add menu (fromType 3). */
    public static void toAddBirthdayAnniversaryActivity(Context context) {
        Bundle b = new Bundle();
        b.putInt("fromType", 3);
        start(context, EVENT + "birthday.AddBirthdayAnniversaryActivity", b);
    }

    /** New medicine reminder from the main screen's add menu (fromType 3). */
    public static void toTakeMedicineEventActivity(Context context) {
        Bundle b = new Bundle();
        b.putInt("fromType", 3);
        start(context, EVENT + "mediacine.TakeMedicineEventActivity", b);
    }

    public static void toShMainActivity(Context context) {
        start(context, "cn.mc.module.memo.ui.ShMainActivity");
    }

    public static void toCalendarIndex(Context context) {
        toCalendarIndex(context, System.currentTimeMillis());
    }

    /** The month calendar at the day of times (ms). */
    public static void toCalendarIndex(Context context, long times) {
        Bundle b = new Bundle();
        b.putLong("times", times);
        start(context, "cn.mc.module.calendar.ui.CalendarActivity", b);
    }

    /** The day's almanac; dateTime is a Joda DateTime. */
    public static void toCalendarDetail(Context context, Serializable dateTime) {
        Bundle b = new Bundle();
        b.putSerializable("calendarCurrent", dateTime);
        start(context, "cn.mc.module.calendar.ui.CalendarDetailActivity", b);
    }

    /** The home card manager. */
    public static void toCardManager(Context context) {
        start(context, "com.mc.module.customcard.ui.CustomCardActivity");
    }

    public static void toFestivalSetActivity(Context context) {
        start(context, "cn.mc.module.festival.ui.SettingActivity");
    }

    public static void toWeatherSetActivity(Context context) {
        start(context, "cn.mc.module.weather.ui.SettingActivity");
    }

    public static void toNewsSetActivity(Context context) {
        start(context, "cn.mc.module.news.ui.NewsSettingActivity");
    }

    public static void toLotterySetActivity(Context context) {
        start(context, "cn.mc.module.lottery.ui.LotterySetActivity");
    }

    public static void toNewStockSetActivity(Context context) {
        start(context, "cn.mc.module.newstock.ui.NewStockSetActivity");
    }

    private static Object call(Object target, String name, Class<?>[] types, Object... args) {
        try {
            return target.getClass().getMethod(name, types).invoke(target, args);
        } catch (Exception e) {
            LogUtils.e("JumpUtils", name + ": " + e);
            return null;
        }
    }

    /** The theme picker (theme module) for the background view; null when the module is absent. */
    public static Object openTheme(Activity activity, ThemeView themeView, View contentLayout) {
        try {
            return Class.forName("cn.mc.module.theme.ui.ThemeDialog")
                    .getConstructor(Activity.class, ThemeView.class).newInstance(activity, themeView);
        } catch (Exception e) {
            LogUtils.e("JumpUtils", "openTheme: " + e);
            return null;
        }
    }

    /** Shows the theme picker at the bottom, hiding the host's bottom navigation while it shows. */
    public static void updateTheme(Object themeDialog, Activity activity, ThemeView themeView, View contentLayout) {
        if (themeDialog == null) return;
        call(activity, "hideButtomNavigation", new Class<?>[]{int.class}, 300);
        call(themeDialog, "showThemeDialog", new Class<?>[]{View.class, int.class, int.class, int.class},
                contentLayout, Gravity.BOTTOM, 0, 0);
    }

    /** Shows the picture at path as the picture theme in the open picker. */
    public static void setThemeDialog(Object themeDialog, String path) {
        if (themeDialog != null) call(themeDialog, "setTheme05", new Class<?>[]{String.class}, path);
    }
}
