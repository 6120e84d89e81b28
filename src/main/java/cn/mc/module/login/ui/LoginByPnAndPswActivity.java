/*
 * Runs the login screen, where a user signs in with phone number and password or through WeChat,
 * QQ or Weibo. Clicks set isLoginType and start a path: phone login checks the fields in
 * getloginInfo and sends a login or bind request, QQ and Weibo fetch a platform profile, and
 * WeChat waits for a code broadcast. Each request goes through the inherited mViewmodel, and the
 * observers registered in addObserver handle the replies. A successful login stores the token and
 * requests user info, whose observer saves the profile, closes the login screens and posts
 * LoginSuccess. The fields kaptcha, userMap, isShowVerification and isLoginType are shared between
 * the click handlers, the captcha dialog callbacks and the observers.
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
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.login.R;
import cn.mc.module.login.beans.requestBean.RequestLoginByCodeBean;
import cn.mc.module.login.beans.requestBean.RequestLoginByPhAndPwd;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;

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
import com.elrolia.basic.dialog.VerificationDialog;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The activity is the click listener for every tappable view and sends all server calls through
 * the inherited mViewmodel.
 */
public class LoginByPnAndPswActivity extends BaseAacActivity<LoginByPhoneViewModel> implements View.OnClickListener {

    private Button btnLogin;

    private ClearEditText edtPhoneNumber, edtPassword;

    private ImageView imgClose,iv_wechat, iv_qq , iv_weibo ;

    private TextView loginTitle, tvLoginByPnAndPsw, forgetPassword;

    /**
     * Read from the "is_first" intent extra. When true, the password path binds a third-party
     * account to this phone account instead of logging in, and the title shows the bind text.
     */
    public boolean isFirst;

    private TextView tvProtocol;

    /**
     * Captcha text from the dialog. It is null until the first commit and set to "" when the
     * dialog is dismissed. getloginInfo copies it into every request map.
     */
    private String kaptcha;

    /**
     * Reused by every getloginInfo call and returned as the same instance, so keys written by an
     * earlier call stay until they are overwritten.
     */
    TreeMap<String, String> userMap = new TreeMap<>();

    private VerificationDialog verificationDialog;

    /**
     * Set to true once a captcha has been committed. The observers close the dialog only when it
     * is set.
     */
    public boolean isShowVerification = false;

