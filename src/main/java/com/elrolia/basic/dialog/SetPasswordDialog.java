/*
 * Shows a centered dialog that either sets a first password or changes an existing one. The mode
 * is chosen by comparing the title string with "设置密码" or "修改密码". Text watchers on the three fields
 * store each field's current length and call isClickSure, which dims and disables the confirm
 * button until every required length is between 8 and 32. On confirm, getRegisterPwd rechecks the
 * trimmed text, then onClick sends the request on an IO thread and handles the reply on the main
 * thread. A success saves the returned user, posts an event and dismisses the dialog. A countdown
 * timer field is stopped and cleared when the dialog is cancelled.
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
import com.elrolia.basic.bean.request.RequestSetPasswordBean;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.ClearEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SetPasswordDialog extends Dialog implements View.OnClickListener {
    private TextView tvSetPassword;
    private ClearEditText etOldPassword;
    private ClearEditText etNewPassword;
    private ClearEditText etSurePassword;
    private Button btnCancel;
    private Button btnSure;
    private AssociatedPhoneDialog.AssociatedWechatListener listener;
    private String strTitle;

    /**
     * Countdown settings handed to SendCodeTimer by startDownTimer: 60 000 ms in total, one tick
     * every 1 000 ms.
     */
    private final long millisInFuture = 1000 * 60;
    private final long countDownInterval = 1000;
    private SendCodeTimer mSendCodeTimer;
    private Activity activity;
    /**
     * These hold the current lengths, not the text, of the old, new and confirm fields. Each
     * watcher updates its own value, so isClickSure can see all three after any one changes; each
     * starts at 0.
     */
    private int strOldPassWord;
    private int strNewPassword;
    private int strSurePassword;

    public SetPasswordDialog(@NonNull Context context, AssociatedPhoneDialog.AssociatedWechatListener listener, String strTitle) {
        super(context, R.style.verification_dialog);
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException here.
        activity = ((Activity) context);
        this.listener = listener;
        this.strTitle = strTitle;
        // initView reads strTitle for the header and the mode, so the title must be assigned
        // before this call.
        initView(R.layout.dialog_set_user_password);
    }

    private void initView(int resource) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(resource, null);
        setContentView(view);

        tvSetPassword = (TextView)findViewById(R.id.tv_set_password);
        etOldPassword = (ClearEditText)findViewById(R.id.et_old_password);
        etNewPassword = (ClearEditText)findViewById(R.id.et_new_password);
        etSurePassword = (ClearEditText)findViewById(R.id.et_sure_password);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnSure = (Button) view.findViewById(R.id.btn_sure);
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);

        // A cancel, such as the back key, stops the countdown. The cancel button calls dismiss(),
        // which does not run this listener.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                destoryTimer();
            }
        });

        //设置密码的标题
        tvSetPassword.setText(strTitle);
        // In set mode the old-password field and its divider are hidden. Its stored length then
        // stays 0, which is why isClickSure ignores it for this title.
        if ("设置密码".equals(strTitle)){
            etOldPassword.setVisibility(View.GONE);
            findViewById(R.id.view_one).setVisibility(View.GONE);
            etNewPassword.setHint(R.string.input_pwd_of_number_and_letter);
            etSurePassword.setHint(R.string.input_pwd_again);

        }

        etOldPassword.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                strOldPassWord = s.toString().length();

                isClickSure(strOldPassWord, strNewPassword, strSurePassword);
            }
        });

        etNewPassword.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                strNewPassword = s.toString().length();

                isClickSure(strOldPassWord, strNewPassword, strSurePassword);
            }
        });

        etSurePassword.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                strSurePassword = s.toString().length();

                isClickSure(strOldPassWord, strNewPassword, strSurePassword);
            }
        });
    }

    /**
     * Lengths here are of the raw text, before the trim that getRegisterPwd applies, so trailing
     * spaces count. For example, "abc1234 " is 8 long here and enables the button, but is 7 after
     * trimming and fails the later check. For a title matching neither mode the button is left
     * unchanged.
     */
    private void isClickSure(int strOldPassWord, int strNewPassword, int strSurePassword) {
        if ("设置密码".equals(strTitle)){
            // Example: new at 8 and confirm at 33 fails the confirm range, so the button stays at
            // half alpha and unclickable.
            if (strNewPassword >=8 && strNewPassword <= 32 && strSurePassword >=8 && strSurePassword <= 32){
                btnSure.setAlpha(1);
                btnSure.setClickable(true);
            }else{
                btnSure.setAlpha(0.5f);
                btnSure.setClickable(false);
            }
        }else if ("修改密码".equals(strTitle)){
            if (strOldPassWord >= 8 && strOldPassWord <= 32 && strNewPassword >= 8 && strNewPassword <= 32 && strSurePassword >= 8 && strSurePassword <= 32){
                btnSure.setAlpha(1);
                btnSure.setClickable(true);
            }else{
                btnSure.setAlpha(0.5f);
                btnSure.setClickable(false);
            }
        }
    }

    /**
     * Checks the trimmed inputs in this order: old password present when isChange, new and confirm
     * present, new length 8 to 32, new containing a letter and a digit, and new equal to confirm. Only the
     * letter and mismatch failures show a toast; the other failures return false silently. The
     * confirm length is covered by the equality check.
     */
    public boolean getRegisterPwd(boolean isChange) {
        String strOldPassWord = etOldPassword.getText().toString().trim();
        String strNewPassword = etNewPassword.getText().toString().trim();
        String strSurePassword = etSurePassword.getText().toString().trim();
        if (StringUtils.isEmpty(strOldPassWord) && isChange) {
            return false;
        }else if (StringUtils.isEmpty(strNewPassword)){
            return false;
        }else if (StringUtils.isEmpty(strSurePassword)){
            return false;
        }
        else if (strNewPassword.length() < 8 || strNewPassword.length() > 32){
            return false;
        }else if (!(StringUtils.isContainsLetter(strNewPassword) && strNewPassword.matches(".*\\d.*"))){
            ToastUtils.showShort(R.string.pwd_must_letter_and_number);
            return false;
        }else if (!strNewPassword.equals(strSurePassword)){
            ToastUtils.showShort(R.string.pwd_not_like_pwd);
            return false;
        }else {
            return true;
        }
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
        // The width is 85% of AppUtils.getPhoneWidth, truncated by the int cast; for example, 1080
        // gives 918. Because show() calls this after super.show(), the size is reapplied on every
        // display.
        params.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.85f);
        params.gravity = Gravity.CENTER;
        // ADJUST_PAN shifts the window for the keyboard instead of resizing it, and STATE_HIDDEN
        // keeps the keyboard closed when the dialog opens.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_sure) {
            //点击确定后的操作
            if ("设置密码".equals(strTitle)) {
                // Set mode skips the old-password check (isChange false) and sends an empty old
                // password in the request body.
                if (getRegisterPwd(false)) {
                    // The progress indicator belongs to the Activity that AppManager reports as
                    // current. onComplete or onError closes it.
                    AppManager.getAppManager().getCurrentActivity().showDialog();
                    HttpManager.getUserHttpApi(getContext())
                            .create(BasicApi.class)
                            .passwordSet(new RequestSetPasswordBean("",etNewPassword.getText().toString().trim(),etSurePassword.getText().toString().trim()).toJson())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BaseResultBean<UserBean>>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    // Unbounded demand, so the response is delivered without any
                                    // further request calls.
                                    s.request(Long.MAX_VALUE);
                                }

                                @Override
                                public void onNext(BaseResultBean<UserBean> resultBean) {
                                    // A failed result keeps the dialog open with the server
                                    // message so the user can retry. The progress indicator is
                                    // closed by onComplete, not in this method.
                                    if (resultBean.isSuccess()) {
                                        //保存更新的用户信息
                                        UserInfo.getInstance().saveUserInfo(resultBean.getData());
                                        //通知用户信息已更新
                                        EventBus.getDefault().post(new RxEvent.bindPhone());
                                        dismiss();
                                    } else {
                                        ToastUtils.showShort(resultBean.message);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // An error ends the stream without onComplete, so the progress
                                    // indicator must be closed here as well.
                                    AppManager.getAppManager().getCurrentActivity().closeDialog();
                                    ToastUtils.showShort("网络异常，请稍后重试");
                                }

                                @Override
                                public void onComplete() {
                                    AppManager.getAppManager().getCurrentActivity().closeDialog();
                                }
                            });
                }
            } else if ("修改密码".equals(strTitle)) {
                //修改密码
                if (getRegisterPwd(true)) {
                    //标题是修改密码
                    AppManager.getAppManager().getCurrentActivity().showDialog();
                    // Change mode sends all three trimmed values; otherwise the handling matches
                    // the set-password branch above.
                    HttpManager.getUserHttpApi(getContext())
                            .create(BasicApi.class)
                            .modifyPasswordSet(new RequestSetPasswordBean(etOldPassword.getText().toString().trim() ,etNewPassword.getText().toString().trim(), etSurePassword.getText().toString().trim()).toJson())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BaseResultBean<UserBean>>() {
                                @Override
                                public void onSubscribe(Subscription s) {
                                    s.request(Long.MAX_VALUE);
                                }

                                @Override
                                public void onNext(BaseResultBean<UserBean> resultBean) {
                                    if (resultBean.isSuccess()) {
                                        //保存更新的用户信息
                                        UserInfo.getInstance().saveUserInfo(resultBean.getData());
                                        //通知用户信息已更新
                                        EventBus.getDefault().post(new RxEvent.bindPhone());
                                        dismiss();
                                    } else {
                                        ToastUtils.showShort(resultBean.message);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    AppManager.getAppManager().getCurrentActivity().closeDialog();
                                    ToastUtils.showShort("网络异常，请稍后重试");
                                }

                                @Override
                                public void onComplete() {
                                    AppManager.getAppManager().getCurrentActivity().closeDialog();
                                }
                            });
                }

            }
        }
    }

    /**
     * Request body with mobile, code and type; the constructor takes code before mobile. As a
     * non-static inner class it can only be created through a SetPasswordDialog instance.
     */
    public class BindWechat extends BaseRequstBean {
        public String mobile;
        public String code;
        public String type;

        public BindWechat(String code, String mobile, String type) {
            this.mobile = mobile;
            this.code = code;
            this.type = type;
        }
    }

    /**
     * Stops and drops any running timer first, so only one countdown drives the view, then starts
     * a new one bound to the given TextView.
     */
    private void startDownTimer(TextView sendcode){
        if (mSendCodeTimer != null){
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        mSendCodeTimer = new SendCodeTimer(millisInFuture,countDownInterval);
        mSendCodeTimer.setView(sendcode);
        mSendCodeTimer.start();
    }

    /**
     * The null check makes repeated cancels harmless, and clearing the field lets startDownTimer
     * create a fresh timer.
     */
    private void destoryTimer(){
        if (mSendCodeTimer != null){
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }
}
