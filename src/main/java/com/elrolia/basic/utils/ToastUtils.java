package com.elrolia.basic.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.custome.WeiboDialogUtils;

/**
 * Short toasts and the app-wide loading dialog (one at a time, shown over the current activity).
 */
public class ToastUtils {
    private static Toast toast;
    private static Dialog loading;

    public static void showShort(CharSequence text) {
        if (text == null) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showShort(int resId) {
        showShort(Utils.getContext().getString(resId));
    }

    /** Shows the text centred; the view only marks that it is shown over a dialog or screen. */
    public static void showShort(CharSequence text, View view) {
        if (text == null) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** The loading dialog has its own text; msg is not shown. */
    public static void showLoading(String msg) {
        closeLoading();
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null || activity.isFinishing()) return;
        loading = WeiboDialogUtils.createLoadingDialog(activity);
    }

    public static void closeLoading() {
        if (loading != null) {
            WeiboDialogUtils.closeDialog(loading);
            loading = null;
        }
    }
}
