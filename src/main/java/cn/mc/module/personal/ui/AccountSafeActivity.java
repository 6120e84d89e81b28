/*
 * Account-and-security screen that shows the cached user's phone, password state and WeChat, QQ
 * and Weibo binding status, and lets the user bind or change a phone, set or change a password,
 * bind or unbind third-party accounts, and log out. Row clicks in onClick lead to dialogs, a
 * bottom popup, a WeChat broadcast flow or UMeng OAuth, and each of these ends in a view-model
 * request. The LiveData observers registered in addObserver handle the replies and usually call
 * getUserInfo, whose query result is saved, re-read into userInfo and rendered by initData. The
 * field selectThirdType is set in onClick before any bind or unbind starts, because the later
 * asynchronous requests read it to name the platform.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.LoginListBean;
import cn.mc.module.personal.beans.NewNotifyBean;
import cn.mc.module.personal.beans.RegisterResultListBean;
import cn.mc.module.personal.beans.UserInfoListBean;
import cn.mc.module.personal.beans.requestBean.RefreshBindStatusBean;
import cn.mc.module.personal.beans.requestBean.RequestCheckWeChatBean;
import cn.mc.module.personal.beans.requestBean.RequestLoginByCodeBean;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.dialog.BindPhoneDialog;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.SetPasswordDialog;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 个人模块 - 账号与安全页面
 */

public class AccountSafeActivity extends BaseAacActivity<UserInfoViewModel> implements View.OnClickListener {

    /**
     * Static, so one handler is shared by every instance; it is used only to delay the event posts
     * after a registration result, and those posts run after this activity has finished.
     */
    private static Handler mHandler = new Handler();

    private RelativeLayout rl_phone_layout;
    private TextView tv_phone;
    private RelativeLayout rl_password_layout;
    private TextView tv_password;
    private RelativeLayout rl_wechat_layout;
    private TextView tv_wechat;
    private RelativeLayout rl_qq_layout;
    private TextView tv_qq;
    private RelativeLayout rl_sina_layout;
    private TextView tv_sina;
    private TextView exit_login;

    /**
     * Snapshot of the user held by the UserInfo singleton, replaced after each user query; while
     * it is null, onClick ignores every row except logout.
     */
    private UserBean userInfo;
    /**
     * Filled by initData with the token, password flag, mobile and WeChat nickname each time the
     * screen is rendered.
     */
    private UserBean commitUser = new UserBean();

    private BottomPopupWindow bottomPopupWindow;
    private LinearLayout rootView;

    /**
     * Platform code used by bind and unbind requests: onClick sets 1 for WeChat, 2 for QQ and 4
     * for Weibo before starting either flow.
     */
    private int selectThirdType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Read before initUI and initData so the first render uses the cached user before any
        // network reply arrives.
        userInfo = UserInfo.getInstance().getUserInfo();
        setTitle(R.string.title_account_safe);
        ((TextView) findViewById(R.id.title_tv)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initUI();
        initListener();
        initData();
        addObserver();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume, so changes made in the phone or password dialogs or through
        // third-party authorization show up when the screen returns.
        getUserInfo();
    }

    public void getUserInfo() {
        mViewmodel.getQueryUserData(new BaseRequstBean().toJson());
    }

    private void addObserver(){

        // Login reply: stores the returned login data in LoginInfo, shows the server message, then
        // refreshes the user so the labels follow.
        mViewmodel.mLoginListBeanRxLiveData.observeData(this, new Observer<LoginListBean>() {
            @Override
            public void onChanged(@Nullable LoginListBean bean) {
                hideLoding();
                LoginInfo.getInstance(AccountSafeActivity.this).login(bean.data);
                ToastUtils.showShort(bean.message);
                getUserInfo();
            }
        });

        // Any reply delivered as a BaseDataBean closes the loading indicator, shows its message
        // and refreshes the user.
        mViewmodel.mBaseDataBeanRxLiveData.observeData(this, new Observer<BaseDataBean>() {
            @Override
            public void onChanged(@Nullable BaseDataBean bean) {
                hideLoding();
                ToastUtils.showShort(bean.message);
                getUserInfo();
            }
        });

        // Query reply: saves the user in the singleton, posts RefreshBindStatusBean so other
        // subscribers update, then re-reads the user and re-renders; it does not close a loading
        // indicator.
        mViewmodel.mQueryUserRxLiveData.observeData(this, new Observer<UserInfoListBean>() {
            @Override
            public void onChanged(@Nullable UserInfoListBean userInfoListBean) {
                UserInfo.getInstance().saveUserInfo(userInfoListBean.data);
                EventBus.getDefault().post(new RefreshBindStatusBean());
                userInfo = UserInfo.getInstance().getUserInfo();
                initData();
            }
        });

        // Registration reply: stores the new uid, schedules refresh events 300 ms later, then logs
        // out locally, posts the logout events and finishes the screen.
        mViewmodel.mRegisterResultListBeanRxLiveData.observeData(this, new Observer<RegisterResultListBean>() {
            @Override
            public void onChanged(@Nullable RegisterResultListBean bean) {
                hideLoding();
                SharedPreferencesUtil.setUID(bean.data.getUid());
                LogUtils.e("startRegisterHttp -- uid = ", bean.data.getUid() + "...");

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new NewNotifyBean());
                        EventBus.getDefault().post("homeRefresh");
                        EventBus.getDefault().post(new RxEvent.HomeAllEvent());
                    }
                }, 300);

