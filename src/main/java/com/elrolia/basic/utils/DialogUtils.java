/*
 * Builds and shows the app's pop-up dialogs through a lazily created shared instance. Each show
 * method first clears the per-dialog fields with setNull and inflates a layout into myView. It
 * then wires buttons that call the optional caller listener before dismiss, and shows an
 * AlertDialog. dismiss closes the dialog and clears the same fields again, so those fields only
 * describe the most recently built dialog. The download path pairs a non-cancelable progress
 * dialog with a background HTTP fetch that writes an APK, posts percent updates to the UI thread
 * and finally hands the file to the system installer.
 */
package com.elrolia.basic.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.bean.VersionBean;
import com.elrolia.basic.dialog.DialogBindAccountInterface;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.views.AutoSplitTextView;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 描述：弹框工具类
 */
public class DialogUtils implements DialogInterface {
    /**
     * Root view of the latest dialog. Every show method replaces it and setNull clears it.
     */
    private View myView;
    public static final int TYPE_WECHAT = 0;
    public static final int TYPE_EMAIL = 1;
    /**
     * Filled on the first getInstance call. The constructor is public, so other instances can
     * exist, each with its own fields.
     */
    public static DialogUtils instance;
    private String weixinId;
    private String email;
    /**
     * These two flags are only stored and read through their accessors; no method in this class
     * sets or checks them.
     */
    private boolean isWeiChatShowing;
    private boolean isEmailShowing;


    public boolean isWeiChatShowing() {
        return isWeiChatShowing;
    }

    public void setWeiChatShowing(boolean weiChatShowing) {
        isWeiChatShowing = weiChatShowing;
    }

    public boolean isEmailShowing() {
        return isEmailShowing;
    }