    /**
     * Login channel code set in onClick: 1 is WeChat, 2 is QQ, 3 is phone and password, 4 is
     * Weibo. On a first login it is passed as a string to the first-in screen.
     */
    private int isLoginType;
    /**
     * Callbacks from the captcha dialog. Refresh reloads the image for the current phone number.
     * Dismiss clears kaptcha so the next plain login does not send an old code. Commit stores the
     * code and submits the login again.
     */
    VerificationDialog.VerificationListener listener = new VerificationDialog.VerificationListener() {

        @Override
        public void refreshVerification() {
            verificationDialog.refreshCode(getVerificationUrl());
        }

        @Override
        public void dismissNotif() {
            kaptcha = "";
        }

        @Override
        public void commitVerification(String code) {
            isShowVerification = true;
            kaptcha = code;
            // The resubmission validates silently, so if the fields have become invalid nothing is
            // sent and no toast appears.
            loginByPhAndPwd();
        }
    };
    /**
     * First step of QQ and Weibo login. After the user authorizes, it asks the platform for the
     * profile, which arrives in userinforListener. Errors and cancels close the loading overlay.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @param platform 平台名称
         * @desc 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @param data     用户资料返回
         * @desc 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            UMShareAPI.get(LoginByPnAndPswActivity.this).getPlatformInfo(LoginByPnAndPswActivity.this, platform, userinforListener);
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @param t        错误原因
         * @desc 授权失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideLoding();
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoding();
        }
    };
    UMAuthListener userinforListener = new UMAuthListener() {
        /**
         * @param platform 平台名称
         * @desc 获取用户资料开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @param data     用户资料返回
         * @desc 获取用户资料成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // Copies the profile and renames two keys for the server. For example, {name:"A",
            // iconurl:"u", uid:"9"} becomes {nickname:"A", figureurl_qq_2:"u", uid:"9"}.
            Map<String, Object> userInfo = new HashMap<>();
            Set<String> keys = data.keySet();
            for (String key : keys) {
                if (key.equals("name")) {//name 转为 nickname
                    userInfo.put("nickname", data.get(key));
                }else if(key.equals("iconurl")){//iconurl 转为 figureurl_qq_2
                    userInfo.put("figureurl_qq_2", data.get(key));
                } else {
                    userInfo.put(key, data.get(key));
                }
            }

            String jsonStype = new JSONObject(userInfo).toString();
            // QQ sends type 2 and any other platform sends type 4. ThirdLogin only starts QQ or
            // Sina, so the other case is Weibo. These match the isLoginType codes.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                loginByOpen(2,jsonStype);
            } else {
                loginByOpen(4,jsonStype);
            }
        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @param t        错误原因
         * @desc 获取用户资料失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        /**
         * @param platform 平台名称
         * @param action   行为序号
         * @desc 获取用户资料取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    @Override
    protected int getLayoutId() {
        // With adjust-nothing, the keyboard covers the layout instead of resizing or panning it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return R.layout.loginbyphone_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Order matters: initUI looks up the views and builds the dialog, initListener attaches to
        // those views, and initData then puts the button in its disabled state.
        initUI();
        initListener();
        initData();
        addObserver();
    }

    @Override
    public int setStatusColor() {
        return com.elrolia.basic.R.color.white;
    }

    private void addObserver(){
        // Reply to phone-password login. A hasLogin of false means a new account: its data is
        // stored with firstLoginByWx and the first-in screen opens. Otherwise the token is stored
        // and user info is requested, and that reply finishes the flow.
        mViewmodel.mLoginByPhAndPwdRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> baseResultBean) {
                hideLoding();
                if (baseResultBean.isSuccess()) {
                    if (!baseResultBean.getData().getHasLogin()) {
                        LoginInfo.getInstance(LoginByPnAndPswActivity.this).firstLoginByWx(baseResultBean.getData());
                        JumpUtils.toFirstInActivity(mActivity, String.valueOf(isLoginType));
                    } else {
                        LoginInfo.getInstance(LoginByPnAndPswActivity.this).login(baseResultBean.getData());
                        getUserInfo(LoginInfo.getInstance(LoginByPnAndPswActivity.this).getToken());
                        ToastUtils.showShort(baseResultBean.getMessage(), getLeftTv());
                    }
                    // The dialog is closed only if a captcha was used; otherwise it was never
                    // shown.
                    if (isShowVerification) {
                        verificationDialog.dismiss();
                    }
                } else {

                    // Code 11 means the server wants a captcha, so the dialog opens. Code -2 means
                    // the captcha was wrong: the input is cleared, a new image is loaded and the
                    // dialog stays open. Any other failure closes the dialog and shows the server
                    // message.
                    if (baseResultBean.getCode() == 11) {
                        showVerificationCode();
                    } else if (baseResultBean.getCode() == -2) {
                        verificationDialog.clearInput();
                        verificationDialog.refreshCode(getVerificationUrl());
                        ToastUtils.showShort(baseResultBean.message, getLeftTv());
                    } else {
                        if (isShowVerification) {
                            verificationDialog.dismiss();
                        }
                        ToastUtils.showShort(baseResultBean.message, getLeftTv());
                    }
                }
            }
        });

        // Reply to binding a third-party account to the phone account. The captcha codes are
        // handled the same way, but there is no hasLogin branch, so a success always logs in and
        // fetches user info.
        mViewmodel.mBindAccountPhoneAndPwdRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> baseResultBean) {
                hideLoding();
                if (baseResultBean.isSuccess()) {
                    LoginInfo.getInstance(LoginByPnAndPswActivity.this).login(baseResultBean.getData());
                    getUserInfo(LoginInfo.getInstance(LoginByPnAndPswActivity.this).getToken());
                    if (isShowVerification) {
                        verificationDialog.dismiss();
                    }
                } else {
                    if (baseResultBean.getCode() == 11) {
                        showVerificationCode();
                    } else if (baseResultBean.getCode() == -2) {
                        verificationDialog.clearInput();
                        verificationDialog.refreshCode(getVerificationUrl());
                        ToastUtils.showShort(baseResultBean.message, getLeftTv());
                    } else {
                        if (isShowVerification) {
                            verificationDialog.dismiss();
                        }
                        ToastUtils.showShort(baseResultBean.message, getLeftTv());
                    }
                }
            }
        });

        // Last step of every successful path. The mobile number is saved under IPHONE, so initUI
        // fills it in next time. Login-related activities are closed and LoginSuccess is posted. A
        // failure only hides the overlay.
        mViewmodel.mUserBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> baseResultBean) {
                hideLoding();
                if (baseResultBean.isSuccess()){
                    SPUtils.getInstance().put(KeyConstant.IPHONE,baseResultBean.getData().getMobile());
                    UserInfo.getInstance().saveUserInfo(baseResultBean.getData());
                    loginSuccess(baseResultBean.getMessage());
                    EventBus.getDefault().post(new RxEvent.LoginSuccess());
                }
            }
        });

        // Reply to the social logins started by loginByWx and loginByOpen. It has the same
        // first-login branching as the password reply but no captcha handling.
        mViewmodel.mLoginBeanRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> baseResultBean) {
                hideLoding();
                if (baseResultBean.isSuccess()) {
                    if (!baseResultBean.getData().getHasLogin()) {
                        hideLoding();
                        LoginInfo.getInstance(LoginByPnAndPswActivity.this).firstLoginByWx(baseResultBean.getData());
                        JumpUtils.toFirstInActivity(mActivity, String.valueOf(isLoginType));
                    } else {
                        LoginInfo.getInstance(LoginByPnAndPswActivity.this).login(baseResultBean.getData());
                        getUserInfo(LoginInfo.getInstance(LoginByPnAndPswActivity.this).getToken());
                        ToastUtils.showShort(baseResultBean.message, getLeftTv());
                    }
                } else {

                    ToastUtils.showShort(baseResultBean.message, getLeftTv());
                }
            }
        });
    }

    private void initUI() {
        // Defaults to false, so a plain launch logs in rather than binds.
        isFirst = getIntent().getBooleanExtra("is_first", false);
        imgClose = findViewById(R.id.img_close);
        edtPhoneNumber = findViewById(R.id.edt_phoneNumber);
        edtPassword = findViewById(R.id.edt_password);
        btnLogin = findViewById(R.id.btn_login);
        loginTitle = findViewById(R.id.login_title);
        tvLoginByPnAndPsw = findViewById(R.id.tv_loginByPnAndPsw);
        forgetPassword = findViewById(R.id.forget_password);
        tvProtocol = findViewById(R.id.tv_protocol);
        iv_wechat = findViewById(R.id.iv_wechat);
        iv_qq = findViewById(R.id.iv_qq);
        iv_weibo = findViewById(R.id.iv_weibo);
        // Fills in the mobile number saved by the last successful user-info fetch.
        edtPhoneNumber.setText(SPUtils.getInstance().getString(KeyConstant.IPHONE));

        // Created up front, because ThirdLogin uses the dialog's window as the anchor for its
        // toast even when the dialog is not showing.
        verificationDialog = new VerificationDialog(this,listener);


    }


    private void initListener() {
        edtPhoneNumber.addTextChangedListener(new MyTextWatcher());
        edtPassword.addTextChangedListener(new MyTextWatcher());
        // The password is capped at 32 characters, while JudgePassword requires at least 8 before
        // login is allowed.
        edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});

        imgClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_weibo.setOnClickListener(this);
        // Shows the cursor when touched. Returning false lets the EditText still handle the touch
        // for focus and editing.
        edtPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtPhoneNumber.setCursorVisible(true);
                return false;

            }
        });
    }

    private void initData() {
        // The button starts faded and disabled until both fields pass JudgePassword.
        btnLogin.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
        btnLogin.setFocusable(false);
        btnLogin.setEnabled(false);
        loginTitle.setText(isFirst ? R.string.bind_account : R.string.welcome_login);
    }

    public void showLoding(String text) {
         ToastUtils.showLoading(text);
    }

    public void hideLoding() {
        ToastUtils.closeLoading();
    }

    /**
     * Validates the fields in order and fills userMap, returning null at the first failure.
     * isToastz decides whether the reason is shown. A phone shorter than 11 characters is
     * rejected, but a longer one passes here. A password only needs to be non-empty. For example,
     * 10 phone characters return null with the phone_invalid toast.
     */
    public Map<String, String> getloginInfo(boolean isToastz) {

        String userPhone = edtPhoneNumber.getText().toString();
        if (!TextUtils.isEmpty(userPhone)) {
            if (userPhone.length() < 11) {
                if(isToastz)
                ToastUtils.showShort(R.string.phone_invalid);
                return null;
            }
            userMap.put("mobile", userPhone);
        } else {
            if(isToastz)
            ToastUtils.showShort(getString(R.string.input_null, edtPhoneNumber.getHint()));
            return null;
        }
        String password = edtPassword.getText().toString();

        if (!StringUtils.isEmpty(password)) {
            userMap.put("password", password);
        } else {
            if(isToastz)
            ToastUtils.showShort(getString(R.string.input_null, edtPassword.getHint()));
            return null;
        }
        // The value may be null before any captcha, or "" after a dismiss. isFirst is stored as
        // the string "true" or "false".
        userMap.put("kaptcha", kaptcha);
        userMap.put("isFirst", String.valueOf(isFirst));
        return userMap;
    }

