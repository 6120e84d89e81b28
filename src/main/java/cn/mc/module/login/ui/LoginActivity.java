/*
 * Signs a user in on the login screen by phone number and SMS code, by WeChat, or by QQ/Weibo,
 * then fetches and stores the user profile. Each button tap builds a request bean and hands its
 * JSON to LoginViewModel; the results come back through the live data watched in addObserver. A
 * login result either sends a first-time account to the fill-in-profile screen or stores the login
 * and asks for user info. The user-info result saves the profile, finishes the login screens and
 * posts an EventBus event. WeChat codes come in through a broadcast receiver, and QQ/Weibo
 * profiles through two chained UMShareAPI auth listeners.
 */
package cn.mc.module.login.ui;

import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.login.LoginApp;
import cn.mc.module.login.R;
import cn.mc.module.login.beans.requestBean.RequestLoginByCodeBean;
import cn.mc.module.login.beans.requestBean.RequestLoginByMobileBean;
import cn.mc.module.login.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.login.viewmodel.LoginViewModel;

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
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Buttons and text fields are bound in initUI and wired in initListener, so those two must run
 * before anything touches the view fields.
 */
public class LoginActivity extends BaseAacActivity<LoginViewModel> implements View.OnClickListener {

    /**
     * Holds the single running countdown on tvSendCode; startDownTimer replaces it and onDestroy
     * stops it.
     */
    private SendCodeTimer mSendCodeTimer;           // 倒计时组件变量
    /**
     * Used only when startDownTimer gets 0, giving a 120000 ms countdown in place of the given
     * length.
     */
    private final long millisInFuture = 1000 * 120;   //120s
    private final long countDownInterval = 1000;      //1s
    private final long REMAININGTIME = 0;

    private Button btnlogin;
    private Button btnregister;
    private TextView tv_protocol;
    private TextView tvSendCode;
    private ImageView imgclose;
    private ImageView iv_wechat;//微信
    private ImageView iv_qq;//QQ
    private ImageView iv_weibo;//微博
    private TextView tvloginByPnAndPsw;
    private ClearEditText edtverificationcode;//验证码
    private ClearEditText edtphoneNumber;
    /**
     * Login channel of the current attempt: 1 WeChat, 2 QQ, 3 phone/SMS, 4 Weibo. It is set in
     * onClick before the request goes out and read by the observers when a first-time account is
     * sent to the fill-in-profile screen.
     */
    private int isLoginType;
    /**
     * One map reused by every getloginInfo call, so keys written earlier (such as "code") stay in
     * it until they are overwritten.
     */
    TreeMap<String, String> userMap = new TreeMap<>();


    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected int setStatusColor() {
        return com.elrolia.basic.R.color.white;
    }

    @Override
    protected int getLayoutId() {
        // Set before the layout id is returned, so the keyboard overlays the form instead of
        // resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return R.layout.login_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // initData reads the phone field that initUI has just prefilled, so this order sets the
        // buttons' initial enabled state.
        initUI();
        initData();
        initListener();
        addObserver();
    }

    @Override
    public void onPause() {
        // Hides the keyboard before the activity leaves the foreground, so it does not stay over
        // the next screen.
        Utils.hideKeyboard(this, edtphoneNumber);
        super.onPause();
    }

