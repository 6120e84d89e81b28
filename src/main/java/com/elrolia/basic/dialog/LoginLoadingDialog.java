/*
 * Shows a loading dialog with a line of text and an image that spins while it is shown. The
 * setters return the dialog so calls can be chained. showProgress shows it and starts the rotate
 * animation unless it is already visible or the activity is finishing. closeProgress dismisses it
 * and stops the animation.
 */
package com.elrolia.basic.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;

/**
 * 登陆加载页
 */
public class LoginLoadingDialog extends Dialog {

    private Activity context;
    private TextView tvloadcontent;
    private ImageView ivloadpic;


    /**
     * Any message posted to this handler dismisses the dialog and stops the image animation;
     * exceptions from either call are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                dismiss();
                ivloadpic.clearAnimation();
            } catch (Exception e) {
            }
        }
    };

    public LoginLoadingDialog(Activity context) {
        super(context, R.style.verification_dialog);
        this.context = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_loading, null);
        tvloadcontent = view.findViewById(R.id.tv_load_content);
        ivloadpic = view.findViewById(R.id.iv_load_pic);
        setContentView(view);
    }

    public LoginLoadingDialog loadPic(int resId) {
        ivloadpic.setImageResource(resId);
        return this;
    }

    public LoginLoadingDialog content(String Str) {
        tvloadcontent.setText(Str);
        return this;
    }

    /**
     * Context.getColor(int) exists from API 23, matching the annotation; strId is a color resource
     * id.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public LoginLoadingDialog contentColor(int strId) {
        tvloadcontent.setTextColor(getContext().getColor(strId));
        return this;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public LoginLoadingDialog contentTextSize(float sp) {
        tvloadcontent.setTextSize(sp);
        return this;
    }

    /**
     * 提交需要手动消失
     */
    public void showProgress() {
        // Skips a second show and never shows over a finishing activity.
        if (isShowing() || context.isFinishing()) {
            return;
        }
        show();
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.image_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        // Linear interpolation keeps the rotation at a constant speed.
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            ivloadpic.startAnimation(operatingAnim);
        }
    }

    public void closeProgress() {
        // Returns only when the dialog is hidden and the activity is finishing; in every other
        // case dismiss and clearAnimation run.
        if (!isShowing() && context.isFinishing()) {
            return;
        }
        dismiss();
        ivloadpic.clearAnimation();
    }

}