    /**
     * Called after every edit in either field. The button is enabled only when the phone has
     * exactly 11 characters and the password at least 8. For example, 11 and 7 keep it disabled,
     * and 11 and 8 enable it.
     */
    private void JudgePassword() {
        if (edtPhoneNumber.getText().toString().length() == 11 && edtPassword.getText().toString().length() >= 8) {
            btnLogin.setTextColor(getResources().getColor(R.color.color_ffffff));
            btnLogin.setFocusable(true);
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
            btnLogin.setFocusable(false);
            btnLogin.setEnabled(false);
        }
    }
    public void loginSuccess(String nick_name) {
        AppManager.getAppManager().finishActivityAboutLogin();
    }

    /**
     * 显示验证码弹窗
     */

    public void showVerificationCode() {
        // Rebuilds the dialog if it is missing, then shows it, clears earlier input and loads a
        // fresh image tied to the current phone number.
        if (verificationDialog == null) {
            verificationDialog = new VerificationDialog(this,listener);
        }
        verificationDialog.show();
        verificationDialog.clearInput();
        verificationDialog.refreshCode(getVerificationUrl());
    }
    /**
     * 获取验证码的url
     */
    public String getVerificationUrl(){
       Map<String,String> map = getloginInfo(true);
        // The image URL is userBaseUrl plus "kaptcha?mobile=" and the phone passed through
        // StringUtil.jami. The getloginInfo(true) call also refreshes userMap.
        return ApiConstant.userBaseUrl +"kaptcha?mobile=" + StringUtil.jami(map.get("mobile"));
    }

/**
 * 手机号密码登录
 */
    public void loginByPhAndPwd() {
        // Silent validation: a null map means nothing is sent and no message is shown.
        Map<String,String> map = getloginInfo(false);
        if (map!=null) {
            String mobile = map.get("mobile");
            String password = map.get("password");
            String kaptcha = map.get("kaptcha");
            // isFirst goes through the map as a string and is parsed back here. The result decides
            // between binding and a plain login.
            boolean isFirst = Boolean.parseBoolean(map.get("isFirst"));
            if(isFirst){//如果是第三方绑定该手机号
                bindAccountByPhoneAndPwd(map);
            }else {
                showLoding(getResources().getString(R.string.logining_wait));
                mViewmodel.getLoginByPhAndPwdData(new RequestLoginByPhAndPwd(mobile, password, kaptcha).toJson());
            }
        }
    }