                ToastUtils.showShort(bean.message);
                LoginInfo.getInstance(AccountSafeActivity.this).exitLogin();
                EventBus.getDefault().post(new RefreshBindStatusBean());
                EventBus.getDefault().post(new RxEvent.LoginExit());
                finishActivity();
            }
        });

        // The loading indicator was already closed by authListener.onComplete, so this only shows
        // the message and refreshes the binding labels.
        mViewmodel.mThirdLoginListBeanRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> bean) {
                ToastUtils.showShort(bean.message);

                getUserInfo();
            }
        });


    }



    private void initUI() {
        // EventBus throws if the same subscriber registers twice, hence the check before
        // registering for refreshLogin.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootView = (LinearLayout) findViewById(R.id.rootView);
        rl_phone_layout = (RelativeLayout) findViewById(R.id.rl_phone_layout);
        rl_password_layout = (RelativeLayout) findViewById(R.id.rl_password_layout);
        rl_wechat_layout = (RelativeLayout) findViewById(R.id.rl_wechat_layout);
        rl_qq_layout = (RelativeLayout) findViewById(R.id.rl_qq_layout);
        rl_sina_layout = (RelativeLayout) findViewById(R.id.rl_sina_layout);

        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_password = (TextView) findViewById(R.id.tv_password);
        tv_wechat = (TextView) findViewById(R.id.tv_wechat);
        tv_qq = (TextView) findViewById(R.id.tv_qq);
        tv_sina = (TextView) findViewById(R.id.tv_sina);

        exit_login = (TextView) findViewById(R.id.exit_login);
    }

    private void initListener() {
        rl_phone_layout.setOnClickListener(this);
        rl_password_layout.setOnClickListener(this);
        rl_wechat_layout.setOnClickListener(this);
        rl_qq_layout.setOnClickListener(this);
        rl_sina_layout.setOnClickListener(this);
        exit_login.setOnClickListener(this);
    }

    private void initData() {
        // With no cached user the labels keep their layout defaults and commitUser is left
        // unchanged.
        if (userInfo == null) return;
        commitUser.setToken(LoginInfo.getInstance(this).getToken());
        commitUser.setHasSetPassword(userInfo.getHasSetPassword());
        commitUser.setMobile(userInfo.getMobile());
        commitUser.setWeixinNickName(userInfo.getWeixinNickName());
        if (StringUtils.isEmpty(userInfo.getMobile())) {
            tv_phone.setText(R.string.un_bind);
        } else {
            tv_phone.setText(userInfo.getMobile());
        }
        if (StringUtils.isEmpty(userInfo.getWeixinNickName())) {
            tv_wechat.setText(R.string.un_bind);
        } else {
            tv_wechat.setText(userInfo.getWeixinNickName());
        }
        if (StringUtils.isEmpty(userInfo.getQqNickName())) {
            tv_qq.setText(R.string.un_bind);
        } else {
            tv_qq.setText(userInfo.getQqNickName());
        }
        if (StringUtils.isEmpty(userInfo.getWeiboNickName())) {
            tv_sina.setText(R.string.un_bind);
        } else {
            tv_sina.setText(userInfo.getWeiboNickName());
        }
        // Only the value 1 counts as a set password; any other value shows the "not set" text.
        if (userInfo.getHasSetPassword() == 1) {
            tv_password.setText("********");
        } else {
            tv_password.setText(R.string.un_setting);
        }
    }

    /**
     * Hides the keyboard, builds the popup once and reuses it, re-initialising its items and
     * callback on each call before showing it at the bottom of rootView.
     */
    public void showPopup(String[] items) {
        Utils.hideSoftInput(this);
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        bottomPopupWindow.initView(this, items);
        bottomPopupWindow.setOnclickCallBack(callBack);
        bottomPopupWindow.showButtom(rootView);
    }

    /**
     * Dispatches by comparing the tapped title with string resources, so every item passed to
     * showPopup must come from those same resources or its tap does nothing.
     */
    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String title) {
            if (getString(R.string.change_phone).equals(title)) {
                new BindPhoneDialog(AccountSafeActivity.this, null, title).show();
            } else if (getString(R.string.go_bind).equals(title)) {
                bindWeChat();
            } else if (getString(R.string.clear_bind_wechat).equals(title)) {

                // Unbinding needs a bound phone number: with an empty mobile the user is offered
                // the phone-binding dialog instead, e.g. "解除微信绑定前,请先绑定手机号".
                if (StringUtils.isEmpty(userInfo.getMobile())) {
                    UnbindThrild("微信");
                } else {
                    // The unbind request sends selectThirdType, so this one method serves the
                    // WeChat, QQ and Weibo branches alike.
                    unbindUserByWeChat();
                }
            } else if (getString(R.string.clear_bind_qq).equals(title)) {

                if (StringUtils.isEmpty(userInfo.getMobile())) {
                    UnbindThrild("QQ");
                } else {
                    unbindUserByWeChat();
                }

            } else if (getString(R.string.clear_bind_sina).equals(title)) {

                if (StringUtils.isEmpty(userInfo.getMobile())) {
                    UnbindThrild("微博");
                } else {
                    unbindUserByWeChat();
                }

            } else if (getString(R.string.alter_password).equals(title)) {
                new SetPasswordDialog(AccountSafeActivity.this, null, title).show();
            }
        }
    };


    /**
     * Registers the receiver for the WeChat code broadcast (API 33 and above require the
     * not-exported flag), then starts WeChat login; the code arrives later through receiver.
     */
    public void bindWeChat() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstant.WX_CODE_BROADCAST);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        Utils.wechatLogin(this);

    }

    /**
     * Forwards a non-empty WeChat authorization code to bindWeChat(String); empty codes are
     * dropped without feedback.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(KeyConstant.WX_CODE_BROADCAST)) {
                String code = intent.getStringExtra(KeyConstant.WX_CODE);
                if (!StringUtils.isEmpty(code)) {
                    bindWeChat(code);
                }
            }
        }
    };

    /**
     * Shows the binding indicator and sends the code together with selectThirdType, which the
     * WeChat row set to 1.
     */
    public void bindWeChat(String code) {
        showLoding(getString(R.string.binding_wait));
        mViewmodel.getOpenByCodeData(new RequestCheckWeChatBean(code, selectThirdType).toJson());
    }


    /**
     * Shows the unbinding indicator and asks the server to unbind the platform named by
     * selectThirdType.
     */
    public void unbindUserByWeChat() {
        showLoding(getString(R.string.unbind_wait));
        mViewmodel.getUnbindUserByOpenAndTypeData(new RequestCheckWeChatBean(selectThirdType).toJson());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every row except logout reads userInfo, so taps are ignored until a user is cached.
        if (userInfo == null && id != R.id.exit_login) return;
        if (id == R.id.rl_phone_layout) {
            // No phone opens the bind dialog directly; a bound phone offers only the change-phone
            // item.
            if (StringUtils.isEmpty(userInfo.getMobile())) {
                new BindPhoneDialog(AccountSafeActivity.this, null, "绑定手机号").show();
            } else {
                showPopup(new String[]{getString(R.string.change_phone)});
            }
        } else if (id == R.id.rl_password_layout) {
            // A password can only be set once a phone is bound, so a missing mobile leads to a
            // confirm dialog that opens phone binding.
            if (StringUtils.isEmpty(userInfo.getMobile())) {
                DialogUtils.getInstance().showClearCacheDialog(this, "", "设置密码前，请先绑定手机号", new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        new BindPhoneDialog(AccountSafeActivity.this, null, "绑定手机号").show();
                    }
                }, new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                }, false, "立即绑定");

            } else {
                if (userInfo.getHasSetPassword() == 1) {
                    showPopup(new String[]{getString(R.string.alter_password)});
                } else {
                    new SetPasswordDialog(AccountSafeActivity.this, null, "设置密码").show();
                }

            }
        } else if (id == R.id.rl_wechat_layout) {
            // Each platform branch sets selectThirdType first, because the asynchronous bind or
            // unbind that follows reads it.
            selectThirdType = 1;
            if (StringUtils.isEmpty(userInfo.getWeixinNickName())) {
                bindWeChat();
            } else {
                showPopup(new String[]{getString(R.string.clear_bind_wechat)});
            }
        } else if (id == R.id.rl_qq_layout) {
            selectThirdType = 2;
            if (StringUtils.isEmpty(userInfo.getQqNickName())) {
                // QQ and Weibo bind through UMeng OAuth rather than the broadcast path used for
                // WeChat.
                ThirdLogin(selectThirdType);
            } else {
                showPopup(new String[]{getString(R.string.clear_bind_qq)});
            }
        } else if (id == R.id.rl_sina_layout) {
            selectThirdType = 4;
            if (StringUtils.isEmpty(userInfo.getWeiboNickName())) {
                ThirdLogin(selectThirdType);
            } else {
                showPopup(new String[]{getString(R.string.clear_bind_sina)});
            }
        } else if (id == R.id.exit_login) {
            exit();
        }
    }


    /**
     * 显示Dialog
     */
    public void showLoding(String msg){
        ToastUtils.showLoading(msg);
    }

    /**
     * 隐藏Dialog
     */
    public void hideLoding(){
        ToastUtils.closeLoading();
    }

    /**
     * Type 2 authorizes with QQ and any other value with Weibo, after checking that the matching
     * client app is installed; otherwise it only shows a toast.
     */
    public void ThirdLogin(int thirdType){
        if (thirdType == 2){//QQ登录
            if (Utils.isQQClientAvailable(this)) {
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装QQ");
            }
        }else{
            if (Utils.isSinaClientAvailable(this)) {
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
            } else {

                ToastUtils.showShort("你的手机尚未安装新浪微博");
            }
        }
    }

    /**
     * Shows the binding indicator when authorization starts and closes it on success, error or
     * cancel; on success it asks the SDK for the platform profile, which goes to
     * userinforListener.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoding(getString(R.string.binding_wait));
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            hideLoding();
            UMShareAPI.get(AccountSafeActivity.this).getPlatformInfo(AccountSafeActivity.this, share_media, userinforListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            hideLoding();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            hideLoding();
        }
    };

    /**
     * Turns the platform profile into the JSON the server expects and sends it with the platform
     * code; errors and cancels are ignored.
     */
    UMAuthListener userinforListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Renames "name" to "nickname" and "iconurl" to "figureurl_qq_2" and copies every
            // other key, e.g. {name:A, iconurl:u, uid:9} becomes {nickname:A, figureurl_qq_2:u,
            // uid:9}.
            Map<String, String> mapData = new HashMap<>();
            for (String key : map.keySet()) {

                if (key.equals("name")) {
                    mapData.put("nickname", map.get(key));
                    continue;
                }

                if (key.equals("iconurl")) {
                    mapData.put("figureurl_qq_2", map.get(key));
                    continue;
                }
                mapData.put(key, map.get(key));

            }
            JSONObject jsonObject = new JSONObject(mapData);
            String json = jsonObject.toString();
            // QQ maps to type 2 and anything else to 4, the same codes onClick stores in
            // selectThirdType.
            if (share_media.equals(SHARE_MEDIA.QQ)) {
                loginByOpen(2, json);
            } else {
                loginByOpen(4, json);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    /**
     * Asks the user to bind a phone before unbinding the named platform; confirming opens the
     * phone-binding dialog, declining does nothing.
     */
    private void UnbindThrild(String platformName){
        DialogUtils.getInstance().showClearCacheDialog(this, "", "解除"+platformName+"绑定前,请先绑定手机号", new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                new BindPhoneDialog(AccountSafeActivity.this, null, "绑定手机号").show();
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {

            }
        }, false,"立即绑定");
    }

    /**
     * Sends the profile JSON and platform type; the reply reaches the
     * mThirdLoginListBeanRxLiveData observer.
     */
    public void loginByOpen(int type,String json){
        mViewmodel.getThirdOpenByCodeData(new RequestLoginByCodeBean(json,type).toJson());
    }

    /**
     * Asks for confirmation in a bottom dialog; only on confirmation does it show the logging-out
     * indicator and send the logout request.
     */
    public void exit(){
        DialogUtils.getInstance().showBottomDialog(this, new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                showLoding(getString(R.string.exit_login));
                mViewmodel.getLoginOutData(new BaseRequstBean().toJson());
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {

            }
        });
    }



    /**
     * Refreshes the user when a phone-bound event is posted on EventBus, as the phone-binding
     * dialog flow may do.
     */
    @Subscribe
    public void refreshLogin(RxEvent.bindPhone bindPhone) {
        getUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMeng OAuth returns through activity results, so forwarding them here is what lets
        // authListener receive its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered only after a WeChat bind was started, and unregistering an
        // unregistered receiver throws, so the exception is swallowed.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

}