    public void setEmailShowing(boolean emailShowing) {
        isEmailShowing = emailShowing;
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    public DialogUtils() {
    }

    /**
     * One-button notice whose text is a string resource. The button only closes it, and the back
     * key can also cancel it because the builder keeps it cancelable.
     */
    public void showDialgoNoInstall(final Context context, int id) {
        setNull();
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.mydialog).setCancelable(true).create();
        myView = View.inflate(context, R.layout.dialog_no_install, null);
        AutoSplitTextView txt_description = myView.findViewById(R.id.txt_description);
        // setText(int) looks id up as a string resource, so the number must be a real resource id
        // or the lookup throws.
        txt_description.setText(id);
        myView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(context, dialog);
            }
        });
        dialog.setView(myView);
        dialog.show();
    }

    /**
     * 检查更新的弹框
     *
     * @param context
     */

    public void showDialogUpdate(final Context context, VersionBean versionBean) {
        // Clears fields left by any earlier dialog before myView is reassigned.
        setNull();
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.mydialog).setCancelable(true).create();
        myView = View.inflate(context, R.layout.dialog_update, null);
        TextView txt_description = myView.findViewById(R.id.txt_description);
        // versionBean must be non-null. A null description just leaves the text empty.
        txt_description.setText(versionBean.getDescription());
        myView.findViewById(R.id.btn_not_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(context, dialog);
            }
        });
        myView.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(context, dialog);
            }
        });
        dialog.setView(myView);
        dialog.show();
    }

    /**
     * Resets only myView, email and weixinId. The progress views, file, cachePath and apkName are
     * kept across dismiss calls.
     */
    public void setNull() {
        myView = null;
        email = null;
        weixinId = null;
    }


    /**
     * Close path shared by every button. A null dialog is skipped, then the timer hook runs and
     * the shared fields are cleared. Because the fields are shared, dismissing an older dialog
     * after a newer one was shown also drops the newer dialog's myView reference.
     */
    public void dismiss(Context context, Dialog dialog) {
        if (dialog != null)
            dialog.dismiss();
        destoryTimer();
        setNull();
    }


    /**
     * File from the latest download. It is written on the worker thread and read on the UI thread
     * when installing.
     */
    private File file;
    private String cachePath;
    private String apkName;

    /**
     * 开线程下载
     *
     * @param path
     */
    private void downFile(final String path, final Context context) {
        // Must be called on the UI thread because it shows a dialog. The dialog exists before the
        // worker starts, so every progress update has a target.
        final AlertDialog dialog = showDialogProgress(context);
        // Starts the bar at 0 percent before any bytes arrive.
        setProgress(0, context, dialog);
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(path);
                    conn = (HttpURLConnection) url.openConnection();
                    // Connect and each read time out after 3000 ms. A stalled stream throws and
                    // takes the failure branch.
                    conn.setReadTimeout(3000);
                    conn.setConnectTimeout(3000);
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestMethod("GET");
                    int responseCode = conn.getResponseCode();
                    // Only 200 counts as success. Any other code becomes an IOException so it
                    // shares the failure toast below.
                    if (responseCode == 200) {
                        // This is -1 when the server sends no length, and in that case no progress
                        // is reported.
                        int contentLength = conn.getContentLength();
                        is = conn.getInputStream();
                        if (is != null) {
                            // The file name is mc_, the last package segment, an underscore, the
                            // yyyyMMdd day stamp and .apk, so a package x.y.app gives mc_app_
                            // followed by today's stamp. A second download on the same day reuses
                            // the name, and the output stream overwrites the earlier file.
                            String[] split = ContextUtil.getPackageName().split("\\.");
                            apkName = "mc_" + split[split.length - 1] + "_" + getTime() + ".apk";
                            // The file goes under the app-specific external folder update_apk.
                            // That folder needs no storage permission from API 19.
                            cachePath = context.getExternalFilesDir("update_apk") + File.separator + apkName;
                            file = new File(cachePath);
                            fos = new FileOutputStream(file);
                            byte[] buffer = new byte[1024];
                            int length;
                            int total = 0;
                            while ((length = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, length);
                                total += length;
                                if (contentLength > 0)
                                    setProgress((int) (total * 100L / contentLength), context, dialog);
                            }
                        }
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                installApk(context, file);
                            }
                        });
                    } else {
                        throw new IOException("HTTP " + responseCode);
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
                        }
                    });
                } finally {
                    // Releases the stream, input and connection in every outcome. A close failure
                    // is only printed, so the later steps still run.
                    if (fos != null) {
                        try {
                            fos.close();
                            fos.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }


    /**
     * 清空缓存的提示框
     *
     * @param context
     * @param title
     * @param description
     * @param onClickYesListener
     * @param onClickNoListener
     * @param varrayg
     */
    public void showClearCacheDialog(final Context context, String title, String description, final OnClickYesListener onClickYesListener, final OnClickNoListener onClickNoListener, Boolean show, String textSure, String... varrayg) {
        setNull();
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.mydialog).setCancelable(true).create();
        myView = View.inflate(context, R.layout.dialog_clear_notes, null);
        AutoSplitTextView txt_description = myView.findViewById(R.id.txt_description);
        TextView txt_title = myView.findViewById(R.id.txt_title);
        TextView btn_sure = myView.findViewById(R.id.btn_sure);
        TextView btn_cancel = myView.findViewById(R.id.btn_cancel);
        if (varrayg != null && varrayg.length > 0) {
            btn_cancel.setText(varrayg[0]);
            if (varrayg.length > 1)
                txt_description.setTextColor(context.getResources().getColor(ParseUtil.parseInt(varrayg[1])));
        }
        btn_sure.setText(textSure);
        if (show) {
            txt_title.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(title))
                txt_title.setText(title);
        } else {
            txt_title.setVisibility(View.GONE);
        }
        txt_description.setText(description);
        myView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickYesListener != null)
                    onClickYesListener.onClickYes();
                // The listener runs before dismiss, so it still sees the dialog open. dismiss then
                // clears the shared fields.
                dismiss(context, dialog);
            }
        });
        myView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickNoListener != null)
                    onClickNoListener.onClickNo();
                dismiss(context, dialog);
            }
        });
        // Overrides the builder flag, so the back key cannot close the dialog and only the two
        // buttons can.
        dialog.setCancelable(false);
        dialog.setView(myView);
        dialog.show();
        // Width is applied after show, once the dialog window exists, so the 75% width from
        // setWindow takes effect.
        setWindow(dialog);
    }

    /**
     * 只有确认按钮的提示框
     *
     * @param context
     * @param title
     * @param description
     * @param onClickYesListener
     * @param show
     */
    public void showClearCacheDialog(final Context context, String title, String description, final OnClickYesListener onClickYesListener, Boolean show, String textSure) {
        setNull();
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.mydialog).setCancelable(true).create();
        myView = View.inflate(context, R.layout.dialog_clear_notes, null);
        AutoSplitTextView txt_description = myView.findViewById(R.id.txt_description);
        TextView txt_title = myView.findViewById(R.id.txt_title);
        TextView btn_sure = myView.findViewById(R.id.btn_sure);
        TextView btn_cancel = myView.findViewById(R.id.btn_cancel);
        btn_cancel.setVisibility(View.GONE);
        btn_sure.setText(textSure);
        if (show) {
            txt_title.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(title))
                txt_title.setText(title);
        } else {
            txt_title.setVisibility(View.GONE);
        }
        txt_description.setText(description);
        myView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickYesListener != null)
                    onClickYesListener.onClickYes();
                dismiss(context, dialog);
            }
        });
        dialog.setCancelable(false);
        dialog.setView(myView);
        dialog.show();
        setWindow(dialog);
    }

    /**
     * Bottom sheet with logout and cancel rows. Unlike the other dialogs it closes on back or an
     * outside tap, and then neither listener runs and this class's dismiss is not called, so the
     * shared fields stay set.
     */
    public void showBottomDialog(final Context context, final OnClickYesListener onClickYesListener, final OnClickNoListener onClickNoListener) {
        setNull();
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.logoutDialog).setCancelable(true).create();
        myView = View.inflate(context, R.layout.dialog_show_bottom, null);
        myView.findViewById(R.id.ll_loginOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickYesListener != null)
                    onClickYesListener.onClickYes();
                dismiss(context, dialog);
            }
        });
        myView.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickNoListener != null)
                    onClickNoListener.onClickNo();
                dismiss(context, dialog);
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setView(myView);
        dialog.show();
        // Runs after show: anchors the window to the bottom, removes decor padding and spans the
        // full width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 绑定第三方登录的提示框
     */
    public void showBindAccountDialog(final Context context, int isOpen, final DialogBindAccountInterface.OnClickPhoneListener onClickPhoneListener, final DialogBindAccountInterface.OnClickWechatListener onClickWechatListener, final DialogBindAccountInterface.OnClickQQListener onClickQQListener, final DialogBindAccountInterface.OnClickWeiboListener onClickWeiboListener, final DialogBindAccountInterface.OnClickCancelListener onClickCancelListener) {
        setNull();
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.mydialog).setCancelable(true).create();
        myView = View.inflate(context, R.layout.dialog_bind_account, null);
        final RelativeLayout rl_phone = myView.findViewById(R.id.rl_phone);
        final RelativeLayout rl_wechat = myView.findViewById(R.id.rl_wechat);
        final RelativeLayout rl_qq = myView.findViewById(R.id.rl_qq);
        final RelativeLayout rl_weibo = myView.findViewById(R.id.rl_weibo);
        TextView txt_cancel = myView.findViewById(R.id.tv_cancel);
        if (isOpen == 1) {
            rl_wechat.setVisibility(View.GONE);
            rl_phone.setVisibility(View.VISIBLE);
            rl_qq.setVisibility(View.VISIBLE);
            rl_weibo.setVisibility(View.VISIBLE);
        } else if (isOpen == 2) {
            rl_qq.setVisibility(View.GONE);
            rl_phone.setVisibility(View.VISIBLE);
            rl_wechat.setVisibility(View.VISIBLE);
            rl_weibo.setVisibility(View.VISIBLE);
        } else if (isOpen == 3) {
            rl_phone.setVisibility(View.GONE);
            rl_wechat.setVisibility(View.VISIBLE);
            rl_qq.setVisibility(View.VISIBLE);
            rl_weibo.setVisibility(View.VISIBLE);
        } else if (isOpen == 4) {
            rl_phone.setVisibility(View.VISIBLE);
            rl_wechat.setVisibility(View.VISIBLE);
            rl_qq.setVisibility(View.VISIBLE);
            rl_weibo.setVisibility(View.GONE);
        }
        // Each row runs its optional listener and then dismisses. A hidden row cannot be clicked.
        myView.findViewById(R.id.rl_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickPhoneListener != null)
                    onClickPhoneListener.onClickPhone();
                dismiss(context, dialog);
            }
        });
        myView.findViewById(R.id.rl_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickWechatListener != null)
                    onClickWechatListener.onClickWechat();
                dismiss(context, dialog);
            }
        });
        myView.findViewById(R.id.rl_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickQQListener != null)
                    onClickQQListener.onClickQQ();
                dismiss(context, dialog);
            }
        });
        myView.findViewById(R.id.rl_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickWeiboListener != null)
                    onClickWeiboListener.onClickWeibo();
                dismiss(context, dialog);
            }
        });

        myView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCancelListener != null)
                    onClickCancelListener.onClickCancel();
                dismiss(context, dialog);
            }
        });
        // Back key disabled, so only a row or the cancel text closes the dialog.
        dialog.setCancelable(false);
        dialog.setView(myView);
        dialog.show();
    }

    /**
     * Views of the latest progress dialog. setProgress writes to these fields rather than to the
     * dialog passed in, and setNull does not clear them.
     */
    TextView txt_progress;
    ProgressBar progressBar;

    /**
     * 更新进度框
     *
     * @param context
     */
    public AlertDialog showDialogProgress(final Context context) {
        setNull();
        // Not cancelable, so the user cannot close it while the download runs. Only the download
        // code dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.mydialog).setCancelable(false).create();
        myView = View.inflate(context, R.layout.dialog_update_progress, null);
        progressBar = myView.findViewById(R.id.progressBar);
        txt_progress = myView.findViewById(R.id.txt_progress);
        dialog.setView(myView);
        dialog.show();
        return dialog;
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(final int progress, Context context, Dialog dialog) {
        // Skipped when there is no dialog or no progress views yet. The update is posted to the UI
        // thread, so the download worker can call this, and context must be an Activity.
        if (dialog == null) return;
        if (progressBar != null && txt_progress != null)
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(progress);
                    // For example, 50 shows the label "50%".
                    txt_progress.setText(progress + "%");
                }
            });
    }

    /**
     * 用来设置弹出框的宽度
     *
     * @param dialog
     */
    public void setWindow(Dialog dialog) {
        WindowManager windowManager = AppManager.getAppManager().getCurrentActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog width is 75% of the phone width, so 1080 px becomes (int)(1080*0.75) = 810
        // px.
        lp.width = (int) (AppUtils.getPhoneWidth(Utils.getContext()) * 0.75F);
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * 描述：拿到时间
     */
    public static String getTime() {
        // Day stamp in the default time zone, used in the APK file name.
        String format = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        return format;
    }


    /**
     * Opens the downloaded APK with the package installer. NEW_TASK lets the activity start from
     * any context.
     */
    private void installApk(final Context context, File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
            Uri fileUri = FileProvider.getUriForFile(context, "cn.mc.mc.file_provider", file);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        //判断是否能解析成功
        PackageManager manager = context.getPackageManager();
        // Starts only when some activity resolves the intent, which avoids
        // ActivityNotFoundException. If none resolves, nothing is shown.
        List<ResolveInfo> info = manager.queryIntentActivities(intent, 0);
        if (info.size() > 0) {
            ((Activity) context).startActivity(intent);
        }

    }

    private void destoryTimer() {
    }
}