    /**
     * 绑定第三方到已经存在的手机号账号
     */
    public void bindAccountByPhoneAndPwd(Map<String,String> map) {
        String mobile = map.get("mobile");
        String password = map.get("password");
        String kaptcha = map.get("kaptcha");
        // Uses the same request bean as login but sends it to the bind call. Its reply arrives in
        // mBindAccountPhoneAndPwdRxLiveData.
        mViewmodel.getBindAccountPhoneAndPwdData(new RequestLoginByPhAndPwd(mobile, password, kaptcha).toJson());
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userToken){
        // Sends an empty base request as JSON. The reply is handled by the mUserBeanRxLiveData
        // observer, which ends the login.
        mViewmodel.getUserInfoV2Data(new BaseRequstBean().toJson());
    }

    /**
     * loginType 2 starts QQ and any other value starts Sina Weibo. OAuth begins only if the client
     * app is installed; otherwise a toast anchored on the dialog's window says it is missing.
     */
    public void ThirdLogin(int loginType) {
        if (loginType == 2) {
            if (Utils.isQQClientAvailable(LoginByPnAndPswActivity.this)) {
                UMShareAPI.get(LoginByPnAndPswActivity.this).doOauthVerify(LoginByPnAndPswActivity.this, SHARE_MEDIA.QQ, authListener);
            } else {
                View view =  verificationDialog.getWindow().getDecorView();
                ToastUtils.showShort("你的手机尚未安装QQ",view);
            }
        } else {
            if (Utils.isSinaClientAvailable(LoginByPnAndPswActivity.this)) {
                UMShareAPI.get(LoginByPnAndPswActivity.this).doOauthVerify(LoginByPnAndPswActivity.this, SHARE_MEDIA.SINA, authListener);
            } else {
                View view =  verificationDialog.getWindow().getDecorView();
                ToastUtils.showShort("你的手机尚未安装新浪微博",view);
            }
        }
    }

