/*
 * Shows the personal page and drives its login and cover-image flows. refreshUserInfo switches
 * between the logged-in and logged-out layouts using the LoginInfo and UserInfo singletons.
 * Third-party login has two routes: WeChat returns a code through a broadcast receiver, while QQ
 * and Sina go through UMShareAPI OAuth followed by a profile request. Both routes end in
 * loginByOpen, whose result reaches the observer set up in addObserver. The cover comes from the
 * gallery, the camera or the album, is cropped, and its path is stored in ACache under HEAD_PIC,
 * where updateHeadPic and the scroll listener read it. initData must run first, because it binds
 * every view and sets aCache.
 */
package cn.mc.module.personal.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.requestBean.RefreshBindStatusBean;
import cn.mc.module.personal.beans.requestBean.RequestLoginByCodeBean;
import cn.mc.module.personal.databinding.FragmentPersonalBinding;
import cn.mc.module.personal.viewmodel.PersonalViewModel;

import com.elrolia.basic.base.BaseMvvmFragment;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.UmengShareDialog;
import com.elrolia.basic.utils.DeviceUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.toast.CoverGalleryUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 个人相关类
 */
public class PersonalFragment extends BaseMvvmFragment<FragmentPersonalBinding, PersonalViewModel> implements View.OnClickListener {
    private RelativeLayout rl_top_layout;
    private RelativeLayout rl_main;
    private RelativeLayout rlLogin;
    private RelativeLayout rlUnlogin;
    private RelativeLayout toolbar;
    private View scrollHeaderView;
    private ImageView layoutMyInfo;   // 背景封面
    private TextView tvMy;
    private ImageView imgHead;
    private Button btLogin;
    private TextView tvName;
    private TextView tvSign;
    private ImageView ivPhone;
    private ImageView ivWechat;
    private ImageView ivSetting;
    private ImageView ivQQ;
    private ImageView ivSina;
    private ImageView changeBg;
    private LinearLayout llayoutShare;   // 邀请好友
    private RelativeLayout llayoutAboutus;   // 关于我们
    private LinearLayout layoutGrade;  // 应用评分
    private LinearLayout llayoutFeedback;  // 意见反馈
    private LinearLayout layoutBindAccount;  // 账号与安全
    private LinearLayout layoutRemindSet;  // 提醒设置
    private LinearLayout layoutGeneralSet;  // 通用设置
    private ScrollView bounceZoomScrollView;
    private FrameLayout rootView;
    private TextView tv_versionname;

