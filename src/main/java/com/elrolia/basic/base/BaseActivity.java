/*
 * Base for the app's activities. On creation it registers the activity with AppManager, fixes the
 * window as untitled and portrait, and styles the status bar through ImmersionBar; on the systems
 * OSUtils flags it also watches a navigation-bar setting. onDestroy undoes each of these. Input is
 * filtered twice: dispatchTouchEvent drops a touch-down that comes within maxClick ms of the
 * previous one, and onClick forwards to onNoDoubleClick only after MIN_CLICK_DELAY_TIME ms.
 * initRefresh makes the activity the listener of a refresh layout, so pulls set mPageNum and call
 * refreshData, and finishRefresh ends the cycle. The class also asks for runtime permissions and
 * routes their results by request code, manages a loading dialog, and passes activity results down
 * the whole fragment tree.
 */
package com.elrolia.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OSUtils;
import com.elrolia.basic.R;
import com.elrolia.basic.callback.HandleBackUtil;
import com.elrolia.basic.constants.PermissionConstants;
import com.elrolia.basic.custome.WeiboDialogUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewFooter;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, OnRefreshLoadmoreListener {

    /**
     * Page to fetch next. It is 0 until the first refresh, set to 1 by onRefresh and raised by one
     * in onLoadmore, each time before refreshData runs, so subclasses read it when building their
     * request.
     */
    public int mPageNum;  // 页码
    /**
     * Created in initImmersionBar and re-initialised by the navigation-bar observer; onDestroy
     * checks it for null because it is only set once onCreate has run.
     */
    public ImmersionBar mImmersionBar;
    /**
     * Default answer of isInitImmersionBar(). When it is false, the bar gets only a bare init()
     * with none of the base styling.
     */
    protected boolean isInitImmersionBar = true;
    protected Context mActivity;
    /**
     * Time of the last ACTION_DOWN seen by dispatchTouchEvent. It starts at 0, so the first touch
     * is always far outside the maxClick window.
     */
    public long lastTime = 0;
    /**
     * Set by initRefresh and used by finishRefresh, so initRefresh must run before finishRefresh.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Runs only where initImmersionBar registered it. It re-initialises the bar each time the
     * system navigation-bar setting changes.
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // A missing setting reads as 0, which takes the branch for a shown navigation bar.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(),
                    "navigationbar_is_min", 0);
            if (navigationBarIsMin == 1) {
                // 导航栏已隐藏
                mImmersionBar.init();
            } else {
                // 导航栏显示，透明状态栏并适配系统窗口
                mImmersionBar.transparentStatusBar().fitsSystemWindows(true).init();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Window setup runs inside a subclass's super.onCreate, so it comes before that subclass
        // calls setContentView; requestWindowFeature only takes effect before content is set.
        setBaseConfig();
        initImmersionBar();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isBanTouch()) {
                // 解决快速点击问题
                long time = System.currentTimeMillis() - lastTime;
                // lastTime moves on every down, even a dropped one. With maxClick 300, taps at 0,
                // 250 and 500 ms are passed, dropped (250 < 300) and dropped again (250 ms after
                // the dropped tap), so a tap needs 300 ms of quiet after any previous down.
                lastTime = System.currentTimeMillis();
                if (time < maxClick) {
                    // Returning true marks the down as consumed, so it never reaches the window's
                    // views.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);// 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 点击屏幕空白区域隐藏软键盘
     * * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    public static boolean isShouldHideInput(View v, MotionEvent ev) {
        // Only an EditText is tested; any other view, or null, returns false, meaning the keyboard
        // stays.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: an EditText at (0,100), 200 wide and 50 high, spans y 100 to 150; a touch
            // at y 160 returns true and the keyboard should be hidden.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */
    public static Boolean hideInputMethod(Context context, View view) {
        Boolean isHidden;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method service it returns false instead of failing. Otherwise it returns
        // whether the system hid the keyboard for the view's window.
        if (imm != null) {
            isHidden = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            isHidden = false;
        }
        return isHidden;
    }

    /**
     * 界面基础配置
     */
    private void setBaseConfig() {
        // AppManager holds the activity from here until onDestroy removes it through
        // AppManager.finishActivity.
        AppManager.getAppManager().addActivity(this);

        // 1.设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 2.设置屏幕背景为空
        getWindow().setBackgroundDrawable(null);

        // 3.设置页面竖屏和禁止横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }


    /**
     * 界面沉浸式状态栏
     */
    protected void initImmersionBar() {
        // The ImmersionBar is always created and init() is always called. The flag only decides
        // whether the base styling is applied first: fitsSystemWindows, the statusBarDarkFont
        // choice with 0.2f, the setStatusColor colour and keyboard pan.
        mImmersionBar = ImmersionBar.with(this);
        if (isInitImmersionBar()) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarDarkFont(statusBarDarkFont(), 0.2f)
                    .statusBarColor(setStatusColor())
                    .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            ;
        }
        mImmersionBar.init();
        // The observer is registered only on these systems. onDestroy repeats the same check when
        // unregistering, so the two checks must stay identical.
        if (OSUtils.isEMUI3_1() || OSUtils.isMIUI()) {
            getContentResolver().registerContentObserver(Settings.System.getUriFor("navigationbar_is_min"), true,
                    mNavigationStatusObserver);
        }
    }

    /**
     * 页面跳转
     *
     * @param targetActivity
     */
    public void readyGo(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    /**
     * 根据子类需求，设置状态栏颜色：默认#222222
     *
     * @return 颜色值
     */
    protected int setStatusColor() {
        // This is a colour resource id, not a colour value; it goes straight to statusBarColor.
        return R.color.color_222222;
    }

    /**
     * 状态栏是否使用深色字体，默认false
     */
    protected boolean statusBarDarkFont() {
        return false;
    }

    /*
     * 控制是否由基类设置状态栏
     * true:默认，修改状态栏颜色和字体颜色，以适应APP设计需要
     * false:子类重写本方法，自己处理状态栏问题
     */
    protected boolean isInitImmersionBar() {
        // Subclasses that draw their own status bar override this to return false.
        return isInitImmersionBar;
    }

    /**
     * 返回按钮点击
     */
    public void backClick(View v) {
        // Goes through finishActivity, so the soft keyboard is also hidden when the screen closes.
        finishActivity();
    }

    /**
     * Both setTitle overloads cast the view with id title_tv, so the layout must contain a
     * TextView with that id or they throw.
     */
    @Override
    public void setTitle(int resId) {
        ((TextView) findViewById(R.id.title_tv)).setText(resId);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title_tv)).setText(title);
    }

    /**
     * 设置头部左边按钮的文字
     */
    public void setLeftText(int resId) {
        // The text is only set when back_img is GONE; while the image is visible the call does
        // nothing.
        if (findViewById(R.id.back_img).getVisibility() == View.GONE) {
            ((TextView) findViewById(R.id.back_tv)).setText(resId);
        }
    }

    public TextView getLeftTv() {
        return ((TextView) findViewById(R.id.back_tv));
    }

    public TextView getRightTv() {
        return ((TextView) findViewById(R.id.right_tv));
    }

    public ImageView getSetImg() {
        return (ImageView) findViewById(R.id.set_img);
    }

    /**
     * Clicks that reach onClick must be more than 200 ms apart. Touches are filtered separately by
     * maxClick in dispatchTouchEvent.
     */
    public final static int MIN_CLICK_DELAY_TIME = 200;// 最小点击间隔
    private long lastClickTime = 0;// 上次点击时间

    /**
     * Window in ms in which dispatchTouchEvent drops another ACTION_DOWN while isBanTouch() is
     * true. It is public, so subclasses can change it.
     */
    public long maxClick = 300;//点击间隙

    @Override
    public void onClick(View v) {
        // 解决快速点击问题
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Only an accepted click moves lastClickTime. Clicks at 0, 150 and 250 ms run at 0 and 250
        // (250 > 200), and the one at 150 is dropped.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    /**
     * 处理不被双击的事件
     */
    public void onNoDoubleClick(View v) {

    }

    /**
     * 是否拦截快速连续的触摸
     */
    public boolean isBanTouch() {
        // An override that returns false turns off the touch filter in dispatchTouchEvent for that
        // activity.
        return true;
    }


    /**
     * Sets the header, footer and flags, may start a refresh, then installs this activity as the
     * listener that drives refreshData. Load-more starts disabled until finishRefresh enables it.
     */
    public void initRefresh(SmartRefreshLayout mSmartRefresh, boolean isAutoRefresh) {
        this.refreshLayout = mSmartRefresh;
        SmartRefreshViewHeader pdHeader = new SmartRefreshViewHeader(this);
        pdHeader.setSmartRefreshViewColor(R.color.color_ff8000);
        SmartRefreshViewFooter pdFooter = new SmartRefreshViewFooter(this);
        pdFooter.setSmartRefreshViewColor(R.color.color_ff8000);
        mSmartRefresh.setRefreshHeader(pdHeader);
        mSmartRefresh.setRefreshFooter(pdFooter);
        //刷新时禁止操作内容
        mSmartRefresh.setDisableContentWhenRefresh(true);
        // 结束刷新，延迟1500毫秒
        mSmartRefresh.finishRefresh(1500);
        // 默认关闭加载更多
        mSmartRefresh.setEnableLoadmore(false);
        //加载时禁止操作内容
        mSmartRefresh.setDisableContentWhenLoading(true);
        //加载完成后滚动内容
        mSmartRefresh.setEnableScrollContentWhenLoaded(true);

        if (isAutoRefresh) {
            mSmartRefresh.autoRefresh();
        }
        // Without this listener, pulls would animate but never reach onRefresh, onLoadmore or
        // refreshData.
        mSmartRefresh.setOnRefreshLoadmoreListener(this);
    }

    /*
     * 下拉刷新或加载更多时回调，子类重写本方法加载数据
     *
     */
    protected void refreshData() {

    }

    @Override
    //加载更多
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before refreshData runs, so the subclass fetches the new page: 1
        // becomes 2.
        mPageNum++;
        refreshData();
    }

    @Override
    //下拉刷新
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-down always starts again from page 1.
        mPageNum = 1;
        refreshData();
    }

    /**
     * 根据返回结果设置加载：1.没有更多数据了；其他：还有更多数据
     */
    public void finishRefresh(int size) {
        // The argument is a flag, not a count: 1 disables load-more, and any other value (0, 20,
        // ...) enables it. Both finish calls run in either case, so whichever of refresh or
        // load-more is active is ended.
        if (size == 1) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same OSUtils check as the registration in initImmersionBar, so the observer is only
        // unregistered where it was registered.
        if (OSUtils.isEMUI3_1() || OSUtils.isMIUI()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        AppManager.getAppManager().finishActivity(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 结束自身
     */
    public void finishActivity() {
        finish();
        // finish() only schedules closing, so the window still exists when the keyboard is hidden
        // right after it.
        Utils.hideSoftInput(this);
    }


    /**
     * Static, so any activity can use it. A null bundle adds no extras; the new screen enters with
     * in_push_activity and the current one has no exit animation.
     */
    public static void pushActivity(Activity activity, Class<?> cls,
                                    Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_push_activity, 0);
    }

    /**
     * Loading dialog created by showDialog and closed by closeDialog; one instance is tracked at a
     * time.
     */
    private Dialog loadingDialog;

    /**
     * 申请单个权限
     *
     * @param permission       权限
     * @param requestCode      请求码
     * @param FinishCurrentAct 是否为启动页，拒绝后退出应用
     * @return
     */
    protected boolean isPermissionGranted(String permission, int requestCode, boolean... FinishCurrentAct) {
        // isSplash is reset on every call, so only the latest single request decides whether a
        // denial in popAlterDialog exits the app.
        isSplash = false;
        if (FinishCurrentAct != null && FinishCurrentAct.length > 0) {
            isSplash = FinishCurrentAct[0];
        }
        // Below API 23, permissions are granted at install time, so it reports granted without
        // asking.
        if (Build.VERSION.SDK_INT < 23) { //6.0才用动态权限
            return true;
        }
        if (this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // Returns false once the request is sent. The answer arrives later in
            // onRequestPermissionsResult under the same requestCode, which picks the handling
            // there (for example, 3 for the camera).
            this.requestPermissions(new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    /**
     * 申请多个权限
     *
     * @return
     */
    protected boolean isPermissionsAllGranted(String[] perms, int requestCode) {
        if (Build.VERSION.SDK_INT < 23) { //6.0才用动态权限
            return true;
        }
        List<String> deniedPerms = new ArrayList<>();
        // A null array skips the loop, leaves nothing denied and returns true.
        for (int i = 0; perms != null && i < perms.length; i++) {
            if (this.checkSelfPermission(perms[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPerms.add(perms[i]);
            }
        }

        int deniedCount = deniedPerms.size();

        if (deniedCount != 0) {
            String[] deniedPermArray = new String[deniedCount];
            // Only the missing permissions are requested: with three asked for and one denied, a
            // one-element array is sent and false is returned.
            this.requestPermissions(deniedPerms.toArray(deniedPermArray), requestCode);
            return false;
        }
        return true;
    }


    /*
     * 进入项目首页回调
     * */
    public void toSplash() {

    }

    /**
     * Set from the optional flag of isPermissionGranted. When true, either button of the denial
     * dialog exits the whole app through AppManager instead of only closing the dialog.
     */
    private boolean isSplash = false;

    /**
     * 权限申请结果处理
     *
     * @param requestCode 请求码
     * @param permissions 权限
     * @param grantResults 授权码
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //如果没有点击允许或者拒绝，直接返回
        if (grantResults.length == 0) {
            // Empty results mean the request was cancelled before the user answered, so nothing is
            // shown.
            return;
        }
        boolean canCall = false;
        switch (requestCode) {
            // Codes 1, 2, 3, 5 and 6 read only grantResults[0], which fits isPermissionGranted
            // asking for a single permission. A denial opens the prompt that leads to settings.
            case 1: // 位置权限
                canCall = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!canCall) {
                    popAlterDialog("位置", "位置信息权限被禁止,请到设置中开启权限");
                }
                break;
            case 2: // 发短信权限
                canCall = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!canCall) {
                    popAlterDialog("短信", "发送短信权限被禁止,请到设置中开启权限");
                }
                break;
            case 3: // 相机权限
                canCall = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!canCall) {
                    popAlterDialog("相机", "摄像头使用权限被禁止,请到设置中开启权限");
                }
                break;
            case 4: // 所有权限
                // Results are matched by index against the permissions actually requested.
                doPermissionAll(permissions, grantResults);//permissions 本次申请的权限数组
                break;
            // Storage is the only single-permission code with a granted branch; it calls toSplash
            // so the subclass can go on into the app.
            case 5: // 储存权限
                canCall = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!canCall) {
                    popAlterDialog("储存权限", "储存权限被禁止,请到设置中开启权限");
                } else {
                    //进入APP
                    toSplash();
                }
                break;
            case 6: // 读取联系人权限
                canCall = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (!canCall) {
                    popAlterDialog("联系人", "读取联系人权限被禁止,请到设置中开启权限");
                }

                break;
            // Code 7 is taken with no action and without calling super.
            case 7:
                break;
            default:
                // Other codes go to the superclass, which passes fragment-originated requests on
                // to their fragments.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * 处理申请批量权限的回调
     *
     * @param permissions  权限数组
     * @param grantResults 申请结果数组，里面都是int类型
     */
    private void doPermissionAll(String[] permissions, int[] grantResults) {
        int length = permissions.length;
        int grantSize = grantResults.length;
        // With either array empty there is nothing to count.
        if (length == 0 || grantSize == 0) return;

        //保存权限申请结果
        Map<String, Integer> permMap = new HashMap<>();

        //初始化
        for (String perm : PermissionConstants.permArray) {
            // Each permission in PermissionConstants.permArray starts as denied; the loop below
            // then overwrites the entries this request returned.
            permMap.put(perm, PackageManager.PERMISSION_DENIED);
        }

        int grantCounter = 0;
        // The two arrays are parallel, so position i of grantResults is the answer for
        // permissions[i].
        for (int i = 0; i < grantSize; i++) {
            permMap.put(permissions[i], grantResults[i]);
            if (permMap.get(permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                grantCounter++;
            }
            LogUtils.d("Debug", "权限：" + permissions[i] + "-->" + grantResults[i]);
        }

        // The number granted is compared with the number requested: asking for 3 and getting 2
        // grants shows the failure toast, while 3 grants shows nothing.
        if (grantCounter != length) {
            showShortMsg("批量申请权限失败，将会影响正常使用！");
        }
    }


    private void showShortMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 权限被拒绝后引导开启权限对话框
     */
    private void popAlterDialog(String permName, String msg) {
        // The title is fixed and msg is the body. The negative button exits the app when isSplash
        // is set and otherwise only closes the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("使用警告")
                .setMessage(msg)
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (isSplash) {//启动页
                                    AppManager.getAppManager().AppExit(mActivity);
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        })
                .setPositiveButton("设置",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // 跳转到手机原生设置页面
                                try {
                                    // Opens this app's own details screen in system settings,
                                    // where the user can turn the permission on;
                                    // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                                    Uri packageUri = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                    // In the splash case the app exits once settings has been
                                    // started, instead of returning to this screen.
                                    if (isSplash) {//启动页
                                        AppManager.getAppManager().AppExit(mActivity);
                                    } else {
                                        dialog.dismiss();
                                    }

                                } catch (Exception e) {
                                    //以防以上的方法失效
                                    showShortMsg("跳转失败");
                                }
                                dialog.dismiss();
                            }
                        }).create();
        dialog.show();
    }

    /*
     * 引导前往设置页开启权限的弹窗
     * title :标题，content: 内容，
     *
     * */
    public void showPermissionDialog(String title, String content) {

        // Same jump to settings as popAlterDialog, but through the shared DialogUtils dialog. Its
        // cancel button does nothing, whatever isSplash holds.
        DialogUtils.getInstance().showClearCacheDialog(this, title, content, new
                com.elrolia.basic.dialog.DialogInterface.OnClickYesListener() {

                    @Override
                    public void onClickYes() {
                        try {
                            Uri packageUri = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showShort("跳转失败");
                        }
                    }
                }, new com.elrolia.basic.dialog.DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }

                }, true, "立即前往");
    }


    /*
     * 显示加载框，已显示时先关闭
     * */
    public void showDialog() {
        // A dialog still showing is closed before the field is replaced; otherwise it would stay
        // on screen with no reference left to close it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            closeDialog();
        }
        loadingDialog = WeiboDialogUtils.createLoadingDialog(this);
    }

    /**
     * Ties an RxLiveData state to the loading dialog: start shows it, complete or error closes it,
     * and an error also logs the throwable's message.
     */
    public class LoadingDialogObserver implements Observer<RxLiveData.State> {
        @Override
        public void onChanged(@Nullable RxLiveData.State state) {
            if (state.isStart()) {
                showDialog();
            } else if (state.isComplete()) {
                closeDialog();
            } else if (state.isError()) {
                closeDialog();
                LogUtils.e(state.throwable.getMessage());
            }
        }
    }

    /**
     * One shared instance, so subclasses can pass it as the Observer of a state stream without
     * creating their own.
     */
    public LoadingDialogObserver loadingDialogObserver = new LoadingDialogObserver();

    public void closeDialog() {
        WeiboDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onBackPressed() {
        // 先交给fragment处理返回键
        if (!HandleBackUtil.handleBackPress(this)) {
            // HandleBackUtil returns true when the press was consumed by a fragment; only
            // otherwise does the default back behaviour run.
            super.onBackPressed();
        }
    }

    /**
     * 动态添加状态栏填充，默认颜色#222222
     */
    public void addStatusView(LinearLayout llRootView) {
        // The parameter is already typed LinearLayout, so this check only returns early on null.
        if (!(llRootView instanceof LinearLayout)) return;
        //防止多次调用该方法，去多次重复添加区域块
        View viewById = llRootView.getChildAt(0);
        // Child 0 is read before anything is added, so the layout must already have a child. If
        // that child is the filler from an earlier call, nothing is added again.
        if (viewById.getId() == R.id.status_view_id) return;
        View statusView = new View(this);
        statusView.setId(R.id.status_view_id);
        statusView.setBackgroundColor(getResources().getColor(R.color.color_222222));
        llRootView.addView(statusView, 0);
        // addView without params gives the child default LinearLayout params, which is why this
        // cast holds; the height is then set to the status bar height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = Utils.getStatusBarHeight(this);
        statusView.setLayoutParams(layoutParams);
    }

    /**
     * 动态添加状态栏填充，指定颜色
     */
    public void addStatusView(LinearLayout llRootView, int colorResId) {
        if (!(llRootView instanceof LinearLayout)) return;
        //防止多次调用该方法，去多次重复添加区域块
        View viewById = llRootView.getChildAt(0);
        if (viewById.getId() == R.id.status_view_id) return;
        View statusView = new View(this);
        statusView.setId(R.id.status_view_id);
        // Same as the overload above, except that the colour resource comes from the caller.
        statusView.setBackgroundColor(getResources().getColor(colorResId));
        llRootView.addView(statusView, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = Utils.getStatusBarHeight(this);
        statusView.setLayoutParams(layoutParams);
    }

    //fragment在Activity的回调方法处理，不然子fragment里的activity的回调无法处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Hands the result to every top-level fragment, and through handleResult to all their
        // nested children.
        FragmentManager fragmentManager = getSupportFragmentManager();

        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {

            Fragment fragment = fragmentManager.getFragments().get(i);

            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data);

            }

        }

    }

    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Each fragment is called before its children, depth first; a null child list ends that
        // branch.
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }

        for (Fragment childFragment : fragments) {
            if (childFragment != null) {
                handleResult(childFragment, requestCode, resultCode, data);
            }
        }
    }
}
