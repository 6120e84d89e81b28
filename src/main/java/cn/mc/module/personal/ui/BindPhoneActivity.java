/*
 * Screen for linking a phone number with a verification code. It reads the phone and code fields,
 * validates them in getloginInfo and sends JSON requests through the view model while a loading
 * dialog is shown. The same validation runs silently on every text change to enable or disable the
 * bind button. A successful code request starts a 60-second countdown on the send button, and a
 * successful bind saves the returned user to UserInfo and closes the screen. Each result's message
 * is toasted whether or not the request succeeded.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.requestBean.RequestBindPhoneBean;
import cn.mc.module.personal.beans.requestBean.RequestSendPhoneBean;
import cn.mc.module.personal.utils.SendCodeTimer;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.dialog.LoginLoadingDialog;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.ClearEditText;

import java.util.Map;
import java.util.TreeMap;

public class BindPhoneActivity extends BaseAacActivity<BindPhoneViewModel> implements View.OnClickListener {
    //按钮
    private TextView tvBack;
    private Button btnSendCode;
    private Button goBind;
    //工具栏
    private RelativeLayout toolbar;
    //登录方式
    private ClearEditText edtPhoneNumber;
    private ClearEditText edtVerificationCode;
    /**
     * Shared map that every getloginInfo call fills and returns; entries stay from one call to the
     * next.
     */
    TreeMap<String, String> userMap = new TreeMap<>();
    LoginLoadingDialog loginLoadingDialog;
    private SendCodeTimer mSendCodeTimer;
    private final long millisInFuture = 120000;//120s
    private final long countDownInterval = 1000;
    private final long REMAININGTIME = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        initUI();
        initListener();
        initData();
        addObserver();
    }

    private void addObserver() {
        //绑定手机
        mViewmodel.mUserInfoBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> baseResultBean) {
                // The dialog is closed before the result is checked, so it also goes away on
                // failure.
                hideLoding();
                ToastUtils.showShort(baseResultBean.getMessage());
                if (baseResultBean.isSuccess()) {
                    // The returned user is stored before the screen closes.
                    UserInfo.getInstance().saveUserInfo(baseResultBean.getData());
                    finishActivity();
                }
            }
        });
        //发送验证码
        mViewmodel.mObjectRxLiveData.observeData(this, new Observer<BaseResultBean<Object>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<Object> baseResultBean) {
                hideLoding();
                ToastUtils.showShort(baseResultBean.getMessage());
                if (baseResultBean.isSuccess()) {
                    // 60000 is not REMAININGTIME, so startDownTimer runs a 60 s timer directly and
                    // does not stamp PersonalApp.countDownTime.
                    startDownTimer(btnSendCode, 60000L);
                }
            }
        });
    }

    private void initUI() {
        toolbar = findViewById(R.id.toolbar);
        tvBack = findViewById(R.id.tv_back);
        edtPhoneNumber = findViewById(R.id.edt_phoneNumber);
        btnSendCode = findViewById(R.id.btn_sendCode);
        edtVerificationCode = findViewById(R.id.edt_verification_code);
        goBind = findViewById(R.id.go_bind);
    }

    private void initListener() {
        tvBack.setOnClickListener(this);
        goBind.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);
        edtPhoneNumber.addTextChangedListener(new MyTextWatcher());
        edtVerificationCode.addTextChangedListener(new MyTextWatcher());
    }

    private void initData() {
    }

    public void bindPhone() {
        // Requires both the phone and the code, with toasts; null means a message was already
        // shown and nothing is sent.
        Map<String, String> map = getloginInfo(true, true);
        if (map == null) return;
        String phone = map.get("mobile");
        String code = map.get("code");
        showLoding(getString(R.string.binding_wait));
        RequestBindPhoneBean requestBindPhoneBean = new RequestBindPhoneBean();
        requestBindPhoneBean.setMobile(phone);
        requestBindPhoneBean.setCode(code);
        mViewmodel.getBindPhoneData(requestBindPhoneBean.toJson());
    }

    public void sendCode(String metodType) {
        // Only the phone is validated; the map may still hold a code from an earlier call, but
        // only "mobile" is read.
        Map<String, String> map = getloginInfo(false, true);
        if (map == null) return;
        showLoding(getString(R.string.geting_wait));
        String phone = map.get("mobile");
        RequestSendPhoneBean requestSendPhoneBean = new RequestSendPhoneBean();
        requestSendPhoneBean.setMobile(phone);
        // The type string is passed through unchanged from onClick.
        requestSendPhoneBean.setType(metodType);
        mViewmodel.getSendPhoneCodeData(requestSendPhoneBean.toJson());
    }

    private void startDownTimer(Button btnSendCode, long time) {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        // A nonzero time is used as the countdown length; only REMAININGTIME starts the full
        // length and records the start time.
        if (time != REMAININGTIME) {
            mSendCodeTimer = new SendCodeTimer(time, countDownInterval);
        } else {
            mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
            PersonalApp.countDownTime = System.currentTimeMillis();
        }
        mSendCodeTimer.setView(btnSendCode);
        mSendCodeTimer.start();
    }

    private void destoryTimer() {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the superclass teardown so that it no longer updates the
        // button.
        destoryTimer();
        super.onDestroy();
    }

    public void showLoding(String msg) {
        // The dialog is created on first use and reused afterwards; only its message text changes
        // between calls.
        if (loginLoadingDialog == null) {
            loginLoadingDialog = new LoginLoadingDialog(this);
        }
        loginLoadingDialog.content(msg);
        loginLoadingDialog.showProgress();
    }

    public void hideLoding() {
        if (loginLoadingDialog != null) {
            loginLoadingDialog.closeProgress();
        }
    }

    /**
     * Validation rules: an empty phone gives an input_null toast built from the field hint; fewer
     * than 11 characters gives phone_must_eleven, for example a 10-character number returns null;
     * there is no upper length bound or digit check. With needCode set, an empty code gives an
     * input_null toast too. Toasts appear only when needToast is true. On success it returns the
     * shared userMap itself.
     */
    public Map<String, String> getloginInfo(boolean needCode, boolean needToast) {
        String phone = edtPhoneNumber.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() < 11) {
                if (needToast) {
                    ToastUtils.showShort(R.string.phone_must_eleven);
                }
                return null;
            }
            userMap.put("mobile", phone);
            if (needCode) {
                String code = edtVerificationCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    if (needToast) {
                        ToastUtils.showShort(getString(R.string.input_null, edtVerificationCode.getHint()));
                    }
                    return null;
                }
                userMap.put("code", code);
            }
        } else {
            if (needToast) {
                ToastUtils.showShort(getString(R.string.input_null, edtPhoneNumber.getHint()));
            }
            return null;
        }
        return userMap;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_back) {
            finishActivity();
        } else if (i == R.id.btn_sendCode) {
            // The literal "5" is forwarded as the request type.
            sendCode("5");
        } else if (i == R.id.go_bind) {
            bindPhone();
        }
    }

    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs the full phone-and-code check without toasts, so the button state follows both
            // fields.
            Map<String, String> map = getloginInfo(true, false);
            if (map != null) {
                //让登录按钮获取焦点用以验证
                goBind.setTextColor(getResources().getColor(R.color.color_ffffff));
                // A valid pair makes the button white, focusable and enabled; otherwise it is
                // dimmed and disabled.
                goBind.setFocusable(true);
                goBind.setEnabled(true);
            } else {
                goBind.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
                goBind.setFocusable(false);
                goBind.setEnabled(false);
            }
        }
    }
}