    /**
     * ACache key for the file path of the cropped cover; an empty string means there is no custom
     * cover, so updateHeadPic falls through to the theme or the default.
     */
    private static final String HEAD_PIC = "headPic";
    // Context.RECEIVER_NOT_EXPORTED (API 33)
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;
    private UserInfoBean userInfoBean;
    private UmengShareDialog umengShareDialog;
    /**
     * Set in onClick before a login starts, and read by the login observer, which passes it as a
     * string (for example "1" for WeChat) to the first-login screen; the values match the type
     * given to loginByOpen.
     */
    private int isLoginType; //登录类型  1 微信  2 QQ   4 新浪微博
    private ACache aCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    // 监听微信广播
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstant.WX_CODE_BROADCAST)) { //广播验证
                mActivity.unregisterReceiver(receiver);
                String code = intent.getStringExtra(KeyConstant.WX_CODE);
                if (!StringUtils.isEmpty(code)){
                    loginByOpen(1,code);
                }
            }
        }
    };
    /**
     * OAuth step for QQ and Sina; success chains into a profile request through userinforListener,
     * and the loading toast shown at start is hidden on every outcome.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoding(getResources().getString(R.string.logining_wait));
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            hideLoding();
            UMShareAPI.get(mActivity).getPlatformInfo(getActivity(), platform, userinforListener);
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
     * 获得用户信息的监听
     */
    UMAuthListener userinforListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Renames "name" to "nickname" and "iconurl" to "figureurl_qq_2" and copies every other
        // key as is, so {name:A, uid:x} becomes {nickname:A, uid:x}; the JSON text is then sent as
        // the login code.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Map param = new HashMap();
            for (String s : data.keySet()) {
                if (s.equals("name")) {
                    param.put("nickname", data.get(s));
                } else if (s.equals("iconurl")) {
                    param.put("figureurl_qq_2", data.get(s));
                }else {
                    param.put(s, data.get(s));
                }
            }
            JSONObject jsonObject = new JSONObject(param);
            String info = jsonObject.toString();
            // authListener is only started for QQ or Sina, so any platform other than QQ here is
            // Sina, type 4.
            if (platform.equals(SHARE_MEDIA.QQ)){
                loginByOpen(2,info);
            }else{
                loginByOpen(4,info);
            }
        }

        // Failures are ignored here; the loading toast was already hidden in
        // authListener.onComplete.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    @Override
    protected void lazyLoadData() {
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("NewApi")
    protected void initData() {
        // Set first because the scroll listener, updateHeadPic and the EventBus handler all read
        // aCache.
        aCache = ACache.get(mActivity);
        // The guard keeps the fragment from being registered with EventBus twice if initData runs
        // again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Views are looked up by id from the binding root, not through generated binding fields,
        // so each id must exist in fragment_personal.
        rl_top_layout = (RelativeLayout) mBinding.rootView.findViewById(R.id.rl_top_layout);
        toolbar= (RelativeLayout)mBinding.rootView.findViewById(R.id.toolbar);
        bounceZoomScrollView = (ScrollView) mBinding.rootView.findViewById(R.id.pulltorefeshlayout);
        rl_main = (RelativeLayout) mBinding.rootView.findViewById(R.id.rl_main);
        llayoutShare = (LinearLayout) mBinding.rootView.findViewById(R.id.llayout_share);
        llayoutAboutus = (RelativeLayout) mBinding.rootView.findViewById(R.id.llayout_aboutus);
        layoutGrade = (LinearLayout) mBinding.rootView.findViewById(R.id.layout_grade);
        tvName = (TextView) mBinding.rootView.findViewById(R.id.tv_name);
        tvSign = (TextView) mBinding.rootView.findViewById(R.id.tv_sign);
        layoutMyInfo = (ImageView) mBinding.rootView.findViewById(R.id.layout_my_info);
        scrollHeaderView = mBinding.rootView.findViewById(R.id.scroll_header_view);
        layoutBindAccount = (LinearLayout) mBinding.rootView.findViewById(R.id.layout_account_safe);
        layoutRemindSet = (LinearLayout) mBinding.rootView.findViewById(R.id.layout_remind_set);
        llayoutFeedback = (LinearLayout) mBinding.rootView.findViewById(R.id.llayout_feedback);
        layoutGeneralSet = (LinearLayout) mBinding.rootView.findViewById(R.id.layout_general_set);
        tvSign = (TextView) mBinding.rootView.findViewById(R.id.tv_sign);
        ivSetting = (ImageView) mBinding.rootView.findViewById(R.id.iv_setting);
        changeBg = (ImageView) mBinding.rootView.findViewById(R.id.change_bg);
        imgHead = (ImageView) mBinding.rootView.findViewById(R.id.img_head);
        ivPhone = (ImageView) mBinding.rootView.findViewById(R.id.iv_phone);
        ivWechat = (ImageView) mBinding.rootView.findViewById(R.id.iv_wechat);
        ivQQ = (ImageView) mBinding.rootView.findViewById(R.id.iv_qq);
        ivSina = (ImageView) mBinding.rootView.findViewById(R.id.iv_sina);
        btLogin = (Button) mBinding.rootView.findViewById(R.id.bt_login);
        rlLogin = (RelativeLayout) mBinding.rootView.findViewById(R.id.rl_login);
        rlUnlogin = (RelativeLayout) mBinding.rootView.findViewById(R.id.rl_unlogin);
        tvMy = (TextView) mBinding.rootView.findViewById(R.id.tv_my);
        umengShareDialog = new UmengShareDialog(mActivity);

        rootView= (FrameLayout)mBinding.rootView.findViewById(R.id.rootView);
        tv_versionname= (TextView)mBinding.rootView.findViewById(R.id.tv_versionname);

        tv_versionname.setText(DeviceUtils.getVersionName(mActivity));
        // initHttpData only calls refreshUserInfo, which reads cached singletons and makes no
        // request; it must come after the lookups above because it touches those views.
        initHttpData();  //刷新用户信息
        initMyListener();  //注册点击事件
        addObserver();
        //滑动监听
        ViewGroup.LayoutParams params=toolbar.getLayoutParams();
        params.height= SizeUtils.dp2px(44)+ ScreenUtils.getStatusBarHeight(getContext());
        toolbar.setLayoutParams(params);
        // The listener is only attached on API 23 and up; on older devices the title alpha is
        // never changed by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) bounceZoomScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Near the top (10px or less), the header background is restored using the same
                // order as updateHeadPic: a custom cover gets the mask, a theme id above 0 gets
                // transparent, otherwise transparent as well; the title is hidden.
                if (scrollY<=10){
                    String headPic=aCache.getAsString(HEAD_PIC);
                    int skinId=SPUtils.getInstance().getInt("key_personal_theme");
                    if (!TextUtils.isEmpty(headPic)){
                        rl_top_layout.setBackgroundResource(R.mipmap.icon_person_top_mask);
                    } else if (skinId>0){
                        rl_top_layout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.transparent));
                    }else {
                        // Both branches make the header transparent; only the logged-out branch
                        // also clears the cover's background colour.
                        if (LoginInfo.getInstance(mActivity).isLogin()){
                            rl_top_layout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.transparent));
                        }else {
                            rl_top_layout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.transparent));
                            layoutMyInfo.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
                        }
                    }
                    tvMy.setAlpha(0);
                }else {
                    //计算渐变率
                    float alpha =(ParseUtil.parseFloat(""+scrollY)/ParseUtil.parseFloat("255"));
                    //大于1，完全显示
                    if (alpha>1){
                        tvMy.setAlpha(1);
                    }else {
                        // Alpha is scrollY / 255, so the title fades in over the first 255px:
                        // scrollY 128 gives about 0.50, and 300 gives 1.18, which the branch above
                        // clamps to 1.
                        tvMy.setAlpha(alpha);
                    }
                }
            }
        });
    }

    /**
     * Runs on every resume, so coming back from the login, user-info or cover-gallery screens
     * shows their changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Delivered on the main thread whenever a RefreshBindStatusBean is posted; it re-reads the
     * cached user rather than fetching one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void refreshBindStatusBean(RefreshBindStatusBean bean) { //刷新绑定状态
        initHttpData();
    }

    /**
     * Has no threadMode, so it runs on the posting thread; because updateHeadPic touches views,
     * the event has to be posted from the main thread. Storing an empty path drops the custom
     * cover, so the theme or the default shows.
     */
    @Subscribe
    public void finishActivity(RxEvent.finishActivty bean) {
        aCache.put(HEAD_PIC, "");
        updateHeadPic();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initHttpData() {
        refreshUserInfo();
    }

    /**
     * Registered once from initData; it receives the result of every loginByOpen call and hides
     * the loading toast that call showed.
     */
    private void addObserver() {
        mViewmodel.mLoginBeanRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> loginBean) {
                hideLoding();
                // On success, a false hasLogin means first login: the data goes through
                // firstLoginByWx for every login type, and the user is sent to the first-login
                // screen. Otherwise the user is logged in and the profile is fetched.
                if (loginBean.isSuccess()) {
                    if (!loginBean.getData().getHasLogin()) { //第一次登陆
                        LoginInfo.getInstance(mActivity).firstLoginByWx(loginBean.getData());
                        JumpUtils.toFirstInActivity(mActivity, String.valueOf(isLoginType));
                    } else {    //已经登陆过
                        LoginInfo.getInstance(mActivity).login(loginBean.getData());
                        getUserInfo();   //获取用户信息
                        ToastUtils.showShort(loginBean.getMessage());
                    }
                } else {
                    ToastUtils.showShort(loginBean.getMessage());
                }
            }
        });
    }


    /**
     * 更换背景头像
     */
    private void updateHeadPic() {
        // The order is: a custom cover path is set as the background from the file, with a mask on
        // the header; a theme id above 0 is set as the image source; otherwise logged-in users get
        // cover_1 and logged-out users get a transparent background.
        String headPic=aCache.getAsString(HEAD_PIC);
        int skinId=SPUtils.getInstance().getInt("key_personal_theme");
        if (!TextUtils.isEmpty(headPic)){
            layoutMyInfo.setBackground(Drawable.createFromPath(headPic));
            rl_top_layout.setBackgroundResource(R.mipmap.icon_person_top_mask);
        }else if (skinId>0){
            layoutMyInfo.setImageResource(CoverGalleryUtil.getResourceId(skinId));
            rl_top_layout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.transparent));
        }else {
            if (LoginInfo.getInstance(mActivity).isLogin()){
                layoutMyInfo.setImageResource(R.drawable.cover_1);
                rl_top_layout.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.transparent));
            }else {
                layoutMyInfo.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent));
            }

        }
    }
    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // The logged-in layout needs both the LoginInfo flag and a non-null cached UserBean; if
        // either is missing, the logged-out layout is shown.
        UserBean userBean = UserInfo.getInstance().getUserInfo();
        // Called before the branch so the cover follows login state on every refresh.
        updateHeadPic();
        if (LoginInfo.getInstance(mActivity).isLogin() && userBean!=null) {
            tvMy.setText("我");
            rlUnlogin.setVisibility(View.GONE);
            scrollHeaderView.setVisibility(View.VISIBLE);
            rlLogin.setVisibility(View.VISIBLE);
            changeBg.setVisibility(View.VISIBLE);
            ivSetting.setVisibility(View.VISIBLE);
            // The mobile number stands in for the name when the nickname is empty.
            tvName.setText(TextUtils.isEmpty(userBean.getNickName())? userBean.getMobile():userBean.getNickName());
            tvSign.setText(TextUtils.isEmpty(userBean.getPersonSign()) ? "我竟然还没有个性签名" : userBean.getPersonSign());
            rl_main.setBackgroundColor(Color.TRANSPARENT);
            // An empty head URL uses head_defalut as the placeholder; otherwise default_head_image
            // covers loading and failure.
            if (TextUtils.isEmpty(userBean.getHeadPicUrl())){
                ImageGlideUtils.showHeadRoundImage(mActivity, userBean.getHeadPicUrl(),
                        imgHead,R.mipmap.head_defalut);
            }else {
                ImageGlideUtils.showHeadRoundImage(mActivity, userBean.getHeadPicUrl(),
                        imgHead,R.mipmap.default_head_image);
            }
        }else {
            tvMy.setText("登录体验更多功能");
            rlLogin.setVisibility(View.GONE);
            rlUnlogin.setVisibility(View.VISIBLE);
            scrollHeaderView.setVisibility(View.INVISIBLE);
            // The logged-out header is kept INVISIBLE rather than GONE and fixed at 213dp, so it
            // still holds its space above the content.
            ViewGroup.LayoutParams params=scrollHeaderView.getLayoutParams();
            params.height= SizeUtils.dp2px(213);
            scrollHeaderView.setLayoutParams(params);
            changeBg.setVisibility(View.GONE);
            ivSetting.setVisibility(View.GONE);
            rl_main.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_808080));
            // An empty URL means the default head image is what gets shown.
            ImageGlideUtils.lodingOrErrorImage(mActivity, "", imgHead, R.mipmap.default_head_image, R.mipmap.default_head_image);
        }
    }
    /**
     * 注册点击事件
     */
    private void initMyListener() {
        // Every listener points at this fragment, so onClick dispatches on view id.
        llayoutShare.setOnClickListener(this);
        llayoutFeedback.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        changeBg.setOnClickListener(this);
        layoutGrade.setOnClickListener(this);
        llayoutAboutus.setOnClickListener(this);
        layoutMyInfo.setOnClickListener(this);
        layoutBindAccount.setOnClickListener(this);
        layoutRemindSet.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        ivPhone.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivSina.setOnClickListener(this);
        layoutGeneralSet.setOnClickListener(this);
    }
    /**
     * 弹出PopupWindow
     */
    private void showPopup() {
        // These strings are also the switch labels in the callback below, so changing an item's
        // text means changing its case too.
        String[] items = new String[]{"从封面图库中选择", "拍照", "从相册选择"};
        BottomPopupWindow.OnclickCallBack clickCallBack = new BottomPopupWindow.OnclickCallBack() {
            @Override
            public void callBack(String data) {
                switch (data) {
                    case "拍照":
                        // The camera result path is cropped before it is used as a cover.
                        Album.camera(mActivity)
                                .image()
                                .requestCode(10011)
                                .onResult(new Action<String>() {
                                    @Override
                                    public void onAction(int requestCode, @NonNull String result) {
                                        crop(result);
                                    }
                                })
                                .onCancel(new Action<String>() {
                                    @Override
                                    public void onAction(int requestCode, @NonNull String result) {
                                    }
                                })
                                .start();
                        break;
                    case "从相册选择":
                        // Multiple choice with selectCount(1) lets the user pick one image, and
                        // only the first element of the result is cropped.
                        Album.image(mActivity)
                                .multipleChoice()
                                .requestCode(10010)
                                .camera(false)
                                .columnCount(2)
                                .selectCount(1)
                                .onResult(new Action<ArrayList<AlbumFile>>() {
                                    @Override
                                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                        crop(result.get(0).getPath());
                                    }
                                })
                                .onCancel(new Action<String>() {
                                    @Override
                                    public void onAction(int requestCode, @NonNull String result) {
                                    }
                                })
                                .start();
                        break;
                    case "从封面图库中选择":
                        CoverGalleryActivity.startActivity(mActivity);
                        break;
                    default:
                        break;
                }
            }
        };
        // The keyboard is hidden before the full-size popup is anchored to rootView.
        Utils.hideSoftInput(getActivity());
        BottomPopupWindow bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bottomPopupWindow.initView(getActivity(), items);
        bottomPopupWindow.setOnclickCallBack(clickCallBack);
        bottomPopupWindow.showButtom(rootView);
    }

    /**
     * 图片裁剪
     *
     * @param result 待裁剪图片路径
     */
    private void crop(String result) {
        // Output goes to the app root directory at a 375:212 aspect ratio; request code 200 is
        // what onActivityResult matches to store the cropped path.
        Context mContext = getContext();
        String mInputDirectory = result;
        String mOutputDirectory = Utils.getAppRootPath(mContext).getAbsolutePath();

        float mAspectRatio = 375;
        float mAspectRatio1 = 212;
        Durban.with(this)
                .inputImagePaths(mInputDirectory)
                .outputDirectory(mOutputDirectory)
                .aspectRatio(mAspectRatio, mAspectRatio1)
                .compressFormat(1)
                .compressQuality(100)
                .gesture(3)
                .controller(
                        Controller.newBuilder()
                                .enable(false)
                                .rotation(true)
                                .rotationTitle(true)
                                .scale(true)
                                .scaleTitle(true)
                                .build())
                .requestCode(200)
                .start();
    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        // Each id is checked in turn; an id with no match does nothing.
        int id = view.getId();
        // Opens user info only with both the login flag and a cached profile; otherwise the click
        // is ignored.
        if (id == R.id.layout_my_info) {
            if (LoginInfo.getInstance(mActivity).isLogin() && UserInfo.getInstance().getUserInfo()!=null){
                JumpUtils.toUserInfoActivity(getActivity()); //个人信息
            }
        } else if (id == R.id.bt_login) { // 跳去登陆
            JumpUtils.toLoginActivity(getActivity());
        } else if (id == R.id.llayout_share) { // 跳去分享
            umengShareDialog.show("邀请好友");
        } else if (id == R.id.layout_grade) { // 应用评分
            Utils.toGrade(mActivity);
        } else if (id == R.id.llayout_aboutus) { // 关于我们
            JumpUtils.toAboutUsActivity(mActivity);
        } else if (id == R.id.layout_general_set) { // 通用设置
            JumpUtils.toSettingActivity(mActivity);
        } else if (id == R.id.iv_setting) { // 系统消息
            SystemMessageActivity.startActivity(mActivity);
        } else if (id == R.id.change_bg) {
            showPopup();
        } else if (id == R.id.llayout_feedback) {
            FeedBackActivity.startActivity(mActivity);
        } else if (id == R.id.layout_account_safe) { // 账号与安全
            // Sends the user to login unless both the login flag and the cached profile are
            // present.
            if (!LoginInfo.getInstance(mActivity).isLogin() || UserInfo.getInstance().getUserInfo()==null){
                JumpUtils.toLoginActivity(getActivity());
            }else {
                JumpUtils.toAccountSafeActivity(getActivity());
            }
        } else if (id == R.id.layout_remind_set) {
            JumpUtils.toRemindSetActivity(mActivity);
        } else if (id == R.id.iv_phone) {
            JumpUtils.toLoginActivity(getActivity());
        } else if (id == R.id.iv_wechat) {
            // The type is stored before login starts, so the login observer can forward it to the
            // first-login screen.
            isLoginType = 1;
            wechatLogin();
        } else if (id == R.id.iv_qq) {
            isLoginType = 2;
            ThirdLogin(isLoginType);//qq
        } else if (id == R.id.iv_sina) {
            isLoginType = 4;
            ThirdLogin(isLoginType);//新浪微博
        }
    }
    /**
     * A shown or hidden fragment gets no onResume, so the page is refreshed here when it becomes
     * visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
           refreshUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Case 200 is the crop result started in crop; codes 5650 and 11101 are forwarded to
        // UMShareAPI so its auth listeners fire.
        switch (requestCode) {
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> pathList = Durban.parseResult(data);
                    // The first path in the crop result is used as the new cover.
                    String path = pathList.get(0);
                    // The path is cached, and the image source is cleared so it does not hide the
                    // new background. The theme is reset to 0, so clearing the custom cover later
                    // falls back to the default instead of an old theme.
                    aCache.put(HEAD_PIC, path);
                    layoutMyInfo.setImageResource(0);
                    layoutMyInfo.setBackground(Drawable.createFromPath(path));
                    //恢复默认背景
                    SPUtils.getInstance().put("key_personal_theme", 0);
                }

                break;
            case 5650:
            case 11101:
                UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
                break;
        }
    }



    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Sends the profile request and then observes its result; the data is saved into the
        // UserInfo singleton, and refreshUserInfo redraws from that cache.
        BaseRequstBean bean = new BaseRequstBean();
        mViewmodel.getUserInfoV2Data(bean.toJson());
        mViewmodel.mUserBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> minfoResultBean) {
                hideLoding();
                UserInfo.getInstance().saveUserInfo(minfoResultBean.getData());
                refreshUserInfo();
            }
        });
    }

    /**
     * For type 1 the code is the WeChat code from the broadcast; for 2 and 4 it is the JSON
     * profile from userinforListener. The loading toast stays up until the addObserver callback
     * hides it.
     */
    public void loginByOpen(int type,String code){
        showLoding(getResources().getString(R.string.logining_wait));
        mViewmodel.getUserLoginData(new RequestLoginByCodeBean(code,type).toJson());
    }

    /**
     * 显示loading框
     */
    public void showLoding(String message) {
       ToastUtils.showLoading(message);
    }

    /**
     * 隐藏loading框
     */
    public void hideLoding() {
        ToastUtils.closeLoading();
    }


    // 第三方登录
    public void ThirdLogin(int type) {
        // Type 2 means QQ; any other value takes the Sina branch. Either one needs the matching
        // client installed, or only a toast is shown.
        if (type==2){ //qq登录
            if (Utils.isQQClientAvailable(mActivity)) {
                UMShareAPI.get(mActivity).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装QQ");
            }
        } else { //新浪微博登录
            if (Utils.isSinaClientAvailable(mActivity)) {
                UMShareAPI.get(mActivity).doOauthVerify(getActivity(), SHARE_MEDIA.SINA, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装新浪微博");
            }
        }
    }


    /**
     * The receiver is registered before WeChat is launched, so the returned code broadcast is
     * caught; the receiver unregisters itself after one broadcast.
     */
    public void wechatLogin(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstant.WX_CODE_BROADCAST);
        if (Build.VERSION.SDK_INT >= 33) {
            mActivity.registerReceiver(receiver, intentFilter, FLAG_RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(receiver, intentFilter);
        }
        Utils.wechatLogin(mActivity);
    }
    @Override
    public void onDestroy() {
        // Unregistering may throw IllegalArgumentException, because the receiver may never have
        // been registered or may already have removed itself; that case is ignored.
        EventBus.getDefault().unregister(this);
        try {
            mActivity.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
        // Resets two showing flags on the DialogUtils singleton as the fragment is destroyed.
        DialogUtils.getInstance().setEmailShowing(false);
        DialogUtils.getInstance().setWeiChatShowing(false);
        super.onDestroy();
    }
}
