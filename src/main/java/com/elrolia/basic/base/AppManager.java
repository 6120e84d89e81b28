package com.elrolia.basic.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.elrolia.basic.constants.PublicConstants;

import java.util.Stack;

/**
 * The stack of open screens (every BaseActivity adds itself in onCreate and leaves in onDestroy).
 */
public class AppManager {
    private static final String MAIN = "cn.mc.mcxt.main.MainActivity";
    private static final String LOGIN_PACKAGE = "cn.mc.module.login.";
    private static final String LOGIN = "cn.mc.module.login.ui.LoginActivity";
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) instance = new AppManager();
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** The screen on top, or null when none is open. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** The top-most BaseActivity, or null. */
    public BaseActivity getCurrentActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i) instanceof BaseActivity) return (BaseActivity) activityStack.get(i);
        }
        return null;
    }

    /** Takes the activity off the stack and finishes it if it still runs. */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    /** Finishes every open screen of that class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity.getClass().equals(cls)) finishActivity(activity);
        }
    }

    public boolean isContains(String className) {
        for (Activity activity : activityStack) {
            if (activity.getClass().getName().equals(className)) return true;
        }
        return false;
    }

    private void finishWhere(String keep, boolean loginOnly) {
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            String name = activity.getClass().getName();
            if (name.equals(keep)) continue;
            if (loginOnly && !name.startsWith(LOGIN_PACKAGE)) continue;
            finishActivity(activity);
        }
    }

    /** Closes every screen of the login module (after a login). */
    public void finishActivityAboutLogin() {
        finishWhere(null, true);
    }

    /** Closes the login module's screens above the login screen, which stays open. */
    public void finishActivityAboutLoginToLogin() {
        finishWhere(LOGIN, true);
    }

    /** Closes everything but the main screen. */
    public void finishAllActivityUnlessMain() {
        finishWhere(MAIN, false);
    }

    /** Closes everything but the main screen, which shows event tab type when it resumes. */
    public void finishAllActivityUnlessMainToEvent(int type) {
        PublicConstants.toEvent = true;
        PublicConstants.eventType = type;
        finishAllActivityUnlessMain();
    }

    public void finishAllActivity() {
        finishWhere(null, false);
        activityStack.clear();
    }

    public void AppExit(Context context) {
        try {
            finishAllActivity();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) am.killBackgroundProcesses(context.getPackageName());
        } catch (Exception ignored) {
        }
    }
}
