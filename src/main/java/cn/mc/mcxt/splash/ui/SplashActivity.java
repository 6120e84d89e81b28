/*
 * Runs the launch screen. After the storage permission check, it either goes straight to
 * MainActivity or fetches the splash-image config. With neither a stored UID nor a login token, it
 * registers the device and leaves when the result or an error arrives. Otherwise it waits for the
 * config and shows the image with a skip countdown. It leaves when the countdown ends, the skip
 * button is pressed, loading fails, or no config arrives within two seconds. The config observer
 * and the banner methods share splashBean, and each exit goes through toMain.
 */
package cn.mc.mcxt.splash.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.mc.mcxt.R;
import cn.mc.mcxt.main.MainActivity;
import cn.mc.mcxt.splash.bean.SplashBean;
import cn.mc.mcxt.splash.request.RequestBannerBean;
import cn.mc.mcxt.splash.viewmodel.SplashViewModel;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.RegisterResultBean;
import com.elrolia.basic.utils.CardViewUtil;
import com.elrolia.basic.utils.LocationUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseAacActivity<SplashViewModel> {
    private ImageView ivBanner;
    private Button jumpSplash;
    private View bottom;
    private Context context;
    /**
     * Created only in showBanner, so it stays null until a banner is prepared; the skip handler
     * checks for null before cancelling.
     */
    private CountDownTimer countDownTimer;
    private String model;
    private int displayWidth;
    private int displayHeight;
    /**
     * Set by the config observer in toSplash when a response succeeds, and read by
     * advanceShowBanner and showBanner; null means no usable config has arrived yet.
     */
    private SplashBean splashBean;

    /**
     * Shared click handler. The skip button cancels the countdown before leaving, so later ticks
     * cannot call toMain a second time. Banner clicks are routed here only after the image is
     * ready.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener()  {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_banner:
                    break;
                case R.id.jump_splash:
                    if (countDownTimer != null) countDownTimer.cancel();
                    toMain();
                    break;
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_aplash;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }
    /**
     * Leaves the splash screen. It starts location, replaces any MainActivity already in the app's
     * stack with a new one, and finishes this activity 500 ms later rather than at once.
     */
    private void toMain() {

        LocationUtils.getLocationUtils(this).initLocation();
        if (AppManager.getAppManager().isContains("cn.mc.mcxt.main.MainActivity")) {
            AppManager.getAppManager().finishActivity(MainActivity.class);
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Zero for both animation resources turns off the transition between the two screens.
        overridePendingTransition( 0, 0 );
        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                finishActivity();
            }
        }.sendEmptyMessageDelayed(0,500);
        Log.e("toMain","去首页了");
    }



    @Override
    protected void create(Bundle savedInstanceState) {
        // When the write-storage check returns false, create returns here and nothing else runs.
        if (!isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, 5, true))return;
        toSplash();
    }
    /**
     * Chooses the launch path. A stored first_in of false (a missing value counts as true) goes
     * straight to MainActivity, with no event registration or view setup. Otherwise initView
     * builds the views and requests the config, and the login state then picks registration or the
     * banner path.
     */
    @Override
    @SuppressLint("HandlerLeak")
    public void toSplash() {
        //引导页
        if (!SPUtils.getInstance().getBoolean("first_in", true)) {
            toMain();
            return;
        }

        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        CardViewUtil.getInstance().init(this);
        initView();
        // Registration runs only when both UID and token are empty and an IDFA is stored. Its tag
        // "toIndex-0" is parsed by registDevices to the number 0.
        if (StringUtils.isEmpty(SharedPreferencesUtil.getUID(Utils.getContext())) && StringUtils.isEmpty(LoginInfo.getInstance(Utils.getContext()).getToken())) {
            if (!StringUtils.isEmpty(SharedPreferencesUtil.getIDFA(this)))
                registDevices("toIndex-" + 0);
        } else {
            advanceShowBanner();
        }

        // A registration error and a registration result both end in toMain. A result with code 0
        // first stores the returned UID.
        mViewmodel.BaseResultBeanRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isError()) {
                    toMain();
                }
            }
        }).observeDataForever(new Observer<RegisterResultBean>() {
            @Override
            public void onChanged(@Nullable RegisterResultBean loginBaseBean) {
                if (loginBaseBean.getCode() == 0)
                    SharedPreferencesUtil.setUID(loginBaseBean.getData().getUid());
                toMain();

            }
        });

        // Only successful responses fill splashBean. A failed one leaves it null, so
        // advanceShowBanner falls back to MainActivity after its wait.
        mViewmodel.mHomeDataBeanRxLiveData.observeData(this, new Observer<BaseResultBean<SplashBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<SplashBean> splashBeanBaseResultBean) {
               if (splashBeanBaseResultBean.isSuccess()){
                   splashBean=splashBeanBaseResultBean.getData();
               }
            }
        });
    }

    /**
     * Finds the views that showBanner later uses and caches the screen size. It then starts the
     * config request through getBanner.
     */
    private void initView() {
         ivBanner = findViewById(R.id.iv_banner);
         jumpSplash = findViewById(R.id.jump_splash);
         bottom = findViewById(R.id.bottom);
         context = this;
         displayWidth = ScreenUtils.getScreenWidth();
         displayHeight = ScreenUtils.getScreenHeight();
        if ("android_not_curve".equals(model)) {
            Log.e("手机屏幕", "非全面屏");

        } else {
            Log.e("手机屏幕", "全面屏");

        }
        getBanner();
        jumpSplash.setOnClickListener(onClickListener);
    }


    public void getBanner() {
        // The response comes back through mHomeDataBeanRxLiveData and is stored by the observer
        // set up in toSplash.
        mViewmodel.getIndexData(new RequestBannerBean("1",  "1"));
    }

    public void advanceShowBanner() {//先去查询最新数据然后再显示广告
        if (splashBean!=null){
            showBanner();
        }else{
            // If the config has not arrived yet, a single check runs 2000 ms later. It shows the
            // banner if splashBean is set, otherwise it goes to MainActivity; there is no further
            // retry.
            new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (splashBean!=null){
                        showBanner();
                    }else{
                        toMain();
                    }
                }
            }.sendEmptyMessageDelayed(0,2000);//暂停两点秒如果没数据则进入首页
        }
    }
    /**
     * EventBus delivers String events here on the main thread, and toSplash also calls it
     * directly. Only tags starting with toIndex start registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registDevices(String eventTag) {
        if (eventTag.startsWith("toIndex")) {
            // The text after the first '-' becomes the number, so "toIndex-0" yields "0". With no
            // '-', indexOf returns -1 and the whole tag is passed to parseInt.
            String time = eventTag.substring(eventTag.indexOf("-") + 1);
            mViewmodel.registDevices(SharedPreferencesUtil.getDEVICE(this), ParseUtil.parseInt(time));
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so it cannot close the splash screen. Every other key returns
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return false;
    }
    /**
     * 显示启动页广告
     */
    public void showBanner() {
        // Neither caller reaches this method with splashBean null. Only isshow equal to 1 loads an
        // image; any other value, or a null app context, goes straight to MainActivity.
        ivBanner.setTag(R.id.id_banner, splashBean);
        // Counts down 4050 ms in 1000 ms steps. The first tick sees a value just under 4050, which
        // divides to 4.
        countDownTimer = new CountDownTimer(4050, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {// 每隔countDownInterval毫秒会回调一次onTick()方法
                // Ticks near 4050, 3050, 2050 and 1050 ms give 3, 2, 1 and 0. The label shows each
                // of these, and the tick that reaches 0 calls toMain, which is why onFinish can
                // stay empty.
                long millisToS = millisUntilFinished / 1000-1;
                if (millisToS >= 0) {
                    jumpSplash.setText(millisToS + " 跳过");
                }
                Log.e("millisUntilFinished", millisUntilFinished + "====");
                if (millisToS < 1) {
                    toMain();

                }
            }

            @Override
            public void onFinish() {

            }
        };

        //判断是否展示
        if (splashBean.isshow ==1 && Utils.getContext() != null) {
            //显示广告图片

                ImageGlideUtils.showNoneImage(Utils.getContext(), splashBean.imgUrl, ivBanner, R.color.white, new RequestListener() {
                    // A failed image load leaves at once. Returning false from both callbacks
                    // leaves Glide's own handling of the image or error in place.
                    @Override
        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
            toMain();
            Log.e("onException", e.getMessage());
            return false;
        }
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
            Log.e("onResourceReady", "onResourceReady");
            // The skip button, banner click and countdown are enabled only once the image resource
            // is ready, so the count starts when the image can appear.
            jumpSplash.setVisibility(View.VISIBLE);
            ivBanner.setOnClickListener(onClickListener);
            countDownTimer.start();
            return false;
        }
    });


        } else {
            //没有图片则直接进入首页
            toMain();
        }
    }
}
