/*
 * Prepares shared services when the app starts and tracks whether the app is in the foreground. A
 * static block installs default pull-to-refresh header and footer factories for
 * SmartRefreshLayout. onCreate runs most setup only in the main process, then in every process
 * registers vendor push channels, configures the push agent with initUpush and registers it with
 * regrstUmeng, whose callback stores the device token and calls toSplash. toSplash either posts an
 * event to open the index screen or sends two server requests, depending on stored login data.
 * Lifecycle callbacks count started activities to set isRunInBackground and release any ringtone
 * player held by UmengNotificationListener.
 */
package cn.mc.mcxt;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.mc.mcxt.api.HttpApi;
import cn.mc.mcxt.di.DaggerAppComponent;
import cn.mc.mcxt.push.UmengNotificationListener;
import cn.mc.mcxt.utils.InitTripartite;

import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.DeviceUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NotifyUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.LunarCalendar3;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewFooter;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

/**
 * 全局Application
 */

public class McApp  extends DaggerApplication {
    /**
     * Assigned only in the main process during onCreate, so getApplication returns null in other
     * processes and before that point.
     */
    public static McApp mcApp;

    /**
     * Created in initUpush and used by regrstUmeng, so initUpush has to run first or register
     * would be called on a null agent.
     */
    private PushAgent mPushAgent;
    private NotifyUtil notify1;

