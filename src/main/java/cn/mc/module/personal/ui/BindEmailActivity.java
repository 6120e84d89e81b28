/*
 * Screen that either links an email address to the user's profile or removes the link, depending
 * on whether the passed-in user info already holds an address. Tapping the send-code label asks
 * the view model for a verification code for a valid address. On success it shows a custom toast
 * and starts a 120-second countdown on that label. The countdown's start time is kept in
 * PersonalApp.countDownTime, so onResume can restore the remaining time after onPause has stopped
 * the timer. When a bind or unbind succeeds, the stored user info is updated and saved, a
 * RefreshBindStatusBean event is posted and the screen closes.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mc.module.personal.Mananger.UserInfoMananger;
import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.requestBean.RefreshBindStatusBean;
import cn.mc.module.personal.beans.requestBean.RequestBindEmailDataBean;
import cn.mc.module.personal.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.personal.viewmodel.BindEmailViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.utils.CountDownTimer;
import com.elrolia.basic.utils.RegexUtils;
import com.elrolia.basic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 邮箱
 */
public class BindEmailActivity extends BaseAacActivity<BindEmailViewModel> implements View.OnClickListener {
    Button btn_bind_email;
    LinearLayout ll_unbind_email;
    EditText edt_email, edt_code;
    TextView txt_sendCode, txt_title;
    /**
     * Full countdown length in milliseconds; onResume subtracts the elapsed time from it to find
     * what is left.
     */
    private final long millisInFuture=120000;//120s
    private final long countDownInterval=1000;
    private SendCodeTimer mSendCodeTimer;
    /**
     * Marker value for startDownTimer: passing it starts a fresh full countdown and records its
     * start time, while any other value is taken as a remaining time to resume.
     */
    private final long REMAININGTIME = 0;
    private UserInfoBean mUserInfoBean;
    private String email;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindemail;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // May be null when the extra was not passed; initData guards against that, and
        // changeEmailBind replaces it with an empty bean.
        mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        setTitle("关联邮箱");
        initUI();
        initData();
        initListener();
        addObserver();
    }

    private void addObserver() {
        // 绑定邮箱
        mViewmodel.bindEmailRxLiveData.observeData(this, new Observer<BaseDataBean>() {
            @Override
            public void onChanged(@Nullable BaseDataBean baseDataBean) {
                // email holds the address last read by the send-code click or by bindEmail, so the
                // saved profile gets that value rather than the field's current text.
                mUserInfoBean.data.setEmailAddr(email);
                UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);
                EventBus.getDefault().post(new RefreshBindStatusBean());
                finish();
            }
        });

        // 获取邮箱验证码
        mViewmodel.sendEmailCodeRxLiveData.observeData(this, new Observer<BaseDataBean>() {
            @Override
            public void onChanged(@Nullable BaseDataBean baseDataBean) {
                View layout = LayoutInflater.from(BindEmailActivity.this).inflate(R.layout.toast_sendcode,null);
                TextView txt_email = layout.findViewById(R.id.txt_email);
                txt_email.setText(String.format(getString(R.string.toast_sendcode_success),email));
                Toast toast = new Toast(BindEmailActivity.this);
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
                // Passing REMAININGTIME selects a fresh 120 s countdown and stamps
                // PersonalApp.countDownTime with the current time.
                startDownTimer(txt_sendCode, BindEmailActivity.this, REMAININGTIME);
                edt_code.requestFocus();
            }
        });

        // 解绑
        mViewmodel.unBindEmailRxLiveData.observeData(this, new Observer<BaseDataBean>() {
            @Override
            public void onChanged(@Nullable BaseDataBean baseDataBean) {
                // An empty address makes changeEmailBind take the bind path the next time the
                // button is pressed.
                mUserInfoBean.data.setEmailAddr("");
                UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);
                EventBus.getDefault().post(new RefreshBindStatusBean());
                finish();
            }
        });
    }

    private void initUI() {
        btn_bind_email = findViewById(R.id.btn_bind_email);
        ll_unbind_email = findViewById(R.id.ll_unbind_email);
        edt_email = findViewById(R.id.edt_email);
        edt_code = findViewById(R.id.edt_code);
        txt_sendCode = findViewById(R.id.txt_sendCode);
    }

    private void initData() {
        // An existing address hides the input block and turns the button into the unlink action;
        // otherwise the inputs are shown so an address can be added.
        if(mUserInfoBean!=null&&!TextUtils.isEmpty(mUserInfoBean.data.getEmailAddr())){
            ll_unbind_email.setVisibility(View.GONE);
            btn_bind_email.setText("取消关联");
        }else {
            ll_unbind_email.setVisibility(View.VISIBLE);
            btn_bind_email.setText("立即添加");
        }
    }

    private void initListener() {
        btn_bind_email.setOnClickListener(this);
        btn_bind_email.setOnClickListener(this);
        edt_email.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty email brightens the send-code label, and the bind button becomes
                // clickable only if a code is also typed; clearing the email disables the button
                // and dims the label.
                if(s.toString().trim().length()>0){
                    txt_sendCode.setTextColor(ContextCompat.getColor(BindEmailActivity.this,R.color.color_ff8000));
                    if(edt_code.getEditableText().toString().trim().length()>0){
                        btn_bind_email.setClickable(true);
                    }
                }else {
                    btn_bind_email.setClickable(false);
                    txt_sendCode.setTextColor(ContextCompat.getColor(BindEmailActivity.this,R.color.color_66ff8000));
                }
            }
        });

        //获取验证码
        txt_sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email = edt_email.getEditableText().toString().trim();
                // An invalid address is ignored here: no request is sent and no message is shown.
                if(RegexUtils.isEmail(email)){
                    RequestSendCodeBean requestSendCodeBean = new RequestSendCodeBean();
                    requestSendCodeBean.setEmail(email);
                    mViewmodel.getSendEmailCodeData(requestSendCodeBean.toJson());
                }
            }
        });

        edt_code.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the code field is checked, so typing a code while the email is still empty
                // also makes the button clickable.
                if(s.toString().length()>0){
                    btn_bind_email.setClickable(true);
                }else {
                    btn_bind_email.setClickable(false);
                }
            }
        });
    }

    /**
     * Any running timer is stopped first so that two countdowns never write to the same label.
     */
    private void startDownTimer(TextView view, Context context, long time) {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        if (time != REMAININGTIME) {
            mSendCodeTimer = new SendCodeTimer(time, countDownInterval);
        } else {
            mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
            PersonalApp.countDownTime = System.currentTimeMillis();
        }
        mSendCodeTimer.setView(view, context);
        mSendCodeTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PersonalApp.countDownTime != 0) {
            // Example: if the screen resumes 45000 ms after the countdown began, remaining is
            // 120000 - 45000 = 75000, so a 75 s timer restarts.
            long remaining = millisInFuture - (System.currentTimeMillis() - PersonalApp.countDownTime);
            if (remaining > 0) {
                startDownTimer(txt_sendCode, this, remaining);
            } else {
                // The countdown ran out while paused, so the stored start time is cleared and the
                // label is reset to its clickable orange state.
                PersonalApp.countDownTime = 0;
                txt_sendCode.setClickable(true);
                txt_sendCode.setText(R.string.send_code);
                txt_sendCode.setTextColor(ContextCompat.getColor(this, R.color.color_ff8000));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is dropped while the screen is not visible; onResume rebuilds it from the
        // stored start time.
        destoryTimer();
    }

    private void destoryTimer() {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }

    }

    /**
     * Countdown that disables the label and shows the seconds left on each tick, then restores the
     * label when it finishes.
     */
    class SendCodeTimer extends CountDownTimer {
        private TextView txt_time;
        private Context context;
        private String mWaitingChar;

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setView(TextView view, Context context) {
            txt_time = view;
            this.context = context;
            // The loaded string is a format with one integer placeholder, which onTick fills with
            // the whole seconds left.
            mWaitingChar = context.getString(R.string.send_code_again);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            txt_time.setClickable(false);
            txt_time.setTextColor(context.getResources().getColor(R.color.color_999999));
            // Integer division truncates, so 75400 ms is shown as 75.
            int second = (int) (millisUntilFinished / 1000);
            txt_time.setText(String.format(mWaitingChar, second));
        }

        /**
         * Clearing the stored start time makes the next onResume skip restoring a countdown.
         */
        @Override
        public void onFinish() {
            //倒计时结束，用户可以响应点击事件，并且字体颜色变为橙色
            PersonalApp.countDownTime = 0;
            txt_time.setClickable(true);
            txt_time.setText(R.string.send_code);
            txt_time.setTextColor(context.getResources().getColor(R.color.color_ff8000));
        }
    }

    public static void startActivity(Context context, UserInfoBean userInfoBean) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfoBean", userInfoBean);
            // The class is looked up by name; if that fails, the exception is only printed and no
            // screen is opened.
            Class claz = Class.forName("cn.mc.module.personal.ui.BindEmailActivity");
            if (claz != null) {
                Intent intent = new Intent(context, claz);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the bind button is routed here; the send-code label has its own listener.
        if (i == R.id.btn_bind_email) {
            changeEmailBind();
        }
    }

    private void changeEmailBind() {
        // A missing bean is replaced with a fresh one before its data is read.
        if (mUserInfoBean == null) {
            mUserInfoBean = new UserInfoBean();
        }
        //如果没绑定
        if (TextUtils.isEmpty(mUserInfoBean.data.getEmailAddr())) {
            bindEmail();
        } else {
            unBindEmail();
        }
    }

    private void bindEmail() {
        // Checks run in order: an empty field shows email_check_null, a malformed address shows
        // email_wrong, and only then is the typed code sent.
        if(TextUtils.isEmpty(edt_email.getEditableText().toString().trim())) {
            ToastUtils.showShort(R.string.email_check_null);
            return;
        }
        email = edt_email.getEditableText().toString().trim();
        if(!RegexUtils.isEmail(email)){
            ToastUtils.showShort(R.string.email_wrong);
            return;
        }
        RequestBindEmailDataBean requestBindEmailDataBean = new RequestBindEmailDataBean();
        requestBindEmailDataBean.setCode(edt_code.getEditableText().toString().trim());
        mViewmodel.getBindEmailData(requestBindEmailDataBean.toJson());
    }

    private void unBindEmail() {
        // Takes no input from the fields; the result arrives through unBindEmailRxLiveData.
        mViewmodel.getUnBindEmailData();
    }
}
