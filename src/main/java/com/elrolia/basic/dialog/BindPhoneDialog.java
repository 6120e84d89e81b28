/*
 * Shows a dialog that links a phone number to the current user through an SMS code. Typing in the
 * two fields updates length counters. Those counters enable the code link when the phone has 11
 * characters, and the confirm button when the phone has 11 and the code has 6. Tapping the code
 * link posts a send-code request and, on success, starts a 60-second countdown on that link.
 * Tapping confirm posts phone and code; on success it stores the returned user, posts two EventBus
 * events and closes. The countdown timer is stopped on cancel, on the cancel button and on a
 * successful bind.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.BasicApi;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.request.RequestSendPhoneBean;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 绑定手机号
 */
public class BindPhoneDialog extends Dialog implements View.OnClickListener {
    /**
     * 绑定手机号
     */
    private EditText edtPhone;
    /**
     * 验证码
     */
    private EditText edtCode;
    /**
     * 标题
     */
    private TextView tvTitle;
    /**
     * 验证码操作
     */
    private TextView tvCode;
    /**
     * 取消
     */
    private Button btnCancel;
    /**
     * 确认绑定
     */
    private Button btnBindPhone;

    private Activity activity;

    /**
     * The countdown runs 60 000 ms with a tick every 1000 ms, so the code link steps through 60
     * one-second ticks after a successful send.
     */
    private final long millisInFuture = 60 * 1000;
    private final long countDownInterval = 1000;

    /**
     * At most one timer exists at a time: startDownTimer stops the old one before replacing it,
     * and destoryTimer nulls it after stopping.
     */
    private SendCodeTimer mSendCodeTimer;

    private String strTitle;
    /**
     * Despite the names, strPhone and strCode hold the current text lengths of the two fields,
     * kept so that each watcher can re-check both counts together.
     */
    private int strPhone;
    private int strCode;

    private AssociatedPhoneDialog.AssociatedWechatListener listener;

    public BindPhoneDialog(@NonNull Context context, AssociatedPhoneDialog.AssociatedWechatListener listener, String strTitle) {
        super(context, R.style.verification_dialog);
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        this.listener = listener;
        this.strTitle = strTitle;
        initView(R.layout.dialog_bind_user_phone);
    }

