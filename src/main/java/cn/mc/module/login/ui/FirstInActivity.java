/*
 * Shows a first-login screen where the user either binds the new sign-in to an existing account or
 * creates a new account. The launch intent's first_type extra picks the title and decides which
 * bind request is used. WeChat binding waits for a broadcast carrying the authorization code. QQ
 * and Weibo go through UMeng OAuth and then a profile fetch. Phone binding opens
 * RegisterAndForgetActivity. The bind and create results feed LiveData observers that store the
 * LoginBean and then request user info. On success, that final request saves the profile, posts a
 * login-success event and finishes the login activities.
 */
package cn.mc.module.login.ui;

import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.login.R;
import cn.mc.module.login.beans.requestBean.RequestBindWeChatBean;
import cn.mc.module.login.viewmodel.FirstInViewModel;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.DialogBindAccountInterface;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 第一次登陆-绑定账号 创建账号
 */

public class FirstInActivity extends BaseAacActivity<FirstInViewModel> implements View.OnClickListener {
    private ImageView imgClose;
    private TextView title;
    private RelativeLayout bindAlreadyAccount;
    private RelativeLayout createAccount;
    private BottomPopupWindow bottomPopupWindow;
    /**
     * Read from the first_type intent extra in initUI. It sets the title in initData, and when it
     * equals "3" it routes bind requests to the bind-by-open call instead of the plain bind call.
     */
    private String type;//1-微信 2-qq 3-手机号 4-微博
    private String strSelectThrldType;//1-微信 2-qq 3-手机号 4-微博
    /**
     * Holds the last WeChat code, or the QQ/Weibo profile JSON, that was submitted for binding.
     */
    private String strSelectCode;
    private View rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.firstin_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The order matters: initUI reads the intent extra and looks up the views that
        // initListener and initData then use, and the observers are attached before any request
        // can be sent.
        initUI();
        initListener();
        initData();
        addObserver();
    }

    /**
     * The three LoginBean observers share one pattern. On success they store the LoginBean through
     * LoginInfo and start the user-info request, and in every case they toast the server message.
     * The user-info observer ends the chain.
     */
    private void addObserver() {
        //一键登陆或者绑定账号
        mViewmodel.mFirstLoginRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> bean) {
                // The loading indicator is closed first, so it disappears whether the result
                // succeeded or failed.
                hideLoding();
                if (bean.isSuccess()) {
                    LoginInfo.getInstance(FirstInActivity.this).login(bean.getData());
                    getUserInfo();
                }
                ToastUtils.showShort(bean.message);
            }
        });
        //获取用户信息
        mViewmodel.mUserBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> bean) {
                hideLoding();
                if (bean.isSuccess()) {
                    //保存用户信息
                    UserInfo.getInstance().saveUserInfo(bean.getData());
                    //发送登陆成功消息
                    EventBus.getDefault().post(new RxEvent.LoginSuccess());
                    // The login-related activities finish only after the profile is saved and the
                    // success event is posted. On failure the user stays on this screen and sees
                    // the message.
                    AppManager.getAppManager().finishActivityAboutLogin();
                } else {
                    ToastUtils.showShort(bean.message);
                }
            }
        });

        //创建账号
        mViewmodel.mCreateUserRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> bean) {
                hideLoding();
                if (bean.isSuccess()) {
                    LoginInfo.getInstance(FirstInActivity.this).login(bean.getData());
                    getUserInfo();
                }
                ToastUtils.showShort(bean.message);
            }
        });

        //第三方账号绑定
        mViewmodel.mBindUserRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> bean) {
                hideLoding();
                if (bean.isSuccess()) {
                    LoginInfo.getInstance(FirstInActivity.this).login(bean.getData());
                    getUserInfo();
                }
                ToastUtils.showShort(bean.message);
            }
        });
    }

    private void initUI() {
        // If the extra is missing, type stays null. initData then sets no title, and the "3"
        // checks in bindWeChat and loginByOpen fall through to the plain bind call.
        type = getIntent().getStringExtra("first_type");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstant.WX_CODE_BROADCAST);
        // Registered here and unregistered in onDestroy, so WeChat codes are delivered only while
        // this activity exists.
        registerReceiver(receiver, intentFilter);
        imgClose = findViewById(R.id.img_close);
        title = (TextView) findViewById(R.id.title);
        bindAlreadyAccount = findViewById(R.id.rl_bind_account);
        createAccount = findViewById(R.id.rl_create_account);
        rootView = findViewById(R.id.rootView);
    }

    private void initListener() {
        imgClose.setOnClickListener(this);
        bindAlreadyAccount.setOnClickListener(this);
        createAccount.setOnClickListener(this);
    }

    private void initData() {
        // For example, "3" gives the phone title and "1" the WeChat title. A value outside 1 to 4
        // keeps the layout's own title text.
        if ("3".equals(type)){
            title.setText(R.string.first_login_by_phone);
        } else{
            if ("1".equals(type)) {
                title.setText(R.string.first_login_by_weChat);
            } else if ("2".equals(type)) {
                title.setText(R.string.first_login_by_qq);
            } else if ("4".equals(type)) {
                title.setText(R.string.first_login_by_weibo);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back and the close button both blank the token on the current LoginBean before
            // finishing. This discards the pending first-login session instead of leaving it half
            // logged in.
            LoginInfo.getInstance(this).getLoginBean().setToken("");
            finishActivity();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            LoginInfo.getInstance(this).getLoginBean().setToken("");
            finishActivity();
        } else if (id == R.id.rl_bind_account) {
            // Integer.valueOf needs first_type to be a numeric string. In each dialog callback the
            // chosen provider (3 phone, 1 WeChat, 2 QQ, 4 Weibo) is recorded before that flow
            // starts.
            DialogUtils.getInstance().showBindAccountDialog(this, Integer.valueOf(type), new DialogBindAccountInterface.OnClickPhoneListener() {
                @Override
                public void onClickPhone() {
                    strSelectThrldType = "3";
                    Bundle bundle = new Bundle();
                    bundle.putString("register_or_forget", "register");
                    bundle.putString("before_after_register", "before");
                    bundle.putBoolean("is_first", true);
                    // Phone binding hands off to RegisterAndForgetActivity in register mode, with
                    // the before and is_first flags telling that screen it came from a first
                    // login.
                    ActivityUtils.startActivity(bundle, FirstInActivity.this, RegisterAndForgetActivity.class);
                }
            }, new DialogBindAccountInterface.OnClickWechatListener() {
                @Override
                public void onClickWechat() {
                    strSelectThrldType = "1";
                    // WeChat does not go through UMeng here. The authorization code arrives later
                    // through the WX_CODE_BROADCAST receiver.
                    wechatLogin();
                }
            }, new DialogBindAccountInterface.OnClickQQListener() {
                @Override
                public void onClickQQ() {
                    strSelectThrldType = "2";
                    ThirdLogin(Integer.valueOf(strSelectThrldType));
                }
            }, new DialogBindAccountInterface.OnClickWeiboListener() {
                @Override
                public void onClickWeibo() {
                    strSelectThrldType = "4";
                    ThirdLogin(Integer.valueOf(strSelectThrldType));
                }
            }, new DialogBindAccountInterface.OnClickCancelListener() {
                @Override
                public void onClickCancel() {
                }
            });
        } else if (id == R.id.rl_create_account) {
            // Account creation sends only a default BaseRequstBean as JSON, carrying no provider
            // code or profile.
            createUserByTicket();
        }
    }


    /**
     * Any type other than 2 takes the Sina Weibo branch. After OAuth completes, authListener
     * fetches the profile, which then reaches userinforListener.
     */
    public void ThirdLogin(int type) {
        if (type == 2) {
            if (Utils.isQQClientAvailable(FirstInActivity.this)) {
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装QQ");
            }
        } else if (Utils.isSinaClientAvailable(FirstInActivity.this)) {
            UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
        } else {
            ToastUtils.showShort("你的手机尚未安装新浪微博");
        }
    }


    @Override
    public int setStatusColor() {
        return com.elrolia.basic.R.color.white;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha runs from 0 (transparent) to 1 (opaque) and applies to the whole window, not
        // to a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void wechatLogin() {
        Utils.wechatLogin(this);
    }

    /**
     * 接收微信授权code的广播
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstant.WX_CODE_BROADCAST)) {
                String code = intent.getStringExtra(KeyConstant.WX_CODE);
                // An empty or missing code is ignored, so no loading indicator or bind request
                // starts.
                if (!StringUtils.isEmpty(code)) {
                    bindWeChat(code);
                    strSelectCode = code;
                }
            }
        }
    };

    /**
     * In RequestBindWeChatBean, provider id 1 marks WeChat, and the bean is passed through
     * StringUtil.jami before the view model call. If the first login came from a phone number
     * (type "3"), the bind-by-open request is used; otherwise the plain bind request is used.
     */
    public void bindWeChat(String code) {
        showLoding(getString(R.string.binding_wait));
        if ("3".equals(type)) {
            mViewmodel.getBindUserByOpenData(StringUtil.jami(new RequestBindWeChatBean(1, code)));
        } else {
            mViewmodel.getBindUserData(StringUtil.jami(new RequestBindWeChatBean(1, code)));
        }
    }

    public void getUserInfo() {
        // Called by the three LoginBean observers after LoginInfo.login has stored the result. Its
        // response drives the final step in the user-info observer.
        mViewmodel.getUserInfoV2Data(new BaseRequstBean().toJson());
    }

    public void createUserByTicket() {
        showLoding("创建中");
        mViewmodel.getCreateUserData(new BaseRequstBean().toJson());
    }


    public void showLoding(String message) {
        ToastUtils.showLoading(message);
    }

    public void hideLoding() {
        ToastUtils.closeLoading();
    }


    /**
     * 设置友盟登录授权的回调。
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        // The OAuth data map is not used. A second UMeng call fetches the platform profile, which
        // is delivered to userinforListener.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //获取用户信息
            UMShareAPI.get(FirstInActivity.this).getPlatformInfo(FirstInActivity.this, platform, userinforListener);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancel and error only close the loading indicator; no bind request is sent.
            hideLoding();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideLoding();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMeng needs this forwarded result to finish a QQ or Weibo authorization launched from
        // this activity, so that authListener receives its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 设置友盟获取用户信息的回调。
     */
    UMAuthListener userinforListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Keys are renamed before serialising: name becomes nickname and iconurl becomes
            // figureurl_qq_2, and every other key is copied as it is. For example, {name: A,
            // iconurl: U, uid: 9} becomes {nickname: A, figureurl_qq_2: U, uid: 9}.
            Map<String, String> stringObjectHashMap = new HashMap<>();
            for (String key : map.keySet()) {
                if (key.equals("name")) {
                    stringObjectHashMap.put("nickname", map.get(key));
                } else if (key.equals("iconurl")) {
                    stringObjectHashMap.put("figureurl_qq_2", map.get(key));
                } else {
                    stringObjectHashMap.put(key, map.get(key));
                }
            }
            // 转为JSON字符串
            String json = new JSONObject(stringObjectHashMap).toString();
            strSelectCode = json;
            // QQ maps to provider 2. Any other platform, which from ThirdLogin can only be Sina,
            // maps to provider 4.
            if (share_media.equals(SHARE_MEDIA.QQ)) {
                loginByOpen(2, json);
            } else {
                loginByOpen(4, json);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }
    };

    /**
     * Branches the same way as bindWeChat, but the caller supplies the provider id and the profile
     * JSON. The type parameter shadows the field, so this.type is needed to read the first-login
     * source.
     */
    public void loginByOpen(int type, String openCode) {
        showLoding(getString(R.string.binding_wait));
        if ("3".equals(this.type)) {
            mViewmodel.getBindUserByOpenData(StringUtil.jami(new RequestBindWeChatBean(type, openCode)));
        } else {
            mViewmodel.getBindUserData(StringUtil.jami(new RequestBindWeChatBean(type, openCode)));
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initUI and runs before super.onDestroy.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
