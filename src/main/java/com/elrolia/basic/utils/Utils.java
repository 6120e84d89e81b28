/*
 * Holds the application context that the other helpers read through getContext, so init must run
 * once, early, before any of them is used. Around it sit independent helpers: showing and hiding
 * the soft keyboard, dimming the window, screen measurements, checks for installed clients, the
 * WeChat login request, the market page, reading a file as Base64, and saving a bitmap to the
 * public picture folder. Most take the context or activity to work on; isNavigationBarShow instead
 * asks AppManager for the current activity.
 */
package com.elrolia.basic.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.PlatStatusConstants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * App-wide helpers: the application context, soft keyboard, window alpha, installed clients,
 * file encoding and gallery saving.
 */
public class Utils {

    /**
     * The application context lives as long as the process, so holding it statically keeps no
     * activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) return context;
        // Fails at once, so a missing init shows up at the first use and not as a null somewhere
        // later.
        throw new NullPointerException("u should init first");
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // A fresh view stands in when nothing has focus, so getWindowToken is never called on
        // null.
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling it while the keyboard is up hides
        // it.
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideKeyboard(Context context, View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** status "open" shows the keyboard for the field, anything else hides it. */
    public static void KeyBoard(EditText editText, String status) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if ("open".equals(status)) {
            // Focus comes first because the input method serves the focused view.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Dims (or restores) the window behind a popup; 1 is fully opaque. */
    public static void setBackgroundAlpha(Context context, float alpha) {
        // Only an activity has a window to change; any other context is ignored.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The edited attributes take effect only once they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own dimension by name; when it is missing the id is 0 and so is the
        // result.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds positive values to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5
        // gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True when the real screen is taller than the window area, i.e. a navigation bar shows. */
    public static boolean isNavigationBarShow() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        // Without a tracked activity there is no window to measure, so the answer is false.
        if (activity == null) return false;
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics shown = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(shown);
        // Real metrics cover the whole display, while plain metrics leave out system decorations.
        // A real height of 2340 against 2210 shown gives true. Width is checked as well, so a bar
        // at the side in landscape also counts.
        return real.heightPixels > shown.heightPixels || real.widthPixels > shown.widthPixels;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Scans every installed package against each given name.
     */
    private static boolean isInstalled(Context context, String... packages) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos == null) return false;
        for (PackageInfo info : infos) {
            for (String p : packages) {
                // Any one listed name is enough, and the first match ends the search.
                if (p.equals(info.packageName)) return true;
            }
        }
        return false;
    }

    public static boolean isQQClientAvailable(Context context) {
        // Either of two package names makes this true.
        return isInstalled(context, "com.tencent.mobileqq", "com.tencent.tim");
    }

    public static boolean isSinaClientAvailable(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    public static boolean isWeChatAppInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, KeyConstant.WECHAT_APP_ID);
        // Either the SDK's own check or a match in the package list is enough.
        return api.isWXAppInstalled() || isInstalled(context, "com.tencent.mm");
    }

    /** Asks WeChat for an authorisation code; WXEntryActivity passes it on by WX_CODE_BROADCAST. */
    public static void wechatLogin(Context context) {
        if (!isWeChatAppInstalled(context)) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, KeyConstant.WECHAT_APP_ID, true);
        api.registerApp(KeyConstant.WECHAT_APP_ID);
        // Cleared before sendReq, so the flag starts false for every login attempt.
        PlatStatusConstants.isWeChatSuccess = false;
        SendAuth.Req req = new SendAuth.Req();
        // In OAuth, state comes back with the response and can be checked against this value.
        req.scope = "snsapi_userinfo";
        req.state = "mc_wechat_login";
        api.sendReq(req);
    }

    /** Opens the app's page in a market app. */
    public static void toGrade(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // NEW_TASK lets a context that is not an activity, such as the application context,
            // start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未找到应用市场");
        }
    }

    /** The app's own folder on external storage (created when missing). */
    public static File getAppRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and internal
        // storage is used then.
        if (dir == null) dir = context.getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Base64 (no wraps) of the file at path; null when it cannot be read. */
    public static String base64encode(String path) {
        if (path == null) return null;
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KiB pieces but keeps the whole file in memory, and the Base64 text is
            // about 4/3 of the file's size.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        } finally {
            // Closing in finally releases the stream on both the success and the error path;
            // errors from close are ignored.
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Writes the bitmap as a JPEG into the picture folder and tells the gallery; true on success. */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null) return false;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mcxt");
        // An existing folder is reused, and a folder that cannot be created ends in false.
        if (!dir.exists() && !dir.mkdirs()) return false;
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality. compress returns false when the bitmap could not be
            // written.
            boolean ok = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (!ok) return false;
            try {
                // insertImage also registers a copy in the media store. Its failure is ignored
                // because the file itself is already written.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            } catch (Exception ignored) {
            }
            // The scan broadcast asks the media scanner to index the new file so that galleries
            // show it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            // Any I/O error, such as a folder without write access, gives false.
            return false;
        }
    }
}
