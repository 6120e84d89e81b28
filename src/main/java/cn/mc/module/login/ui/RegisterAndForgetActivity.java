/*
 * Runs a two-step screen for phone registration or password reset, with the step chosen by intent
 * extras. Step one collects a phone number and an SMS code; step two collects a new password and
 * confirmation. getLayoutId reads the extras and picks the layout, and create binds the views for
 * that step. Text watchers call check to enable buttons, and clicks build request maps in one
 * shared TreeMap. Each request goes to the view model, and observers registered in addObsever
 * react to the server replies. A verified code in step one opens a new instance of this activity
 * for step two and closes the current one.
 */
package cn.mc.module.login.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.login.LoginApp;
import cn.mc.module.login.R;
import cn.mc.module.login.beans.requestBean.RequestLoginByMobileBean;
import cn.mc.module.login.beans.requestBean.RequestRegisterBySmsBean;
import cn.mc.module.login.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.ClearEditText;
import com.elrolia.basic.views.XEditText;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册 / 忘记密码界面
 */
public class RegisterAndForgetActivity extends BaseAacActivity<RegisterAndForgetViewModel>
        implements View.OnClickListener {

    /**
     * Only the views looked up by the current step's init method are bound; the other step's
     * fields stay null.
     */
    private TextView tvTitle;
    private TextView tvAgreement;
    private ClearEditText edtPhoneNumber;
    private ClearEditText edtVerificationCode;
    private EditText edtPassword;
    private EditText edtConfirmPassword;

    private TextView tvSendCode;
    private Button btnRegister;
    private TextView btnLogin;
    private ImageView imgClose;
    private TextView pwdTitle;
    private Button btnConfirm;

    /**
     * forgetOrRegister is compared against "register" and "forget_pwd". Only beforeOrAfter equal
     * to "after" selects step two; null or any other value means step one.
     */
    private String forgetOrRegister;
    private String beforeOrAfter;
    /**
     * Read from "is_first" with a default of false. When true, the main button binds an account by
     * SMS instead of registering or changing a password.
     */
    private boolean isFirst;

    private SendCodeTimer mSendCodeTimer;
    /**
     * 120000 ms, used only when startDownTimer receives a time equal to REMAININGTIME (0). The
     * countdown ticks every 1000 ms.
     */
    private final long millisInFuture = 2 * 60 * 1000;
    private final long countDownInterval = 1000;
    private final long REMAININGTIME = 0;

    /**
     * Reused by getRegisterInfo, getRegisterPwd and check, so keys from earlier calls remain. For
     * example, the "code" that check stores is what step one later sends.
     */
    TreeMap<String, String> userMap = new TreeMap<>();
    /**
     * Filled only from intent extras; in step two they hold the phone and code that step one
     * passed through checkCodeSuccess.
     */
    private String mobile;
    private String code;


    @Override
    protected int getLayoutId() {
        // All step and mode fields are assigned only here; create and every handler branch on
        // them.
        Intent intent = getIntent();
        forgetOrRegister = intent.getStringExtra("register_or_forget");
        beforeOrAfter = intent.getStringExtra("before_after_register");
        mobile = intent.getStringExtra("register_phone");
        code = intent.getStringExtra("register_code");
        isFirst = getIntent().getBooleanExtra("is_first", false);
        // The null check sends a missing extra to step one instead of throwing.
        if (beforeOrAfter != null && beforeOrAfter.equals("after")) {
            //第二步：设置密码
            return R.layout.setnewpsw_activity;
        } else {
            //第一步：手机号和验证码
            return R.layout.register_activity;
        }

    }

    @Override
    public int setStatusColor() {
        return com.elrolia.basic.R.color.white;
    }

    /**
     * Both steps register the observers, but only step one needs initListener; step two attaches
     * its own listeners in afterinitView.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        if (beforeOrAfter != null && beforeOrAfter.equals("after")) {
            afterinitView();
        } else {
            beforeinitView();
            initListener();
        }
        addObsever();
    }


    /**
     * Each of the five observers first closes the loading dialog and then branches on isSuccess of
     * the reply.
     */
    private void addObsever() {
        /**
         * 获取验证码回调
         */
        mViewmodel.mSendPhoneCodeRxLiveData.observeData(this, new Observer<BaseResultBean<Object>>() {

            @Override
            public void onChanged(@Nullable BaseResultBean<Object> base) {
                hideLoding();
                // A successful send starts the countdown on the send-code view through
                // codeCallBack.
                if (base.isSuccess()) {
                    codeCallBack();
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    ToastUtils.showShort(base.getMessage());
                }

            }
        });
        /**
         * 短信绑定账号回调
         */
        mViewmodel.mLoginBindAccountSmsRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {

            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> base) {
                hideLoding();
                // On success, the login data is stored, the token is read back, and user info is
                // requested; the message is toasted either way.
                if (base.isSuccess()) {
                    LoginInfo.getInstance(RegisterAndForgetActivity.this).login(base.getData());
                    RegisterAndForgetActivity.this.getUserInfo(LoginInfo.getInstance(RegisterAndForgetActivity.this).getToken());
                }
                ToastUtils.showShort(base.getMessage());
            }
        });
        /**
         * 用户信息回调
         */
        mViewmodel.mUserBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {

            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> base) {
                hideLoding();
                // Saves the user, posts LoginSuccess on the default EventBus, and closes the
                // login-related activities through AppManager.
                if (base.isSuccess()) {
                    UserInfo.getInstance().saveUserInfo(base.getData());
                    EventBus.getDefault().post(new RxEvent.LoginSuccess());
                    AppManager.getAppManager().finishActivityAboutLoginToLogin();
                }
                else {
                    ToastUtils.showShort(base.getMessage());
                }

            }
        });
        /**
         * 注册回调
         */
        mViewmodel.mRegisterRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {

            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> base) {
                hideLoding();
                // Follows the same login and user-info chain as binding, but also closes the login
                // activities right away, before the user-info reply arrives.
                if (base.isSuccess()) {
                    LoginInfo.getInstance(RegisterAndForgetActivity.this).login(base.getData());
                    RegisterAndForgetActivity.this.getUserInfo(LoginInfo.getInstance(RegisterAndForgetActivity.this).getToken());
                    AppManager.getAppManager().finishActivityAboutLogin();
                }
                ToastUtils.showShort(base.getMessage());
            }
        });
        /**
         * 修改密码回调
         */
        mViewmodel.mAlterPwdRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {

            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> base) {
                hideLoding();
                if (base.isSuccess()) {
                    // getRegisterPwd is called again to tell the step apart. In step one the map
                    // carries no "password", so success means the code was accepted and
                    // checkCodeSuccess opens step two. In step two the password is present, so the
                    // user is logged in and returned to login.
                    if ("register".equals(RegisterAndForgetActivity.this.getRegisterPwd().get("forget_register"))) {
                        LoginInfo.getInstance(RegisterAndForgetActivity.this).login(base.getData());
                        ToastUtils.showShort(base.getMessage());
                    } else {  //忘记密码设置新密码
                        if (StringUtils.isEmpty(RegisterAndForgetActivity.this.getRegisterPwd().get("password"))) {
                            checkCodeSuccess(base.getMessage());
                        } else {
                            LoginInfo.getInstance(RegisterAndForgetActivity.this).login(base.getData());
                            ToastUtils.showShort("保存成功，请使用新密码登陆");
                            AppManager.getAppManager().finishActivityAboutLoginToLogin();
                        }
                    }
                } else {
                    ToastUtils.showShort(base.getMessage());
                }

            }
        });
    }


    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }


    /**
     * 设置密码页面初始化
     */
    private void afterinitView() {
        imgClose = (ImageView) findViewById(R.id.img_close);
        pwdTitle = (TextView) findViewById(R.id.pwd_title);
        edtPassword = (XEditText) findViewById(R.id.edt_password);
        edtConfirmPassword = (XEditText) findViewById(R.id.edt_confirm_password);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);

        imgClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // Confirm starts disabled; check enables it once both password fields hold 8 to 32
        // characters.
        btnConfirm.setFocusable(false);
        btnConfirm.setEnabled(false);
        btnConfirm.setText(R.string.home_style_sure);
        pwdTitle.setText(R.string.setting_password);

        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        edtPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edtPassword.setCursorVisible(true);
                return false;
            }
        });
        edtPassword.addTextChangedListener(new MyTextWatcher());
        edtConfirmPassword.addTextChangedListener(new MyTextWatcher());
    }

    /**
     * 手机号和验证码页面初始化
     */
    private void beforeinitView() {
        imgClose = (ImageView) findViewById(R.id.img_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        edtPhoneNumber = (ClearEditText) findViewById(R.id.edt_phoneNumber);
        tvSendCode = (TextView) findViewById(R.id.tv_sendCode);
        edtVerificationCode = (ClearEditText) findViewById(R.id.edt_verification_code);
        btnRegister = (Button) findViewById(R.id.btn_register);

        // Both controls start disabled until check sees an 11-character phone number, and a
        // 6-character code for the main button.
        tvSendCode.setFocusable(false);
        tvSendCode.setEnabled(false);
        btnRegister.setFocusable(false);
        btnRegister.setEnabled(false);

        // "register" with isFirst shows phone-login texts, and plain "register" shows registration
        // texts. Any other mode shows retrieve-password texts and hides the agreement link.
        if ("register".equals(forgetOrRegister)) {
            if (isFirst) {
                tvTitle.setText(R.string.login_by_phone);
                btnRegister.setText(R.string.login);
            } else {
                tvTitle.setText(R.string.welcome_register);
                btnRegister.setText(R.string.register);
            }
            // Html.fromHtml renders the markup held in the agreement string resource.
            tvAgreement.setText(Html.fromHtml(getString(R.string.register_agreement)));
            tvAgreement.setVisibility(View.VISIBLE);

        } else {
            btnRegister.setText(R.string.register_next);
            tvTitle.setText(R.string.retrieve_password);
            tvAgreement.setVisibility(View.GONE);

        }
        edtPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edtPhoneNumber.setCursorVisible(true);
                return false;
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initListener() {
        // Step one only; all four views are bound by beforeinitView.
        tvSendCode.setOnClickListener(RegisterAndForgetActivity.this);
        btnRegister.setOnClickListener(RegisterAndForgetActivity.this);
        imgClose.setOnClickListener(RegisterAndForgetActivity.this);
        tvAgreement.setOnClickListener(RegisterAndForgetActivity.this);

        edtPhoneNumber.addTextChangedListener(new MyTextWatcher());
        edtVerificationCode.addTextChangedListener(new MyTextWatcher());

    }

    /**
     * 显示 Loding
     */
    public void showLoding(String msg) {
        ToastUtils.showLoading(msg);
    }

    /**
     * 取消 Loding
     */
    public void hideLoding() {
        ToastUtils.closeLoading();
    }


    /**
     * 手机号信息
     */
    public Map<String, String> getRegisterInfo(boolean isSendPhone) {
        // Delegates with isPhone set to true.
        return getRegisterInfo(isSendPhone, true);
    }

    /**
     * 注册 / 修改密码所需信息，校验失败返回 null
     */
    public Map<String, String> getRegisterPwd() {
        // forget_register and isFirst are written on every call, before either branch.
        userMap.put("forget_register", forgetOrRegister);
        userMap.put("isFirst", String.valueOf(isFirst));

        if ("after".equals(beforeOrAfter)) {
            // Step two marks a reset with isValid "false", whereas step one writes "true".
            if ("forget_pwd".equals(forgetOrRegister)) {
                userMap.put("isValid", "false");
            }
            String password = edtPassword.getText().toString().trim();
            String confirmPassword = edtConfirmPassword.getText().toString().trim();
            // Checks run in order, and the first failure toasts and returns null. For example,
            // "12345678" passes the length check but fails the letter check, while "abc12345"
            // passes if the confirmation matches.
            if (StringUtils.isEmpty(password)) {
                ToastUtils.showShort(getString(R.string.input_null, edtPassword.getHint()));
                return null;
            }
            if (StringUtils.isEmpty(confirmPassword)) {
                ToastUtils.showShort(getString(R.string.input_null, edtConfirmPassword.getHint()));
                return null;
            }

            //密码长度：8到32位
            if (password.length() < 8 || password.length() > 32) {
                ToastUtils.showShort(R.string.pwd_must_length);
                return null;
            }
            if (!(StringUtils.isContainsLetter(password) && password.matches(".*\\d.*"))) {
                ToastUtils.showShort(R.string.pwd_must_letter_and_number);
                return null;
            }

            if (!password.equals(confirmPassword)) {
                ToastUtils.showShort(R.string.pwd_not_like_pwd);
                return null;
            }

            // Phone and code come from the intent extras, not from views, because step two's
            // layout has no phone or code field.
            userMap.put("mobile", mobile);
            userMap.put("code", code);
            userMap.put("password", password);
            userMap.put("confirmPassword", confirmPassword);
        } else {
            if ("forget_pwd".equals(forgetOrRegister)) {
                userMap.put("isValid", "true");
            }
            // Step one returns userMap with the typed mobile and the code that check stored.
            return getRegisterInfo(true, true);
        }
        return userMap;
    }

    /**
     * 手机号信息
     */
    public Map<String, String> getRegisterInfo(boolean isSendPhone, boolean isPhone) {
        String phoneNumber;
        // The phone text is read without trimming, and the same shared userMap is returned.
        phoneNumber = edtPhoneNumber.getText().toString();

        userMap.put("forget_register", forgetOrRegister);
        userMap.put("mobile", phoneNumber);
        return userMap;
    }

    /**
     * 获取验证码成功的回调
     */
    public void codeCallBack() {
        // 60000 is nonzero, so startDownTimer creates a 60 s timer rather than the 120 s default.
        startDownTimer(tvSendCode, 60 * 1000);

    }

    /**
     * 验证码验证成功进入下一步设置密码界面
     */
    public void checkCodeSuccess(String msg) {
        // The bundle keys match the extras read in getLayoutId, so the new instance opens the
        // password layout and carries the typed phone and code.
        Bundle bundle = new Bundle();
        bundle.putString("before_after_register", "after");
        bundle.putString("register_or_forget", forgetOrRegister);
        bundle.putString("register_phone", edtPhoneNumber.getText().toString());
        bundle.putString("register_code", edtVerificationCode.getText().toString());
        bundle.putBoolean("is_first", isFirst);
        ActivityUtils.startActivity(bundle, this, RegisterAndForgetActivity.class);
        // Step one closes itself, so the phone-and-code screen does not stay beneath step two.
        finish();
    }

    /**
     * 注册成功
     */
    public void registerSuccess(String msg) {
        // Shows the server message, then closes the login-related activities through AppManager.
        ToastUtils.showShort(msg);
        AppManager.getAppManager().finishActivityAboutLoginToLogin();
    }


    /**
     * 根据输入内容更新按钮状态
     */
    private void check(Button button) {
        if ("after".equals(beforeOrAfter)) {
            // In step two only the lengths are checked here; letters, digits and matching are
            // checked on press by getRegisterPwd.
            if (edtPassword.length() >= 8 && edtPassword.length() <= 32
                    && edtConfirmPassword.length() >= 8 && edtConfirmPassword.length() <= 32) {
                setBtnSure(button, getResources().getColor(R.color.color_ffffff), true, true);
            } else {
                setBtnSure(button, getResources().getColor(R.color.color_66FFFFFF), false, false);
            }
        } else {
            // Exactly 11 characters enables send-code. An 11-character phone with a 5-character
            // code leaves send-code enabled but the main button dimmed.
            if (edtPhoneNumber.getText().toString().length() == 11) {
                tvSendCode.setAlpha(1);
                tvSendCode.setFocusable(true);
                tvSendCode.setEnabled(true);
                if (edtVerificationCode.getText().toString().length() == 6) {//验证码为6位
                    // This is the only place step one's code enters userMap, so getRegisterPwd
                    // depends on this line having run.
                    userMap.put("code", edtVerificationCode.getText().toString());
                    setBtnSure(button, getResources().getColor(R.color.color_ffffff), true, true);
                } else {
                    setBtnSure(button, getResources().getColor(R.color.color_66FFFFFF), false, false);
                }
            } else {
                tvSendCode.setAlpha((float) 0.5);
                tvSendCode.setFocusable(false);
                tvSendCode.setEnabled(false);
                setBtnSure(button, getResources().getColor(R.color.color_66FFFFFF), false, false);
            }
        }
    }

    /**
     * 设置Button样式
     *
     * @param textBtn 按钮
     * @param color   颜色
     * @param sure1   是否可获取焦点
     * @param sure2   是否能点击
     */
    private void setBtnSure(Button textBtn, int color, boolean sure1, boolean sure2) {
        textBtn.setTextColor(color);
        textBtn.setFocusable(sure1);
        textBtn.setEnabled(sure2);
    }

    /**
     * 启动计时器
     *
     * @param view 需要倒计时的View
     * @param time 剩余时间
     */
    private void startDownTimer(TextView view, long time) {
        // Any running timer is stopped first, so two countdowns never drive the same view.
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        // A time of 0 uses the full 120000 ms and records the start time in
        // LoginApp.countDownTime; any other value is used as given.
        if (time != REMAININGTIME) {
            mSendCodeTimer = new SendCodeTimer(time, countDownInterval);
        } else {
            mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
            LoginApp.countDownTime = System.currentTimeMillis();
        }
        mSendCodeTimer.setView(view);
        mSendCodeTimer.start();
    }

    /**
     * 销毁计时器
     */
    private void destoryTimer() {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating the view after the activity is gone.
        destoryTimer();
    }


    /**
     * 获取短信验证码
     */
    public void sendCode(String type) {
        Map<String, String> registerMap = getRegisterInfo(false);
        if (registerMap != null) {
            // The phone is taken from the shared map and sent with the type string chosen in
            // onClick; the reply reaches mSendPhoneCodeRxLiveData.
            showLoding(getResources().getString(R.string.geting_wait));
            String phone = registerMap.get("mobile");
            mViewmodel.getSendPhoneCodeData(new RequestSendCodeBean(phone, type).toJson());
        }
    }

    /**
     * 绑定账号
     */
    public void bindAccountBySms(Map<String, String> registerMap) {
        // These locals shadow the mobile and code fields; the values come from the map built in
        // step one.
        String mobile = registerMap.get("mobile");
        String code = registerMap.get("code");
        LoginInfo.getInstance(RegisterAndForgetActivity.this).getToken();
        showLoding(getResources().getString(R.string.binding_wait));
        mViewmodel.getBindAccountSmsData(new RequestLoginByMobileBean(mobile, code).toJson());
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String token) {
        // Sends an empty BaseRequstBean as JSON, and the reply is handled by the
        // mUserBeanRxLiveData observer.
        mViewmodel.getUserInfoV2Data(new BaseRequstBean().toJson());
    }


    /**
     * 注册或者修改密码
     */
    public void registerOrAlter() {
        // Nothing is sent when validation fails and the map is null.
        Map<String, String> registerPwd = getRegisterPwd();
        if (registerPwd != null) {
            showLoding(getResources().getString(R.string.saveing_wait));
            String mobile = registerPwd.get("mobile");
            String code = registerPwd.get("code");
            String password = registerPwd.get("password");
            String confirmPassword = registerPwd.get("confirmPassword");
            String forgetOrRegister = registerPwd.get("forget_register");
            String isValid = registerPwd.get("isValid");

            // Registration sends no isValid value, while a reset passes isValid so the server can
            // tell step one from step two.
            if ("register".equals(forgetOrRegister)) {
                mViewmodel.getRegisterData(new RequestRegisterBySmsBean(
                        mobile, code, password, confirmPassword).toJson());
            } else {
                mViewmodel.getAlterPwdData(new RequestRegisterBySmsBean(
                        mobile, code, password, confirmPassword, isValid).toJson());
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The type string depends on the mode: isFirst sends "4", "register" sends "1", and
        // anything else sends "3".
        if (id == R.id.tv_sendCode) {
            if (isFirst) {
                sendCode("4");
            } else if ("register".equals(forgetOrRegister)) {
                sendCode("1");
            } else {
                sendCode("3");
            }
        } else if (id == R.id.btn_register || id == R.id.btn_confirm) {
            Utils.hideSoftInput(this);
            if (isFirst) {
                bindAccountBySms(getRegisterPwd());
            } else {
                registerOrAlter();
            }
        } else if (id == R.id.img_close) {
            finishActivity();
        } else if (id == R.id.tv_agreement) {
            BaseWebActivity.start(this, ApiConstant.USER_YHXY);
        }
    }

    /**
     * One instance per field runs check after every edit. It passes btnConfirm in step two and
     * btnRegister in step one, matching the button bound in that step.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            check("after".equals(beforeOrAfter) ? btnConfirm : btnRegister);
        }
    }


}