    //定义全局的下拉刷新header和上拉加载footer
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // Each call returns a new view built with the given context, so no header view is
            // shared between refresh layouts.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
              /**
               * 自定义的下拉header头
               * **/
                SmartRefreshViewHeader smartRefreshViewHeader = new SmartRefreshViewHeader(context);
                smartRefreshViewHeader.setSmartRefreshViewColor(R.color.color_ff8000);
                return smartRefreshViewHeader;
            }
        });
        /**
         * 设置全局的上拉加载footer
         * **/
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                SmartRefreshViewFooter smartRefreshViewFooter = new SmartRefreshViewFooter(context);
                smartRefreshViewFooter.setSmartRefreshViewColor(R.color.color_ff8000);
                return smartRefreshViewFooter;
            }
        });

    }

    public static McApp getApplication() {
        return mcApp;
    }


    /**
     * 推送初始化
     */
    public void initUpush() {
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setPushCheck(true);
        mPushAgent.setMuteDurationSeconds(0);
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setNotificaitonOnForeground(true);
        mPushAgent.setNotificationPlaySound(0);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            // 通知栏展示推送消息
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Both msg and its extra map may be absent, so the log line is skipped unless both
                // exist; the notification is still built either way.
                if (msg != null && msg.extra != null) {
                    Log.e("getNotification: ", msg.extra.toString());
                }
                // Wakes the screen for every incoming notification, then hands the building of the
                // notification to UmengNotificationListener using the static mcApp rather than the
                // passed context.
                DeviceUtils.wakeScreen(McApp.this);
                return UmengNotificationListener.showNotification(mcApp, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.setNotificationClickHandler(new UmengNotificationListener());
    }

    /**
     * 注册推送
     */
    public void regrstUmeng() {
        // Registration completes asynchronously, and both outcomes end in toSplash, so the login
        // check runs whether or not a token was obtained.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String s) {
                Log.e("deviceToken: ", s + "........");
                SharedPreferencesUtil.setDEVICE(s);
                SharedPreferencesUtil.setIDFA(DeviceUtils.getUniqueId(McApp.this));

                toSplash();
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("s=======", s);
                Log.e("s1=======", s1);
                // On failure any earlier stored device token is overwritten with an empty string,
                // while the unique id is still refreshed.
                SharedPreferencesUtil.setDEVICE("");
                SharedPreferencesUtil.setIDFA(DeviceUtils.getUniqueId(McApp.this));
                toSplash();

            }
        });
    }

    /**
     * 未登录时通知进入首页,已登录时上报设备token和标识
     */
    public void toSplash() {

        // Counts as logged out only when both the stored UID and the login token are empty; either
        // one present takes the else branch.
        if (StringUtils.isEmpty(SharedPreferencesUtil.getUID(Utils.getContext()))
                && StringUtils.isEmpty(LoginInfo.getInstance(Utils.getContext()).getToken())) {
            // The event is a plain String on the default EventBus, so its receivers are reached by
            // String type and must match this exact text.
            EventBus.getDefault().post("toIndex-0");

        } else {
            // Each call builds a fresh API object, and each of the two requests below gets its own
            // new BaseRequstBean JSON body.
            HttpApi httpApi = HttpManager.getHttpApi(McApp.this).create(HttpApi.class);
            Flowable<BaseResultBean> flowable = httpApi.refreshDeviceTokenByMember(new BaseRequstBean().toJson());
            Flowable<BaseResultBean> flowable1 = httpApi.refreshIdfaByMember(new BaseRequstBean().toJson());
            // Both requests subscribe and observe on the io scheduler and ignore their results, so
            // neither blocks the caller and their relative order is not fixed.
            flowable.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new McSubscriber<BaseResultBean>() {
                        @Override
                        public void onNext(BaseResultBean baseResultBean) {

                        }
                    });

            flowable1.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new McSubscriber<BaseResultBean>() {
                        @Override
                        public void onNext(BaseResultBean baseResultBean) {

                        }
                    });


        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // On Android the main process is named after the package while other processes of the app
        // are not, so only the main process runs this block; push registration below runs in every
        // process.
        if (getApplicationContext().getPackageName().equals(getCurrentProcessName())) {
            //主进程
            LogUtils.a("主进程",DeviceUtils.getUniqueId(this));
            mcApp = this;

            InitTripartite.initSharePlat();

            MobclickAgent.setScenarioType(McApp.this, MobclickAgent.EScenarioType.E_UM_NORMAL);
            //友盟分享
            Config.DEBUG = true;
            UMConfigure.init(this,KeyConstant.UMENG_APPKEY,"Umeng",1,KeyConstant.UMENG_MESSAGE_SECRET);

            //SharedPreferences数据存储初始化
            SharedPreferencesUtil.init(this);
            //工具类初始化
            Utils.init(this);
            //初始化三伏
            LunarCalendar3.initSanFuMap();
            //拷贝数据库
            CopyDb.getInstance(McApp.this).copyDBManager(McApp.this);
            //设备唯一标识
            LogUtils.a("唯一标识",DeviceUtils.getUniqueId(this));

            //标记app第一次run,
            SPUtils.getInstance().put("first_in", true);

            //初始化检测屏幕亮屏逻辑
            DeviceUtils.initLockScreen(this);

            // Lifecycle tracking is registered only here, so appCount and isRunInBackground never
            // change outside the main process.
            initBackgroundCallBack();

        }

        //华为推送的注册

        HuaWeiRegister.register(this);
        //魅族推送的注册
        MeizuRegister.register(this, KeyConstant.UMENG_MEIZU_APPID, KeyConstant.UMENG_MEIZU_APPKEY);
        //小米推送的注册
        MiPushRegistar.register(this, KeyConstant.MI_APPID, KeyConstant.MI_APPKEY);
        //推送初始化
        this.initUpush();
        //注册推送
        this.regrstUmeng();
    }

    /**
     * Scans the running processes for the current pid; if none matches, the empty string is
     * returned and the main-process check in onCreate fails.
     */
    private String getCurrentProcessName() {
        //获取当前进程id
        int pid = android.os.Process.myPid();
        String process = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        //获取所有的进程
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                process = processInfo.processName;
            }
        }
        //返回当前进程名字
        return process;
    }

    //多dex的处理
    @Override protected void attachBaseContext(Context base) {
        // The base context must be attached first; MultiDex.install then loads the secondary dex
        // files before onCreate, when their classes may first be needed.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication calls this to get the injector built by the generated component, which
        // it then uses to inject this application.
        return DaggerAppComponent.builder().create(this);

    }


    //=========================activity生命周期

    // 记录已启动的activity数量,用于判断app进入前台或后台
    private int appCount;
    /**
     * Static and false at start; set to true when the last started activity stops and back to
     * false when one starts again.
     */
    public static boolean isRunInBackground;

    //初始化注册app生命周期
    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Counted on start rather than create, so only activities that reach the started
                // state count; a return from the background is detected by the flag, not by the
                // count.
                appCount++;
                if (isRunInBackground) {
                    back2App(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Starts and stops overlap during a switch, so the count stays above zero; e.g. A
                // started gives 1, B started gives 2, A stopped gives 1, and only B stopped
                // reaches 0 and calls leaveApp.
                appCount--;
                if (appCount == 0) {
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    //返回至前台
    private void back2App(Activity activity) {
        isRunInBackground = false;
        //如果有铃声正在播放,进到app的时候关闭
        if (UmengNotificationListener.mPlayer!=null){
            // The player is stopped, reset and released in that order, then set to null so later
            // checks skip it and the released object is not touched again.
            UmengNotificationListener.mPlayer.stop();
            UmengNotificationListener.mPlayer.reset();
            UmengNotificationListener.mPlayer.release();
            UmengNotificationListener.mPlayer = null;
        }

    }

    //离开至后台
    private void leaveApp(Activity activity) {
        // Leaving the app stops a playing ringtone the same way returning does, so one playing at
        // either switch is silenced.
        isRunInBackground = true;
        if (UmengNotificationListener.mPlayer!=null){
            UmengNotificationListener.mPlayer.stop();
            UmengNotificationListener.mPlayer.reset();
            UmengNotificationListener.mPlayer.release();
            UmengNotificationListener.mPlayer = null;
        }
    }



}