    private void addObserver() {
        // Result of an SMS login. Loading is hidden first, because every request path shows it. A
        // false hasLogin means a new account: the bean is kept through firstLoginByWx and the user
        // goes to the fill-in-profile screen, tagged with isLoginType. Otherwise the login is
        // stored and the user-info request follows.
        mViewmodel.mLoginByMobileRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> data) {
                hideLoding();
                if (data.isSuccess()) {
                    if (!data.getData().getHasLogin()) {
                        //之前没登录过,需要去填资料
                        LoginInfo.getInstance(LoginActivity.this).firstLoginByWx(data.getData());
                        JumpUtils.toFirstInActivity(mActivity, String.valueOf(isLoginType));
                    } else {
                        //之前登录过
                        LoginInfo.getInstance(LoginActivity.this).login(data.getData());
                        getUserInfo(LoginInfo.getInstance(LoginActivity.this).getToken());
                        ToastUtils.showShort(data.message);
                    }
                } else {
                    ToastUtils.showShort(data.message);
                }
            }
        });
        // Result of getUserLoginData, which both WeChat (loginByWx) and QQ/Weibo (loginByOpen)
        // use; it branches the same way as the SMS result.
        mViewmodel.mLoginBeanRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> data) {
                hideLoding();
                if (data.isSuccess()) {
                    if (!data.getData().getHasLogin()) {
                        //之前没登录过,需要去填资料
                        LoginInfo.getInstance(LoginActivity.this).firstLoginByWx(data.getData());
                        JumpUtils.toFirstInActivity(mActivity, String.valueOf(isLoginType));
                    } else {
                        //之前登录过
                        LoginInfo.getInstance(LoginActivity.this).login(data.getData());
                        getUserInfo(LoginInfo.getInstance(LoginActivity.this).getToken());
                        ToastUtils.showShort(data.message);
                    }
                } else {
                    ToastUtils.showShort(data.message);
                }
            }
        });
        // Result of binding an account by SMS; user info is requested whatever the outcome, and
        // the server message is toasted.
        mViewmodel.mLoginBindAccountSmsRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> data) {
                hideLoding();
                getUserInfo(LoginInfo.getInstance(LoginActivity.this).getToken());
                ToastUtils.showShort(data.message);
            }
        });
        // Only a successful send starts the countdown on the send-code text; on failure the button
        // stays usable and the server message is shown.
        mViewmodel.mSendPhoneCodeRxLiveData.observeData(this, new Observer<BaseResultBean<Object>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<Object> data) {
                hideLoding();
                if (data.isSuccess()) {
                    codeCallBack();
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    ToastUtils.showShort(data.message);
                }
            }
        });
        // Last step of every successful login. It saves the mobile number (initUI reads it back to
        // prefill the field next time) and the profile, closes the login screens, and tells other
        // screens through EventBus.
        mViewmodel.mUserBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> data) {
                hideLoding();
                if (data.isSuccess()) {
                    SPUtils.getInstance().put(KeyConstant.IPHONE, data.getData().getMobile());
                    UserInfo.getInstance().saveUserInfo(data.getData());
                    loginSuccess(data.message);
                    EventBus.getDefault().post(new RxEvent.LoginSuccess());
                } else {
                    ToastUtils.showShort(data.message);
                }
            }
        });
    }

    private void initUI() {
        tvloginByPnAndPsw = findViewById(R.id.tv_loginByPnAndPsw);
        btnregister = findViewById(R.id.btn_register);
        btnlogin = findViewById(R.id.btn_login);
        tvSendCode = findViewById(R.id.tv_sendCode);
        edtverificationcode = findViewById(R.id.edt_verification_code);
        edtphoneNumber = findViewById(R.id.edt_phoneNumber);
        imgclose = findViewById(R.id.img_close);
        iv_wechat = findViewById(R.id.iv_wechat);
        iv_qq = findViewById(R.id.iv_qq);
        iv_weibo = findViewById(R.id.iv_weibo);
        tv_protocol = findViewById(R.id.tv_protocol);
        // Prefills the number saved by the last successful user-info response.
        edtphoneNumber.setText(SPUtils.getInstance().getString(KeyConstant.IPHONE));
    }

    private void initListener() {
        btnlogin.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        btnregister.setOnClickListener(this);
        tvloginByPnAndPsw.setOnClickListener(this);
        imgclose.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_weibo.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        // One watcher serves both fields, so any edit in either re-runs initData.
        MyTextWatcher listener = new MyTextWatcher();
        edtverificationcode.addTextChangedListener(listener);
        edtphoneNumber.addTextChangedListener(listener);
        // Shows the cursor on first touch; returning false lets the EditText still handle the
        // touch normally (focus, keyboard, clear icon).
        edtphoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtphoneNumber.setCursorVisible(true);
                return false;
            }
        });
    }

    private void initData() {
        // Length is the only check. Example: "13800138000" (11 chars) enables send-code, and a
        // 6-char code then also enables login. "1380013800" (10 chars) disables both, even with a
        // 6-char code.
        if (edtphoneNumber.getText().toString().length() == 11) {
            tvSendCode.setAlpha(1f);
            tvSendCode.setFocusable(true);
            tvSendCode.setEnabled(true);
            if (edtverificationcode.getText().toString().length() == 6) {
                btnlogin.setTextColor(getResources().getColor(R.color.color_ffffff));
                btnlogin.setFocusable(true);
                btnlogin.setEnabled(true);
            } else {
                btnlogin.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
                btnlogin.setFocusable(false);
                btnlogin.setEnabled(false);
            }
        } else {
            tvSendCode.setAlpha(0.5f);
            btnlogin.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
            tvSendCode.setFocusable(false);
            tvSendCode.setEnabled(false);
            btnlogin.setFocusable(false);
            btnlogin.setEnabled(false);
        }
    }

    public void showVerificationCode() {

    }

    /**
     * Passes 60000 ms, so after a successful send the text counts down for 60 s in 1 s steps.
     */
    public void codeCallBack(){
        startDownTimer(tvSendCode, 60000L);
    }

    public void loginSuccess(String t) {
        // The message argument is ignored; AppManager closes the activities of the login flow.
        AppManager.getAppManager().finishActivityAboutLogin();
    }


    public void showLoding(String msg) {
        ToastUtils.showLoading(msg);
    }


    public void hideLoding() {
        ToastUtils.closeLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.destoryTimer();
        // The receiver is registered only after a WeChat tap and removes itself once it gets a
        // code, so here it may not be registered. Unregistering an unregistered receiver throws
        // IllegalArgumentException, which is swallowed.
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // 未注册或已注销
        }
        // Posted on every destroy, whether or not login succeeded.
        EventBus.getDefault().post(new RxEvent.HomeAllEvent());
        // Frees the UMShareAPI instance held for this activity's QQ/Weibo auth.
        UMShareAPI.get(this).release();
    }

    public Map<String, String> getloginInfo(boolean useCode) {
        return getloginInfo(useCode, true);
    }

    /**
     * Always puts the current phone text as "mobile", unchecked here because initData gates the
     * buttons on its length. With useCode, an empty code returns null (and toasts the field hint
     * if showTips); otherwise it stores "code". The returned map is the shared userMap itself.
     */
    public Map<String, String> getloginInfo(boolean useCode, boolean showTips) {
        String number = edtphoneNumber.getText().toString();
        userMap.put("mobile", number);
        if (useCode) {
            String edt_code = edtverificationcode.getText().toString();
            if (StringUtils.isEmpty(edt_code)) {
                if (showTips) {
                    // The code field's hint is inserted into the input_null format string, naming
                    // the empty field.
                    ToastUtils.showShort(getString(R.string.input_null, edtverificationcode.getHint()));

                }
                return null;
            } else {
                userMap.put("code", edt_code);
            }
        }
        return userMap;
    }

    /******************************
     * ****************  用户输入监听   *******************
     ***************************/
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputes the button states after every edit, covering typing, deletion and the
            // clear icon.
            initData();
        }
    }

    // 开启倒计时
    private void startDownTimer(TextView tv, long millisInFutureTime) {
        // Stops the previous timer first, so two timers never write to the same view.
        if (null != mSendCodeTimer) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        // Zero is the only input that also records the start time in LoginApp.countDownTime.
        if (millisInFutureTime != 0) {
            mSendCodeTimer = new SendCodeTimer(millisInFutureTime, countDownInterval);
        }else {
            mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
            LoginApp.countDownTime = System.currentTimeMillis();
        }

        // The view must be attached before start so the first tick has somewhere to write.
        mSendCodeTimer.setView(tv);
        mSendCodeTimer.start();
    }

    // 停止倒计时
    private void destoryTimer() {
        if (null != mSendCodeTimer) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        // isLoginType is set before each login starts, because the observers read it later when
        // the asynchronous result comes back.
        int id = v.getId();
        if (id == R.id.img_close) {
            finishActivity();
        } else if (id == R.id.iv_wechat) {//微信登录
            isLoginType = 1;
            wechatLogin();
        } else if (id == R.id.iv_qq) {//QQ登录
            isLoginType = 2;
            ThirdLogin(isLoginType);
        } else if (id == R.id.iv_weibo) {//微博登录
            isLoginType = 4;
            ThirdLogin(isLoginType);
        } else if (id == R.id.btn_login) { // 手机号登录
            // Closes the keyboard before the loading toast appears.
            Utils.hideSoftInput(LoginActivity.this);
            isLoginType = 3;
            loginBySms();
        } else if (id == R.id.tv_sendCode) { // 获取验证码
            // "2" is the code type sent in RequestSendCodeBean for this login screen.
            sendCode("2");
        } else if (id == R.id.btn_register) { // 注册
            Bundle bundle = new Bundle();
            // These two extras tell RegisterAndForgetActivity to open in register mode, before
            // registration.
            bundle.putString("register_or_forget", "register");
            bundle.putString("before_after_register", "before");
            ActivityUtils.startActivity(bundle, this, RegisterAndForgetActivity.class);
        } else if (id == R.id.tv_loginByPnAndPsw) { // 用户名登录
            ActivityUtils.startActivity(this, LoginByPnAndPswActivity.class);
        } else if (id == R.id.tv_protocol) {
            BaseWebActivity.start(LoginActivity.this, ApiConstant.USER_YHXY);
        }
    }

    /**
     * 微信登录
     *
     * @param code
     */
    public void loginByWx(int type, String code) {
        // Loading stays visible until the mLoginBeanRxLiveData observer hides it.
        showLoding(getResources().getString(R.string.logining_wait));
        mViewmodel.getUserLoginData(new RequestLoginByCodeBean(code, type).toJson());
    }

    /**
     * Registered by wechatLogin. On the first matching broadcast it unregisters itself, so one tap
     * yields at most one login request. An empty code starts nothing.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstant.WX_CODE_BROADCAST)) {
                unregisterReceiver(receiver);
                String code = intent.getStringExtra(KeyConstant.WX_CODE);
                if(!StringUtils.isEmpty(code)) {
                    loginByWx(1, code);
                }
            }

        }
    };

    /**
     * The receiver is registered before WeChat is launched, so a code broadcast that arrives
     * quickly is not missed.
     */
    public void wechatLogin() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstant.WX_CODE_BROADCAST);
        registerReceiver(receiver, intentFilter);
        Utils.wechatLogin(this);
    }

    /**
     * 手机号登录
     */
    public void loginBySms() {
        // useCode is true, so null means the code field was empty and the toast has already been
        // shown.
        Map<String, String> info = getloginInfo(true);
        if (info != null) {
            String number = info.get("mobile");
            String code = info.get("code");
            // Boolean.parseBoolean gives false for a missing key or any value other than "true"
            // (ignoring case), so the normal SMS login runs unless "isFirst" holds "true".
            if (Boolean.parseBoolean(info.get("isFirst"))) {
                bindAccountBySms(info);
                return;
            }
            showLoding(getResources().getString(R.string.logining_wait));
            mViewmodel.getLoginByMobileData(new RequestLoginByMobileBean(number, code).toJson());
        }
    }
    /**
     * Same request bean as the SMS login, but routed to the bind endpoint; the reply arrives on
     * mLoginBindAccountSmsRxLiveData.
     */
    public void bindAccountBySms(Map<String, String> info) {
        String number = info.get("mobile");
        String code = info.get("code");
        showLoding(getResources().getString(R.string.binding_wait));
        mViewmodel.getBindAccountSmsData(new RequestLoginByMobileBean(number, code).toJson());
    }

    /**
     * 发送验证码
     */
    public void sendCode(String codeType) {
        // With useCode false, getloginInfo never returns null, so the request always goes out with
        // whatever the phone field holds; the view only enables this button at 11 characters.
        Map<String, String> info = getloginInfo(false);
        if (info != null) {
            showLoding(getResources().getString(R.string.geting_wait));
            String mobile = info.get("mobile");
            mViewmodel.getSendPhoneCodeData(new RequestSendCodeBean(mobile, codeType).toJson());
        }
    }

    /**
     * First step of QQ/Weibo login: a completed OAuth only triggers the profile fetch through
     * userinforListener. An error or cancel hides the loading toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, platform,
                    userinforListener);

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideLoding();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoding();
        }
    };
    /**
     * Second step: it converts the platform profile into the server's login payload and sends it
     * through loginByOpen.
     */
    UMAuthListener userinforListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Renames two keys and copies the rest. Example: {name:"A", iconurl:"u", uid:"x"}
            // becomes {"nickname":"A","figureurl_qq_2":"u","uid":"x"}, whichever platform it came
            // from.
            Map<String, Object> map = new HashMap<>();
            for (String i : data.keySet()) {
                if (i.equals("name")) {
                    map.put("nickname", data.get(i));
                } else if (i.equals("iconurl")) {
                    map.put("figureurl_qq_2", data.get(i));

                } else {
                    map.put(i, data.get(i));
                }
            }
            JSONObject json = new JSONObject(map);
            String jsonString = json.toString();
            // Only QQ maps to type 2; every other platform reaching here is sent as 4 (Weibo).
            if (platform.equals(SHARE_MEDIA.QQ)) {
                loginByOpen(2, jsonString);
            } else {
                loginByOpen(4, jsonString);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    public void getUserInfo(String con) {
        // Sends a plain BaseRequstBean; the reply goes to the mUserBeanRxLiveData observer.
        mViewmodel.getUserInfoV2Data(new BaseRequstBean().toJson());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives the auth result through this forward; without it, authListener gets
        // no callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Type 2 means QQ and any other value means Weibo (Sina); each checks that the client app is
     * installed before starting OAuth.
     */
    public void ThirdLogin(int type) {
        if (type == 2) { // QQ
            if (Utils.isQQClientAvailable(this)) {
                UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装QQ");
            }
        } else {  //微博
            if (Utils.isSinaClientAvailable(this)) {
                UMShareAPI.get(LoginActivity.this).doOauthVerify(LoginActivity.this, SHARE_MEDIA.SINA, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装新浪微博");
            }
        }
    }

    /**
     * Uses the same request bean and endpoint as WeChat, but con carries the profile JSON built in
     * userinforListener, not an auth code.
     */
    public void loginByOpen(int type, String con) {
        showLoding(getResources().getString(R.string.logining_wait));
        mViewmodel.getUserLoginData(new RequestLoginByCodeBean(con, type).toJson());
    }

}
