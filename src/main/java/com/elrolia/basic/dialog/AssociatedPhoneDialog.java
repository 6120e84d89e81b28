/*
 * Dialog that links a mobile number to the current user with a verification code. Watchers on the
 * phone and code fields switch the "get code" label and the bind button between a dimmed,
 * unclickable look and an active one. Tapping the label requests a code for the typed number; on
 * success it starts a 60-second SendCodeTimer on that label. Tapping bind sends the code and
 * mobile, stores the returned user in UserInfo, dismisses the dialog and posts
 * RxEvent.LoginSuccess. Cancelling the dialog stops any running timer.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.BasicApi;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AssociatedPhoneDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private TextView txtWechatDescriptionOne;
    private ImageView imgPublicSingal;
    private TextView txtWechatDescriptionTwo;
    private EditText edtPhone;
    private EditText edtCode;
    private Button btnCancel;
    private Button btnBindPhone;
    private AssociatedWechatListener listener;

    public AssociatedPhoneDialog(@NonNull Context context, AssociatedWechatListener listener) {
        super(context, R.style.verification_dialog);
        // The cast requires the Context to be an Activity; any other Context throws
        // ClassCastException here. The activity is later used for color resources and image
        // loading.
        activity = (Activity) context;
        this.listener = listener;
        // Runs in the constructor, so every view and listener exists before show() is called.
        initView(R.layout.dialog_bind_phone);
    }

    private EditText inputVerificationCode;
    private ImageView imgVerification;
    private ImageView refreshVerification;
    private TextView tvConfirm;
    private TextView tvCancel;
    private TextView tvCode;

    private void initView(int layoutID) {
        View view = LayoutInflater.from(getContext()).inflate(layoutID, null);
        setContentView(view);
        // Dialog.findViewById works here because setContentView has just installed the inflated
        // view.
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvCode = findViewById(R.id.tv_code);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnBindPhone = view.findViewById(R.id.btn_bind_phone);
        btnCancel.setOnClickListener(this);
        btnBindPhone.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        edtPhone.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The label becomes active only at exactly 11 trimmed characters. For example,
                // "13800000000" enables it, while 10 or 12 characters dim it again.
                if (s.toString().trim().length() == 11) {
                    tvCode.setTextColor(activity.getResources().getColor(R.color.color_666666));

                    tvCode.setBackgroundResource(R.drawable.shape_board_cccccc);
                    tvCode.setClickable(true);
                    // The bind button also needs more than 3 code characters, i.e. at least 4.
                    // This check reads the code field's current text, so editing the phone also
                    // updates the button.
                    if (edtCode.getText().toString().length() > 3) {
                        btnBindPhone.setClickable(true);

                        btnBindPhone.setTextColor(activity.getResources().getColor(R.color.color_FF8000));
                    } else {
                        btnBindPhone.setTextColor(activity.getResources().getColor(R.color.color_80FF8000));
                        btnBindPhone.setClickable(false);
                    }

                } else {

                    // Any phone length other than 11 disables both the label and the bind button,
                    // whatever the code field holds.
                    btnBindPhone.setTextColor(activity.getResources().getColor(R.color.color_80FF8000));
                    tvCode.setTextColor(activity.getResources().getColor(R.color.color_80666666));
                    tvCode.setBackgroundResource(R.drawable.shape_board_80cccccc);
                    tvCode.setClickable(false);
                    btnBindPhone.setClickable(false);
                }
            }
        });
        edtCode.addTextChangedListener(new BaseTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same rule as the phone watcher from the code side. Bind is clickable
                // only with an 11-character phone and a code of 4 or more trimmed characters.
                if (edtPhone.getText().toString().trim().length() == 11 && s.toString().trim().length() > 3) {
                    btnBindPhone.setTextColor(activity.getResources().getColor(R.color.color_FF8000));
                    btnBindPhone.setClickable(true);
                } else {
                    btnBindPhone.setTextColor(activity.getResources().getColor(R.color.color_80FF8000));
                    btnBindPhone.setClickable(false);
                }
            }
        });

        // A cancel listener runs when the dialog is cancelled, for example by the back key. It
        // stops the countdown so the timer does not keep updating the label.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                destoryTimer();
            }
        });
    }

    /**
     * Clears only the code field; the phone number is kept.
     */
    public void clearInput() {
        edtCode.setText("");
    }

    @Override
    public void show() {
        super.show();
        // The window layout is applied after super.show(), so the size and gravity set in
        // initWindow are in place for the visible dialog.
        initWindow();
    }

    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int phoneWidth;
        phoneWidth = AppUtils.getPhoneWidth(getContext());
        // The width is 80% of the screen width. For example, a 1080-pixel-wide screen gives
        // (int)(0.8f * 1080) = 864.
        params.width = (int) (0.8f * phoneWidth);
        params.gravity = Gravity.CENTER;
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing it. STATE_HIDDEN
        // keeps the keyboard closed when the dialog first appears.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(params);
    }

    //刷新验证码
    public void refreshCode(String code) {
        ImageGlideUtils.defaultLoadImageView(activity, code, imgVerification);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_bind_phone) {
            // check() only rejects empty fields and shows no message. The length rules are
            // enforced by the watchers through setClickable.
            if (!check()) {
                return;
            }
            ToastUtils.showLoading("添加中,请稍后");
            // The request is built on the main thread. subscribeOn(io) runs the call in the
            // background, and observeOn(mainThread) brings results back so the callbacks can touch
            // views.
            HttpManager.getUserHttpApi(getContext()).create(BasicApi.class).bindPhone(new BindWechat(edtCode.getText().toString(), edtPhone.getText().toString(), "").toJson())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResultBean<UserBean>>() {
                        @Override
                        public void onSubscribe(Subscription subscription) {
                            // A Reactive Streams subscriber receives nothing until it requests
                            // items; Long.MAX_VALUE asks for everything the call emits.
                            subscription.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(BaseResultBean<UserBean> userBeanBaseResultBean) {
                            ToastUtils.closeLoading();
                            if (userBeanBaseResultBean.isSuccess()) {
                                // The user is saved before LoginSuccess is posted, so handlers
                                // that read UserInfo when the event arrives see the newly bound
                                // data.
                                UserInfo.getInstance().saveUserInfo(userBeanBaseResultBean.getData());
                                dismiss();
                                EventBus.getDefault().post(new RxEvent.LoginSuccess());
                                ToastUtils.showShort("添加手机号成功", getWindow().getDecorView());
                            } else {
                                // On a failed result, the server's message is shown and the dialog
                                // stays open so the user can correct the input.
                                ToastUtils.showShort(userBeanBaseResultBean.message, getWindow().getDecorView());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.closeLoading();
                            ToastUtils.showShort("网络异常，请稍后重试",getWindow().getDecorView());
                        }

                        @Override
                        public void onComplete() {
                            // Runs after the response has been delivered. It calls closeDialog on
                            // the activity that AppManager reports as current.
                            AppManager.getAppManager().getCurrentActivity().closeDialog();
                        }
                    });
        } else if (id == R.id.tv_code) {
            // Only checks that the phone is not empty. In practice the label can only be tapped
            // once the watcher has seen 11 characters.
            if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
                ToastUtils.showShort("请输入手机号", getWindow().getDecorView());
                return;
            }
            ToastUtils.showLoading("正在获取验证码...");
            // The code request sends an empty code and type "6" together with the typed mobile.
            HttpManager.getUserHttpApi(getContext()).create(BasicApi.class).sendPhoneCodeSet(new BindWechat("", edtPhone.getText().toString(), "6").toJson())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResultBean<Object>>() {
                        @Override
                        public void onSubscribe(Subscription subscription) {
                            subscription.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(BaseResultBean<Object> objectBaseResultBean) {
                            ToastUtils.closeLoading();
                            if (objectBaseResultBean.isSuccess()) {
                                // The countdown starts only when the server reports success, so a
                                // failed send leaves the label ready to tap again.
                                startDownTimer(tvCode);
                                ToastUtils.showShort("验证码发送成功");
                            } else {
                                ToastUtils.showShort(objectBaseResultBean.message, getWindow().getDecorView());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.closeLoading();
                            ToastUtils.showShort("网络异常，请稍后重试",getWindow().getDecorView());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Returns false if either trimmed field is empty; for example, a code of "   " fails.
     */
    public boolean check() {
        if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
            return false;
        }
        if (StringUtils.isEmpty(edtCode.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    /**
     * Request body serialized with toJson from BaseRequstBean. As a non-static inner class, each
     * instance keeps a reference to the dialog.
     */
    public class BindWechat extends BaseRequstBean {
        public BindWechat(String mCode, String mMobile, String type) {
            code = mCode;
            mobile = mMobile;
            this.type = type;
        }

        public String code;

        public String mobile;
        public String type;
    }


    public interface AssociatedWechatListener {
        void commitVerification(String code);
    }

    /**
     * 60000 ms at a 1000 ms interval gives 60 ticks for the countdown on the label.
     */
    private final long millisInFuture = 60000;
    private final long countDownInterval = 1000;
    private SendCodeTimer mSendCodeTimer;

    /**
     * Disables and dims the label before the timer starts, so it cannot be tapped during the
     * countdown. Any earlier timer is stopped first, so two timers never drive the same label.
     */
    private void startDownTimer(TextView tvGetCode) {
        tvCode.setTextColor(activity.getResources().getColor(R.color.color_80666666));
        tvCode.setBackgroundResource(R.drawable.shape_board_80cccccc);
        tvCode.setFocusable(false);
        tvCode.setEnabled(false);
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
        mSendCodeTimer.setView(tvGetCode);
        mSendCodeTimer.start();
    }

    /**
     * Nulling the field after stop lets a later startDownTimer create a fresh timer without
     * stopping this one again.
     */
    private void destoryTimer() {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }
}
