/*
 * Shows a centered image-captcha dialog and hands every user action to a VerificationListener. The
 * listener is called without null checks, so it must be non-null. The host loads or reloads the
 * picture with refreshCode(url) and calls clearInput to reset the field; the refresh icon only
 * asks the listener to fetch a new code. Confirm stays unclickable until the field holds text, and
 * then passes the untrimmed text to commitVerification without closing the dialog. Any dismissal,
 * including the cancel button, calls dismissNotif.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

/**
 * 图形验证码的弹框
 */
public class VerificationDialog extends Dialog implements View.OnClickListener {
    private ImageView imgVerification;
    private ImageView refreshVerification;
    private EditText inputVerificationCode;
    private TextView tvCancel;
    private TextView tvConfirm;
    private VerificationListener listener;
    private Activity activity;

    public VerificationDialog(@NonNull Context context, VerificationListener listener) {
        super(context, R.style.verification_dialog);
        // The context is cast to Activity, so any other Context throws ClassCastException.
        activity = ((Activity) context);
        this.listener = listener;
        initView(R.layout.dialog_verification);
    }

    private void initView(int resource) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(resource, null);
        setContentView(view);
        imgVerification = (ImageView) findViewById(R.id.img_verification);
        refreshVerification = (ImageView) findViewById(R.id.refresh_verification);
        inputVerificationCode = (EditText) findViewById(R.id.input_verification_code);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        refreshVerification.setOnClickListener(this);
        // setOnClickListener above makes the view clickable, so this call must come after it for
        // confirm to start disabled.
        tvConfirm.setClickable(false);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                // Runs on every dismissal path, whether cancel button, back key or a host call to
                // dismiss().
                listener.dismissNotif();
            }
        });


        inputVerificationCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any character, a space included, enables confirm.
                if (s.toString().length() > 0) {
                    tvConfirm.setAlpha(1);
                    tvConfirm.setClickable(true);
                } else {
                    tvConfirm.setAlpha(0.5f);
                    tvConfirm.setClickable(false);
                }
            }
        });

    }

    public void clearInput(){
        // Setting empty text also fires the watcher, which disables confirm again.
        inputVerificationCode.setText("");
    }

    @Override
    public void show() {
        super.show();
        initWindow();
    }

    public void initWindow() {
        Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 85% of the phone width; for example, 1080 gives 918 after the int cast.
        // show() reapplies it on every display.
        params.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.85f);
        params.gravity = Gravity.CENTER;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(params);
    }

    public void refreshCode(String url) {
        // Loads through the Activity given to the constructor.
        ImageGlideUtils.defaultLoadImageView(activity, url, imgVerification);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            String verificationCode = inputVerificationCode.getText().toString();
            boolean empty = StringUtils.isEmpty(verificationCode);
            // Backs up the clickable guard by showing a toast, passing this dialog's decor view to
            // ToastUtils.
            if (empty) {
                ToastUtils.showShort(activity.getString(R.string.input_verification), getWindow().getDecorView());
                return;
            }
            // The dialog stays open here; closing it or resetting it with clearInput or
            // refreshCode is left to the listener.
            listener.commitVerification(verificationCode);
        } else if (id == R.id.refresh_verification) {
            listener.refreshVerification();
        }
    }


    public interface VerificationListener {
        void commitVerification(String verificationCode);

        void refreshVerification();

        void dismissNotif();
    }


}
