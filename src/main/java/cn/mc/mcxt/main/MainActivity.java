/*
 * Hosts the app's bottom-tab shell: four tabs swap fragments inside one container, and a fifth
 * button opens a creation menu instead of a tab. Tab fragments are created by reflection from
 * class names and kept in fields. Tabs switch through hide/show transactions, so each fragment
 * keeps its state; initData first recovers any fragments the manager restored. mCurrentButton and
 * setSelect keep the tab highlight in step with the shown fragment. EventBus subscribers handle
 * theme-photo requests, login and location events. PublicConstants.toEvent and eventType carry a
 * pending jump to an event tab, which onResume consumes.
 */
package cn.mc.mcxt.main;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.R;
import cn.mc.mcxt.api.HttpApi;
import cn.mc.mcxt.view.WarnningPopWindow;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.important.ImportantEventEditActivity;
import cn.mc.module.home.ui.HomeFragment;
import cn.mc.module.memo.utils.SynData;

import com.gyf.barlibrary.ImmersionBar;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.RequestLocationCityBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.PublicConstants;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.UmengShareDialog;
import com.elrolia.basic.receiver.NetworkConnectChangedReceiver;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MainActivity extends BaseActivity {

    /**
     * Assigned in initData; every tab switch opens a fresh transaction from it.
     */
    public FragmentManager fragmentManager;
    /**
     * Each tab fragment stays null until it is restored in initData or first created by
     * reflection. From then on the one instance is reused, and hideAllFragment skips those still
     * null.
     */
    private Fragment homeFragment;
    private Fragment remindEventsFragment;
    private Fragment mineFragment;
    private Fragment shFragment;

    private View rootLayout;
    private FrameLayout mainFragmentContainer;
    private RelativeLayout buttomNavigation;
    private MainView mainView;
    private LinearLayout bottomMenu, bottomMenu01, bottomMenu02, bottomMenuPlus02, bottomMenu03, bottomMenu04;
    private LinearLayout llMenu02;
    private RelativeLayout recCreatnewevent;
    private View line1px,whiteBg;
    private PopupWindow popupWindow;
    private ImageView ivAlarm, ivMessage, ivCreatnewevent, ivCreatneweventBlack, ivMine,ivSj;
    private TextView txtMain, txtClock, txtSearch,txtSj;
    private ImageView rundBg;
    private ImmersionBar immersionBar;
    public UmengShareDialog umengShareDialog;
    /**
     * Last tab shown; onNoDoubleClick ignores a tap whose tag equals it. It never holds ADD,
     * because the ADD branch returns before setSelect runs.
     */
    private MainButton mCurrentButton;
    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;
    private View warinningView;
    private WarnningPopWindow warnningPopWindow;
    private ImageView ivLittleRed;

    /**
     * Tags the bottom buttons: HOME, MSG, SJ and MINE map to fragments, while ADD only opens the
     * creation menu.
     */
    public enum MainButton {
        HOME,
        MSG,
        MINE,
        SJ,
        ADD
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Checks coarse location permission through the base-class helper, passing code 1, before
        // any view setup.
        isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION, 1);
        // initView must run before initData, which attaches listeners and tags to the views
        // initView looks up.
        initView();
        initData();
        // Written after setup, so first_in reads false on later launches.
        SPUtils.getInstance().put("first_in", false);
        // Starts the memo sync timer; refreshLogin starts it again after a login.
        SynData.getInstance().startTiming();
    }

    /**
     * Clears every tab's selected state, then selects only the pair that matches mainButton and
     * records it as current. The pairs are uneven: MSG uses bottomMenu02 with txtClock, MINE uses
     * bottomMenu03 with txtSearch, and SJ uses bottomMenu04 with txtSj. ADD matches no branch, so
     * it would leave every tab unselected.
     */
    public void setSelect(MainButton mainButton) {
        bottomMenu01.setSelected(false);
        txtMain.setSelected(false);
        bottomMenu02.setSelected(false);
        bottomMenu03.setSelected(false);
        bottomMenu04.setSelected(false);
        txtSearch.setSelected(false);
        txtSj.setSelected(false);
        txtClock.setSelected(false);

        mCurrentButton = mainButton;
        if (mainButton == MainButton.HOME) {
            bottomMenu01.setSelected(true);
            txtMain.setSelected(true);
        } else if (mainButton == MainButton.MSG) {
            bottomMenu02.setSelected(true);
            txtClock.setSelected(true);
        } else if (mainButton == MainButton.SJ) {
            bottomMenu04.setSelected(true);
            txtSj.setSelected(true);
        } else if (mainButton == MainButton.MINE) {
            bottomMenu03.setSelected(true);
            txtSearch.setSelected(true);
        }
    }

    /**
     * Created lazily on the first theme-photo request and reused afterwards.
     */
    BottomPopupWindow bottomPopupWindow;

    /**
     * Offers camera or album for a theme picture. The window's dismiss listener reopens the home
     * fragment's dialog, so homeFragment must already be a HomeFragment when this event arrives.
     */
    @Subscribe
    public void showPopup(RxEvent.ThemeDialogtoMain event) {
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bottomPopupWindow.setOnDismiss(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((HomeFragment)homeFragment).openDialog();
                        }
                    }
            );
        }
        // The options are rebuilt on every show, and callBack compares the tapped text against
        // these same strings to choose the action.
        bottomPopupWindow.initView(this, new String[]{getString(R.string.use_camera), getString(R.string.select_from_album)});
        bottomPopupWindow.setOnclickCallBack(callBack);
        bottomPopupWindow.showButtom(null);
    }


    /**
     * Routes the chosen option by its label text: the camera returns one image path, and the album
     * returns a list. Either path is handed to the home fragment's themeDialog through JumpUtils;
     * a cancel does nothing.
     */
    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String data) {
            if (getString(R.string.use_camera).equals(data)) {
                Album.camera(MainActivity.this)
                        .image()
                        .requestCode(10011)
                        .onResult(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                                JumpUtils.setThemeDialog(((HomeFragment) homeFragment).themeDialog, result);
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                            }
                        })
                        .start();
            } else if (getString(R.string.select_from_album).equals(data)) {
                // Returns true only for image/gif, so the album's MIME filter applies to GIF files
                // alone.
                Filter<String> mimeFilter = new Filter<String>() {
                    @Override
                    public boolean filter(String attributes) {
                        if (attributes.equals("image/gif")) {
                            return true;
                        }
                        return false;
                    }
                };
                // selectCount(1) caps the pick at one file, which is why the result handler reads
                // only index 0. Request codes 10011 and 10010 keep camera and album results apart.
                Album.image(MainActivity.this)
                        .multipleChoice()
                        .requestCode(10010)
                        .filterMimeType(mimeFilter)
                        .camera(true)
                        .columnCount(2)
                        .selectCount(1)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                JumpUtils.setThemeDialog(((HomeFragment) homeFragment).themeDialog, result.get(0).getPath());
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(int requestCode, @NonNull String result) {
                            }
                        })
                        .start();
            }
        }
    };

    @Override
    protected void initImmersionBar() {
        // Sets default immersion settings; the menu code and onResume later rebuild the bar with a
        // chosen status-bar font.
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    private void initView() {
        Log.e("daoHangHeight=======",""+Utils.isNavigationBarShow());
        // EventBus throws when one subscriber registers twice, so this check keeps a repeated call
        // from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        rootLayout = findViewById(R.id.root_layout);
        mainFragmentContainer = findViewById(R.id.main_fragment_container);
        line1px = findViewById(R.id.line1px);
        buttomNavigation = findViewById(R.id.buttom_navigation);
        whiteBg = findViewById(R.id.white_bg);
        bottomMenu = findViewById(R.id.bottom_menu);
        bottomMenu01 = findViewById(R.id.bottom_menu_01);
        ivAlarm = findViewById(R.id.iv_alarm);
        txtMain = findViewById(R.id.txt_main);
        mainView = findViewById(R.id.main_view);
        bottomMenu02 = findViewById(R.id.bottom_menu_02);
        llMenu02 = findViewById(R.id.ll_menu_02);
        ivMessage = findViewById(R.id.iv_message);
        ivLittleRed = findViewById(R.id.iv_little_red);
        txtClock = findViewById(R.id.txt_clock);
        bottomMenuPlus02 = findViewById(R.id.bottom_menu_plus_02);
        recCreatnewevent = findViewById(R.id.rec_creatnewevent);
        // An empty listener still makes the view clickable, so taps on it are consumed instead of
        // reaching views underneath.
        findViewById(R.id.show_popupwindw_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        rundBg = findViewById(R.id.rund_bg);
        ivCreatnewevent = findViewById(R.id.iv_creatnewevent);
        ivCreatneweventBlack = findViewById(R.id.iv_creatnewevent_black);
        bottomMenu03 = findViewById(R.id.bottom_menu_03);
        ivMine = findViewById(R.id.iv_mine);
        txtSearch = findViewById(R.id.txt_search);
        bottomMenu04 = findViewById(R.id.bottom_menu_04);
        ivSj = findViewById(R.id.iv_sj);
        txtSj = findViewById(R.id.txt_sj);
        // Taps on menu items in MainView go to onItemClickListener below.
        mainView.setOnItemClickListener(onItemClickListener);
        // Inflated with a null parent, so it carries no container layout params until it is
        // attached somewhere.
        warinningView = getLayoutInflater().inflate(R.layout.view_warnning, null);
    }

    /**
     * Handles a tap on a creation-menu item. It sets the status-bar font, closes the menu, opens
     * the editor for the item's type (1 to 4), then plays the slide-up transition. Any other type
     * value only closes the menu and plays the animation.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Looks up the tapped item in mainView.mainBeans by its adapter position.
            MainView.MainBean mainBean = mainView.mainBeans.get(position);
            // The font is chosen from visibility before closing: a visible menu gives a light
            // font, and a hidden one gives a dark font with 0.1 alpha.
            if (mainView.getVisibility() == View.VISIBLE) {
                immersionBar = ImmersionBar.with(MainActivity.this).statusBarDarkFont(false);
            } else {
                immersionBar = ImmersionBar.with(MainActivity.this).statusBarDarkFont(true, 0.1f);
            }
            immersionBar.init();
            mainView.showOrClose(buttomNavigation, false);

            switch (mainBean.type) {
                case 1://重要事件
                    ImportantEventEditActivity.startAt(MainActivity.this, null, "3");
                    break;
                case 2://纪念日
                    JumpUtils.toAddBirthdayAnniversaryActivity(MainActivity.this);
                    break;
                case 3://用药提醒
                    JumpUtils.toTakeMedicineEventActivity(MainActivity.this);
                    break;
                case 4://语音便签
                    JumpUtils.toShMainActivity(MainActivity.this);
                    break;
            }
            AnimatorUtils.playActivityAnimator(MainActivity.this, R.anim.push_up_in, R.anim.mainactivity_exit);
        }
    };


    /**
     * Sets up the first screen, reusing fragments the manager already holds, then wires the bottom
     * buttons.
     */
    private void initData() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        try {
            // After recreation the fragment manager brings earlier fragments back. Matching them
            // by class name into the fields stops a second copy of each from being added to the
            // container.
            for (Fragment fragment : fragmentManager.getFragments()) {
                String name = fragment.getClass().getName();
                if (name.equals("cn.mc.module.home.ui.HomeFragment")) {
                    homeFragment = fragment;
                } else if (name.equals("cn.mc.module.event.ui.EventListFragment")) {
                    remindEventsFragment = fragment;
                } else if (name.equals("cn.mc.module.memo.ui.FrShortandMain")) {
                    shFragment = fragment;
                } else if (name.equals("cn.mc.module.personal.ui.PersonalFragment")) {
                    mineFragment = fragment;
                }
            }
            // Recovered fragments are hidden first, so only home is visible once the transaction
            // commits.
            hideAllFragment(fragmentTransaction);
            if (homeFragment == null) {
                // Created by reflection from its class name, only when no home fragment was
                // restored.
                homeFragment = (Fragment) Class.forName("cn.mc.module.home.ui.HomeFragment").newInstance();
                fragmentTransaction.add(R.id.main_fragment_container, homeFragment);
            } else {
                fragmentTransaction.show(homeFragment);
            }
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each button's tag is the MainButton that onNoDoubleClick reads back. Both the plus area
        // and the black create icon carry ADD, so either one opens the menu.
        bottomMenu01.setOnClickListener(this);
        bottomMenu01.setTag(MainButton.HOME);
        bottomMenu02.setOnClickListener(this);
        bottomMenu02.setTag(MainButton.MSG);
        bottomMenu03.setOnClickListener(this);
        bottomMenu03.setTag(MainButton.MINE);
        bottomMenu04.setOnClickListener(this);
        bottomMenu04.setTag(MainButton.SJ);
        bottomMenuPlus02.setOnClickListener(this);
        bottomMenuPlus02.setTag(MainButton.ADD);
        ivCreatneweventBlack.setOnClickListener(this);
        ivCreatneweventBlack.setTag(MainButton.ADD);
        setSelect(MainButton.HOME);
        mCurrentButton = MainButton.HOME;
    }

    /**
     * Ignores a tap on the current tab. The hide calls are queued before showHomeFragment but take
     * effect only if that method commits. The ADD branch and the failure branches return without
     * committing, so the shown fragment stays. Example: on HOME, tapping MINE hides home, adds or
     * shows the personal fragment, selects MINE and commits.
     */
    @Override
    public void onNoDoubleClick(View v) {
        MainButton mainButton = (MainButton) v.getTag();

        if (mCurrentButton == mainButton) {
            return;
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);

        showHomeFragment(fragmentTransaction, mainButton);
    }

    /**
     * Adds the fragment for mainButton on first use or shows the existing one, then updates the
     * highlight and commits the caller's transaction.
     */
    private void showHomeFragment(FragmentTransaction fragmentTransaction, MainButton mainButton) {
        if (mainButton == MainButton.HOME) {
            if (homeFragment == null) {
                try {
                    homeFragment = (Fragment) Class.forName("cn.mc.module.home.ui.HomeFragment").newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragmentTransaction.add(R.id.main_fragment_container, homeFragment);
            } else {
                fragmentTransaction.show(homeFragment);
            }
        } else if (mainButton == MainButton.MSG) {
            // Any exception while creating the event list, including a missing class, shows the
            // no_find_model toast. It then returns without committing or changing the selection.
            try {
                if (remindEventsFragment == null) {
                    remindEventsFragment = (Fragment) Class.forName("cn.mc.module.event.ui.EventListFragment").newInstance();
                    // On first creation, a pending event jump is passed as the "type" argument, so
                    // the new list can open on that tab.
                    if(PublicConstants.toEvent){
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",PublicConstants.eventType);
                        remindEventsFragment.setArguments(bundle);
                    }
                    fragmentTransaction.add(R.id.main_fragment_container, remindEventsFragment);
                } else {
                    // When the list already exists, the pending jump moves its pager straight to
                    // page eventType. For example, toEvent(2) followed by onResume shows page 2.
                    if(PublicConstants.toEvent && remindEventsFragment instanceof EventListFragment){//跳转到指定的tab
                        ((EventListFragment) remindEventsFragment).viewPager.setCurrentItem(PublicConstants.eventType);
                    }
                    fragmentTransaction.show(remindEventsFragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(R.string.no_find_model);
                return;
            }

        } else if (mainButton == MainButton.ADD) {
            mainPopup();
            return;
        } else if (mainButton == MainButton.SJ) {
            try {
                if (shFragment == null) {
                    shFragment = (Fragment) Class.forName("cn.mc.module.memo.ui.FrShortandMain").newInstance();
                    fragmentTransaction.add(R.id.main_fragment_container, shFragment);
                } else {
                    fragmentTransaction.show(shFragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(R.string.no_find_model);
                return;
            }

        } else if (mainButton == MainButton.MINE) {
            try {
                if (mineFragment == null) {
                    mineFragment = (Fragment) Class.forName("cn.mc.module.personal.ui.PersonalFragment").newInstance();
                    fragmentTransaction.add(R.id.main_fragment_container, mineFragment);
                } else {
                    fragmentTransaction.show(mineFragment);
                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(R.string.no_find_model);
                return;
            }
        }
        // Reached only on success, because each failing branch returned earlier and left the
        // highlight and fragments unchanged.
        setSelect(mainButton);
        fragmentTransaction.commit();
    }

    /**
     * Consumes a pending jump set by toEvent. It skips the mCurrentButton check, so it also runs
     * when MSG is already showing, and the pager can still move. The flags are cleared only after
     * showHomeFragment, because the MSG branch reads them. Example: toEvent(3) leads here to the
     * event tab on page 3, then toEvent becomes false and eventType 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        immersionBar = ImmersionBar.with(this).statusBarDarkFont(false);
        if(PublicConstants.toEvent){
            setSelect(MainButton.MSG);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            hideAllFragment(fragmentTransaction);

            showHomeFragment(fragmentTransaction, MainButton.MSG);
            PublicConstants.toEvent = false;
            PublicConstants.eventType = 0;
        }
    }

    /**
     * Only records the request; nothing switches until the next onResume.
     */
    public void toEvent(int type){
        PublicConstants.toEvent = true;
        PublicConstants.eventType = type;
    }

    /**
     * 创建弹出窗口
     */
    private void mainPopup() {
        // The status-bar font follows the same visibility rule as in onItemClickListener, checked
        // before the menu opens.
        if (mainView.getVisibility() == View.VISIBLE) {
            immersionBar = ImmersionBar.with(MainActivity.this).statusBarDarkFont(false);
        } else {
            immersionBar = ImmersionBar.with(MainActivity.this).statusBarDarkFont(true, 0.1f);
        }
        immersionBar.init();

        // Passing true opens the menu over the bottom navigation; the item handler passes false to
        // close it.
        mainView.showOrClose(buttomNavigation, true);
    }

    /**
     * Only queues hide operations on the given transaction; the caller must commit that same
     * transaction.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }

        if (remindEventsFragment != null) {
            fragmentTransaction.hide(remindEventsFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
        if (shFragment != null) {
            fragmentTransaction.hide(shFragment);
        }
    }

    /**
     * Slides the navigation out over time milliseconds. setFillAfter keeps it at the end position
     * instead of snapping back; showButtomNavigation plays the reverse.
     */
    public void hideButtomNavigation(int time) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate_hide);
        anim.setDuration(time);
        anim.setFillAfter(true);
        buttomNavigation.startAnimation(anim);
    }

    public void showButtomNavigation(int time) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate_show);
        anim.setDuration(time);
        anim.setFillAfter(true);
        buttomNavigation.startAnimation(anim);
    }

    /**
     * Back sends the whole task to the background instead of finishing this activity, so the tabs
     * keep their state; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * After login, shorthand rows still stored with member id 0 are rewritten to the logged-in
     * member's id. ConflictAlgorithm.Fail makes the update stop on a constraint conflict. Sync
     * then restarts.
     */
    @Subscribe
    public void refreshLogin(RxEvent.LoginSuccess loginSuccess) {
        DBManager.getCascadeInstance(this).liteOrmCascadeInstance.update(
                new WhereBuilder(TabShortHand.class).where(
                        TabShortHand.MEMBERID + "= ?", new Object[]{0}),
                new ColumnsValue(new String[]{TabShortHand.MEMBERID}, new Object[]{LoginInfo.getInstance(this).getMemberId()}),
                ConflictAlgorithm.Fail);
        SynData.getInstance().startTiming();
    }


    /**
     * Sends the reported location to the server as JSON, with latitude and longitude turned into
     * strings by concatenation.
     */
    @Subscribe
    public void saveCity(RxEvent.Lcation lcation) {
        RequestLocationCityBean locationCityBean = new RequestLocationCityBean();
        locationCityBean.setLat(lcation.latitude + "");
        locationCityBean.setLon(lcation.longitude + "");
        locationCityBean.setProvince(lcation.provide);
        locationCityBean.setCity(lcation.city);
        locationCityBean.setName(lcation.name);
        LogUtils.a(locationCityBean.toJson());
        HttpApi httpApi = HttpManager.getHttpApi(Utils.getContext()).create(HttpApi.class);
        Flowable<BaseResultBean> flowable = httpApi.saveLocationCity(locationCityBean.toJson());
        // The request runs on the IO scheduler, and its callbacks on the main thread, where the
        // EventBus post happens.
        flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResultBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests an unbounded number of items, so the response is delivered as
                        // soon as it arrives.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        // Each successful response posts HomeByIdEvent with "1"; onError only logs
                        // the message and posts nothing.
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("1"));
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.a(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