    private void initView(int layoutRes) {
        View rootView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        setContentView(rootView);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvTitle = findViewById(R.id.tv_title);
        tvCode = findViewById(R.id.tv_code);
        btnCancel = rootView.findViewById(R.id.btn_cancel);
        btnBindPhone = rootView.findViewById(R.id.btn_bind_phone);
        btnCancel.setOnClickListener(this);
        btnBindPhone.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        // Cancelling, for example with the back key, stops the countdown. dismiss() alone does not
        // fire this listener, which is why the cancel button and the success path call
        // destoryTimer themselves.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                BindPhoneDialog.this.destoryTimer();
            }
        });
        tvTitle.setText(strTitle);

        // Only these three exact titles change the phone hint and the confirm text; any other
        // title keeps whatever the layout defines.
        if ("更换手机号".equals(strTitle)) {
            edtPhone.setHint("输入新手机号");
            btnBindPhone.setText("立即关联");
        } else if ("绑定手机号".equals(strTitle)) {
            edtPhone.setHint("手机号");
            btnBindPhone.setText("立即关联");
        } else if ("添加接收提醒的手机号".equals(strTitle)) {
            edtPhone.setHint("手机号");
            btnBindPhone.setText("立即添加");
        }

        edtPhone.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Stores the length, not the text. For example, 11 characters enables the code
                // link, while 10 or 12 dims it to half alpha and makes it unclickable.
                strPhone = s.toString().length();
                isBinPhone(strPhone, strCode);
                if (strPhone == 11) {
                    tvCode.setAlpha(1.0f);
                    tvCode.setClickable(true);
                } else {
                    tvCode.setAlpha( (float) 0.5);
                    tvCode.setClickable(false);
                }
            }
        });

        edtCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                strCode = s.toString().length();
                // Re-checks using the latest phone length kept by the other watcher.
                isBinPhone(strPhone, strCode);
            }
        });
    }

    /**
     * Enables confirm only when the phone length is exactly 11 and the code length exactly 6. For
     * example, 11 and 5 leaves it dimmed, and typing a sixth code character enables it. Raw text
     * is counted, so spaces count too.
     */
    private void isBinPhone(int mPhone, int mCode) {
        if (mPhone == 11 && mCode == 6) {
            btnBindPhone.setAlpha(1.0f);
            btnBindPhone.setClickable(true);
        } else {
            btnBindPhone.setAlpha( (float) 0.5);
            btnBindPhone.setClickable(false);
        }
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are reapplied on every show. The width is 85% of the screen width
        // (1080 px gives 918), the height wraps content and the dialog is centered. Pan mode
        // shifts the dialog instead of resizing it when the keyboard opens, and the keyboard
        // starts hidden.
        initWindow();
    }

    public void initWindow(){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) (AppUtils.getPhoneWidth(getContext())  * 0.85f);
        lp.gravity = Gravity.CENTER;
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            // Stops the countdown before dismissing, since dismiss does not trigger the cancel
            // listener.
            destoryTimer();
            dismiss();
        } else if (i == R.id.btn_bind_phone) {
            // check only rejects blank fields; the 11/6 length rule is enforced through the
            // button's clickability.
            if (!check()) {
                return;
            }
            ToastUtils.showLoading("请稍后");

            // The request runs on the io scheduler and its callbacks arrive on the main thread, so
            // they can touch views and show toasts. The arguments go as code, phone and an empty
            // third value.
            HttpManager.getUserHttpApi(getContext())
                    .create(BasicApi.class)
                    .mobileBySmsSet(new RequestSendPhoneBean(
                            edtCode.getText().toString(),
                            edtPhone.getText().toString(),
                            "").toJson())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResultBean<UserBean>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            // Reactive Streams delivers nothing until demand is requested, so all
                            // items are requested up front.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(BaseResultBean<UserBean> resultBean) {
                            ToastUtils.closeLoading();
                            if (resultBean.isSuccess()) {
                                // Saves the returned user first, then posts the login and bind
                                // events, stops any countdown and closes the dialog.
                                UserInfo.getInstance().saveUserInfo(resultBean.getData());
                                EventBus.getDefault().post(new RxEvent.LoginSuccess());
                                EventBus.getDefault().post(new RxEvent.bindPhone());
                                destoryTimer();
                                dismiss();
                            } else {
                                // On failure the dialog stays open and shows the server's message
                                // anchored to the dialog's own decor view.
                                ToastUtils.showShort(resultBean.message,getWindow().getDecorView());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.closeLoading();
                            ToastUtils.showShort("网络异常，请稍后重试",getWindow().getDecorView());
                        }

                        @Override
                        public void onComplete() {
                            // Runs only after a normal completion, never after onError, per the
                            // Reactive Streams contract; it asks the current activity to close its
                            // dialog.
                            AppManager.getAppManager().getCurrentActivity().closeDialog();
                        }
                    });
        } else if (i == R.id.tv_code) {
            // Returns on a blank phone, although the link is normally clickable only when the
            // phone has 11 characters.
            if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) return;
            ToastUtils.showLoading("正在获取验证码...");
            // Requests a code with an empty code value, the phone, and 5 as the third value.
            HttpManager.getUserHttpApi(getContext())
                    .create(BasicApi.class)
                    .sendPhoneCodeSet(new RequestSendPhoneBean(
                            "",
                            edtPhone.getText().toString(),
                            "5").toJson())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResultBean<Object>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(BaseResultBean<Object> resultBean) {
                            ToastUtils.closeLoading();
                            if (resultBean.isSuccess()) {
                                // The countdown starts only after the server reports success, so a
                                // failed send leaves the link free for another try.
                                startDownTimer(tvCode);
                                ToastUtils.showShort("验证码发送成功",getWindow().getDecorView());
                            } else {
                                ToastUtils.showShort(resultBean.message,getWindow().getDecorView());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.closeLoading();
                            ToastUtils.showShort("网络异常，请稍后重试",getWindow().getDecorView());
                        }

                        @Override
                        public void onComplete() {
                            AppManager.getAppManager().getCurrentActivity().closeDialog();
                        }
                    });
        }
    }

    /**
     * Returns false if either field is blank after trimming; it does not check lengths or digits.
     */
    public boolean check() {
        if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) return false;
        if (StringUtils.isEmpty(edtCode.getText().toString().trim())) return false;
        return true;
    }

    private void startDownTimer(TextView tv) {
        // Stops any running timer first so that two countdowns never write to the same view.
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
        mSendCodeTimer.setView(tv);
        mSendCodeTimer.start();
    }

    /**
     * Does nothing when no timer is running, so the cancel paths and the success path can each
     * call it.
     */
    private void destoryTimer() {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }
}