    public void codeCallBack(){

    }

    /**
     * content is the renamed profile JSON and type is 2 or 4. This uses the same server call as
     * WeChat code login, so the reply goes to mLoginBeanRxLiveData.
     */
    public void loginByOpen(int type,String content) {
        showLoding(getResources().getString(R.string.logining_wait));
        mViewmodel.getUserLoginData(new RequestLoginByCodeBean(content,type).toJson());
    }

    /**
     * Tracks registration so that onDestroy unregisters only a live receiver, because Android
     * throws IllegalArgumentException when an unregistered receiver is removed.
     */
    private boolean wxReceiverRegistered = false;

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles one broadcast only: the receiver unregisters itself and clears the flag. An
            // empty code stops the flow without starting a login.
            if (intent.getAction().equals(KeyConstant.WX_CODE_BROADCAST)) {
                //注销微信广播
                unregisterReceiver(receiver);
                wxReceiverRegistered = false;
                String code = intent.getStringExtra(KeyConstant.WX_CODE);
                if (!StringUtils.isEmpty(code)){
                    // Type 1 marks WeChat to the server.
                    loginByWx(1,code);
                }
            }
        }
    };

    /**
     * 调用微信login
     */
    public void wechatLogin() {
        // The receiver is registered before WeChat is launched, so the code broadcast cannot
        // arrive while nothing is listening.
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstant.WX_CODE_BROADCAST);
        registerReceiver(receiver, filter);
        wxReceiverRegistered = true;
        Utils.wechatLogin(this);
    }
/**
 * 使用微信返回的code登录
 */
    public void loginByWx(int type,String code) {
        showLoding(getResources().getString(R.string.logining_wait));
        mViewmodel.getUserLoginData(new RequestLoginByCodeBean(code,type).toJson());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so the QQ and Weibo auth callbacks run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removes a receiver still waiting for a WeChat code before the activity is torn down.
        if (wxReceiverRegistered) {
            unregisterReceiver(receiver);
            wxReceiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public void onClick( View v) {
        // Each login button sets isLoginType before starting its flow, so a later first-login
        // reply passes the right channel to the first-in screen.
        int id = v.getId();
        if (id == R.id.img_close) {
            finishActivity();
        } else if (id == R.id.btn_login) {
            Utils.hideSoftInput(this);
            isLoginType = 3;
            loginByPhAndPwd();
        } else if (id == R.id.forget_password) {//忘记密码
            Bundle bundle = new Bundle();
            bundle.putString("register_or_forget", "forget_pwd");
            bundle.putString("before_after_register", "before");
            ActivityUtils.startActivity(bundle, this, RegisterAndForgetActivity.class);
        } else if (id == R.id.tv_protocol) { //用户服务协议
            BaseWebActivity.start(this, ApiConstant.USER_YHXY);
        } else if (id == R.id.iv_wechat) { //微信登录按钮
            isLoginType = 1;
            wechatLogin();
        } else if (id == R.id.iv_qq) {//qq登录按钮
            isLoginType = 2;
            ThirdLogin(isLoginType);
        } else if (id == R.id.iv_weibo) {//微博登录按钮
            isLoginType = 4;
            ThirdLogin(isLoginType);
        }
    }

    /**
     * One instance is attached to each field. Only afterTextChanged does anything, and it
     * re-checks the button state.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }


        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable charSequence) {
            JudgePassword();
        }
    }
/**
 * 设置状态栏字体颜色
 */
@Override
protected boolean statusBarDarkFont() {
    // Asks for dark status-bar text, which stays readable on the white status color returned by
    // setStatusColor.
    return true;
}
}
