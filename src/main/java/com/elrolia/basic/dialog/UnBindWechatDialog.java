/*
 * Builds and shows a confirmation AlertDialog for changing or removing a linked WeChat account or
 * phone number, through one lazily created shared instance. showClearCacheDialog inflates the
 * layout, picks the description from the title, and wires both buttons to call the optional
 * callback first and then dismiss. It sizes the window after show(). myView holds the last
 * inflated view and is cleared before each display, on dismiss and by dismiss().
 */
package com.elrolia.basic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.AppUtils;

/**
 * DialogInterface here is the package's own type that declares the yes and no listeners; the
 * Android interface is written out in full where it is used.
 */
public class UnBindWechatDialog implements DialogInterface {
    public static UnBindWechatDialog instance;
    private View myView;

    /**
     * Created on the first call and reused afterwards; nothing in this class resets instance.
     */
    public static UnBindWechatDialog getInstance() {
        if (instance == null) {
            instance = new UnBindWechatDialog();
        }
        return instance;
    }

    /**
     * 显示更换或删除绑定的确认对话框
     */
    public void showClearCacheDialog(final Context context,String title,String sureStr,final DialogInterface.OnClickYesListener onClickYesListener,final DialogInterface.OnClickNoListener onClickNoListener,Boolean isFinish) {
        setNull();
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.mydialog).setCancelable(true).create();
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                setNull();
            }
        });
        myView = View.inflate(context, R.layout.dialog_unbind_wechat, null);
        TextView tvDescription = (TextView) myView.findViewById(R.id.txt_description);
        TextView tvTitle = (TextView)myView.findViewById(R.id.txt_title);
        TextView tvSure = (TextView)myView.findViewById(R.id.btn_sure);
        tvTitle.setText(title);
        // Any title other than these four keeps the layout's default description.
        if ("更换微信".equals(title)){
            tvDescription.setText(R.string.change_bind_wechat);
        }else if ("更换手机号".equals(title)){
            tvDescription.setText(R.string.change_bind_phone);
        }else if ("删除微信".equals(title)){
            tvDescription.setText(R.string.change_wechat_relate);
        }else if ("删除手机号".equals(title)){
            tvDescription.setText(R.string.change_phone_relate);
        }
        tvSure.setText(sureStr);

        myView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog closes, and a null listener simply closes
                // it.
                if (onClickYesListener != null){
                    onClickYesListener.onClickYes();
                }
                dismiss(context,dialog);
            }
        });

        myView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickNoListener != null){
                    onClickNoListener.onClickNo();
                }
                dismiss(context,dialog);
            }
        });

        dialog.setView(myView);
        dialog.show();
        // Applied after show(): the height wraps content and the width is 85% of the phone width;
        // for example, 720 gives 612.
        initWindow(dialog,context);
    }

    /**
     * 设置弹窗的窗口属性
     */
    public void initWindow(AlertDialog dialog, Context context) {
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (AppUtils.getPhoneWidth(context) * 0.85f);

        params.gravity = Gravity.CENTER;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(params);
    }

    public void setNull() {
        myView = null;
    }

    public void dismiss(final Context context, final Dialog dialog) {
        if (dialog != null)
            dialog.dismiss();
        // Clears the held view even when dialog is null.
        setNull();
    }

}
