/*
 * Builds loading dialogs in code. A private builder assembles a vertical panel holding a
 * ProgressBar and a white text line, and the public methods choose the text and whether the dialog
 * is shown at once. closeDialog is the matching dismiss.
 */
package com.elrolia.basic.custome;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrolia.basic.R;

/**
 * Loading dialogs: a spinner with a line of text on a dark rounded panel.
 */
public class WeiboDialogUtils {

    /**
     * Builds and shows a loading dialog.
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = createDialog(context);
        dialog.show();
        return dialog;
    }

    /**
     * Builds a loading dialog for the caller to show.
     */
    public static Dialog createDialog(Context context) {
        return build(context, "加载中...");
    }

    public static Dialog createOrdinaryLoadingDialog(Context context) {
        // The same panel with a different fixed text, shown at once like createLoadingDialog.
        Dialog dialog = build(context, "正在清理...");
        dialog.show();
        return dialog;
    }

    private static Dialog build(Context context, String text) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(40, 40, 40, 40);
        panel.setBackgroundColor(0xCC000000);
        panel.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFFFFFFFF);
        panel.addView(tv);
        Dialog dialog = new Dialog(context, R.style.verification_dialog);
        // Outside taps do not close it, but the back key still can, since setCancelable keeps its
        // default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(panel);
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Null or already dismissed dialogs are ignored, so it can safely be called more than
        // once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
