/*
 * Drives the home card list. On init it shows the list cached from the last session, listens for
 * network changes and EventBus events, then asks the view model for the card order and the card
 * contents. Results come back through several observers that merge an AllCardBean into the shared
 * baseCardBeans list, notify HomeAdapter and write the list back to ACache under "index_data".
 * requestCount and requestQueue together hold back single-card and headline updates while a full
 * refresh is arriving, and apply them once the last full result is in. EventBus events start
 * single-card reloads, full reloads or a lottery save.
 */
package cn.mc.module.home.ui;

import android.arch.lifecycle.Observer;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.home.R;
import cn.mc.module.home.adapter.HomeAdapter;
import cn.mc.module.home.data.api.HomeApi;
import cn.mc.module.home.viewmodel.HomeViewModel;

import com.google.gson.Gson;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.ThemeManager;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.base.card.bean.BaseCardBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.SaveCardInfoByIndexBean;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.custome.HomeLinearLayoutManager;
import com.elrolia.basic.custome.ThemeView;
import com.elrolia.basic.receiver.NetworkConnectChangedReceiver;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.CardViewUtil;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LocationUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.decoration.SpacesItemDecoration;
import com.elrolia.basic.utils.json.GsonType;
import com.elrolia.basic.utils.json.Json;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class HomeFragment extends BaseAacFragment<HomeViewModel> {
    /**
     * Shown only while refreshNetStatus finds no connection.
     */
    public TextView tvNetError;
    private RecyclerView rlvHome;
    private SmartRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to HomeAdapter, so it must be changed in place, never
     * replaced. The observers pass it to AllCardBean methods and then notify the adapter.
     */
    private List<BaseCardBean> baseCardBeans = new ArrayList<>();
    List<Class> cardClasess = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private LinearLayout titleBar;
    private RelativeLayout rlTitle;
    private ImageView ivTheme;
    public ThemeView ivBg;
    public LinearLayout llContentLayout;
    /**
     * Holds baseCardBeans as JSON under "index_data", read in initView so cards show before any
     * network answer.
     */
    private ACache aCache;
    private ImageView ivMore;
    /**
     * Red dot shown on the more button until the card manager has been opened once.
     */
    private View newMessageTag;

    /**
     * 刷新过程中接口数据是乱序的，快速刷新会影响UI刷新顺序。如果总请求未完成，即网络未刷新完，则暂不刷
     * 新UI，待所有请求完成后统一刷新数据（避免出现UI闪屏掉帧）
     */
    private int requestCount = 0;//请求次数，几张卡片
    /**
     * Single-card and headline results that came in while counting was under way. They are merged
     * in arrival order once the last full result is in, then cleared.
     */
    private List<AllCardBean> requestQueue = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * initView must run first, since it creates the refresh layout, adapter and cache that the
     * observers and the receiver callback use.
     */
    @Override
    protected void initData() {
        initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        mNetworkConnectChangedReceiver.setOnNetChanged(new NetworkConnectChangedReceiver.onNetChanged() {
            @Override
            public void changed(int type) {
                // Any exception thrown while updating the banner is swallowed inside the broadcast
                // callback.
                try {//主界面网络连接状态显示
                    refreshNetStatus();
                } catch (Exception e) {
                }
            }
        });
        // Registered on the activity; onDestroy unregisters this same receiver instance.
        getActivity().registerReceiver(mNetworkConnectChangedReceiver, filter);
        // Starts the counter from zero before the card order is requested, so queueing begins
        // fresh.
        requestCount = 0;
        viewModel.findCardListData();
        //默认加载
        viewModel.getCardInfoById("1");
        addObserver();

    }

    private void addObserver() {
        // 卡片排序管理
        viewModel.allCardBeanRxLiveData.observeDataForever(new Observer<AllCardBean>() {
            @Override
            public void onChanged(@Nullable AllCardBean allCardBean) {
                // The new order is applied to baseCardBeans before getCardInfoAll is called, so
                // content results that follow merge into it. When the headline section carries
                // data, its num is kept in newsNum and the headline list is requested on its own
                // with that count.
                allCardBean.addList(baseCardBeans);
                viewModel.getCardInfoAll();
                if (allCardBean.headlines != null) {
                    if (allCardBean.headlines.data != null) {
                        newsNum = allCardBean.headlines.num;
                        viewModel.getNewsHeadLine(ParseUtil.parseInt(newsNum));
                    }
                }


            }
        });

        // 卡片全刷新观察者 做更新
        viewModel.cardBeanRxLiveData1.observeDataForever(new Observer<AllCardBean>() {
            @Override
            public void onChanged(@Nullable AllCardBean allCardBean) {
                // finishRefresh(80) ends the pull-to-refresh animation after an 80 ms delay; each
                // result observer calls it.
                refreshLayout.finishRefresh(80);
                // A single-card result is applied at once only when no full refresh is being
                // counted and the list already has items. For example, with requestCount at 2
                // mid-refresh, it is queued and merged only after the last full result.
                if ((requestCount == 0) && (homeAdapter.getItemCount() > 0)) {
                    // mergeList returns the position that changed, so only that row is redrawn.
                    int index = allCardBean.mergeList(baseCardBeans);
                    homeAdapter.notifyItemChanged(index);
                    aCache.put("index_data", new Gson().toJson(baseCardBeans));
                } else {
                    requestQueue.add(allCardBean);
                }

            }
        });
        // 卡片全刷新观察者
        viewModel.cardBeanRxLiveData.observeDataForever(new Observer<AllCardBean>() {
            @Override
            public void onChanged(@Nullable AllCardBean allCardBean) {
                refreshLayout.finishRefresh(80);
                // Every full-refresh result is merged and the whole list redrawn, even before the
                // last one arrives.
                allCardBean.mergeList(baseCardBeans);
                homeAdapter.notifyDataSetChanged();
                // requestCount holds the results already received, so the result that finds it at
                // cardLength - 1 is the last. With cardLength 5, results one to four raise it from
                // 0 to 4, and the fifth sees 4 >= 4, flushes the queue and resets to 0. A
                // cardLength of 1 or less flushes on the first result.
                if (requestCount >= (allCardBean.cardLength -1)) {
                    if (requestQueue.size() > 0) {
                        // Queued results are merged after the full ones, so their newer content is
                        // applied on top.
                        for (AllCardBean tabBeans : requestQueue) {
                            tabBeans.mergeList(baseCardBeans);
                        }
                        requestQueue.clear();
                    }
                    homeAdapter.notifyDataSetChanged();
                    requestCount = 0;
                } else {
                    requestCount++;
                }
                // The cache is rewritten after every full result, partial ones included.
                aCache.put("index_data", new Gson().toJson(baseCardBeans));

            }
        });
        viewModel.cardEventRxLiveData.observeDataForever(new Observer<AllCardBean>() {
            @Override
            public void onChanged(@Nullable AllCardBean allCardBean) {
                refreshLayout.finishRefresh(80);
                // Event-card results skip the counter and queue and are always merged at once.
                int index = allCardBean.mergeList(baseCardBeans);
                homeAdapter.notifyItemChanged(index);
                aCache.put("index_data", new Gson().toJson(baseCardBeans));
            }
        });
        viewModel.cardNewsRxLiveData.observeDataForever(new Observer<BaseResultBean<Object>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<Object> cardBeanBaseResultBean) {
                refreshLayout.finishRefresh(80);
                // Headline results arrive as a raw result object, so they are wrapped in a new
                // AllCardBean carrying that data and the saved newsNum. After that they follow the
                // same apply-or-queue rule as single cards.
                AllCardBean allCardBean = new AllCardBean();
                allCardBean.getHeadlines().data = cardBeanBaseResultBean.result;
                allCardBean.getHeadlines().num = newsNum;

                if ((requestCount == 0) && (homeAdapter.getItemCount() > 0)) {
                    int index = allCardBean.mergeList(baseCardBeans);
                    homeAdapter.notifyItemChanged(index);
                    aCache.put("index_data", new Gson().toJson(baseCardBeans));
                } else {
                    requestQueue.add(allCardBean);
                }

            }
        });
    }

    /**
     * Last headline count, set from a card-order result or a tabId 12 event and reused when
     * wrapping headline results; parsed with ParseUtil when requesting.
     */
    private String newsNum; // 头条卡片刷新用

    /**
     * Resets the counter and requests the card order again after 500 ms, through a Handler bound
     * to the calling thread's looper.
     */
    @Override
    protected void refreshData() {
        requestCount = 0;
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                viewModel.findCardListData();
            }
        }.sendEmptyMessageDelayed(0, 500);

    }

    private void initView() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llContentLayout = (LinearLayout) findViewById(R.id.ll_content_layout);// 设置背景色用
        ivBg = (ThemeView) findViewById(R.id.theme_view);
        ThemeManager.getThemeManager().addThemeView(ivBg);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        initRefresh(refreshLayout, false);
        tvNetError = (TextView) findViewById(R.id.tv_net_error);
        rlvHome = (RecyclerView) findViewById(R.id.rlv_home);
        titleBar = (LinearLayout) findViewById(R.id.title_bar);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivTheme = (ImageView) findViewById(R.id.iv_theme);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        newMessageTag = findViewById(R.id.new_message_tag);
        refreshLayout.setEnableLoadmore(false);
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        // Moves the title bar down by the status bar height.
        relativeParams.topMargin = ScreenUtils.getStatusBarHeight(getContext());
        titleBar.setLayoutParams(relativeParams);
        ivMore.setOnClickListener(this);
        ivTheme.setOnClickListener(this);
        aCache = ACache.get(getActivity());
        // The default of -1 shows the dot on first launch; only the value 1 written in
        // onNoDoubleClick hides it.
        if ((Integer) SPUtils.getInstance().getInt("home_card_manager_d", -1) != 1) {
            newMessageTag.setVisibility(View.VISIBLE);
        } else {
            newMessageTag.setVisibility(View.GONE);
        }
        HomeLinearLayoutManager homeLinearLayoutManager = new HomeLinearLayoutManager(getActivity());
        homeLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rlvHome.setLayoutManager(homeLinearLayoutManager);
        rlvHome.addItemDecoration(new SpacesItemDecoration(6));
        homeAdapter = new HomeAdapter(getActivity(), baseCardBeans);
        rlvHome.setAdapter(homeAdapter);
        RecyclerView.ItemAnimator animator = rlvHome.getItemAnimator();
        // A change duration of 0 lets notifyItemChanged redraw a row without the change animation.
        animator.setChangeDuration(0);

        String result = aCache.getAsString("index_data");
        Type type = new GsonType<List<BaseCardBean>>() {
        }.type;
        // A null or empty parse leaves baseCardBeans empty, so nothing is shown until network
        // results arrive.
        List<BaseCardBean> base = new Gson().fromJson(result, type);
        if (base != null) {
            if (base.size() > 0) {
                baseCardBeans.addAll(base);
                LogUtils.e("start =========" + System.currentTimeMillis());
                homeAdapter.notifyDataSetChanged();
                LogUtils.e("end =========" + System.currentTimeMillis());
            }
        }

        refreshNetStatus();
    }

    /**
     * 不同状态时，做出不同处理
     */
    private void refreshNetStatus() {
        // A result of 0 is taken as no connection; any other value hides the banner and rechecks
        // the logged-in user.
        if (AppUtils.isWifi(getActivity()) == 0) {//无网络时显示提示
            tvNetError.setVisibility(View.VISIBLE);
        } else {
            LoginInfo.checkUser(getContext());
            tvNetError.setVisibility(View.GONE);
        }
    }


    /**
     * Handles the more and theme buttons, whose listeners are set in initView.
     */
    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_more) {
            //首页进入卡片管理页面后，点击显示小红点的...时，小红点消失
            newMessageTag.setVisibility(View.GONE);
            // Persisting 1 keeps the dot hidden on later launches, as initView checks it.
            SPUtils.getInstance().put("home_card_manager_d", 1);
            JumpUtils.toCardManager(mActivity);
        } else if (id == R.id.iv_theme) {
            openDialog();
        }
    }


    /**
     * Created by the first openDialog call and reused afterwards.
     */
    public Object themeDialog;

    /**
     * 主题设置 打开
     */
    public void openDialog() {
        if (themeDialog == null) {
            themeDialog = JumpUtils.openTheme(getActivity(), ivBg, llContentLayout);
        }
        JumpUtils.updateTheme(themeDialog, getActivity(), ivBg, llContentLayout);
    }

    /**
     * 从选彩票接收数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedLottery(RxEvent.SelectLotteryResult selectLotteryResult) {
        // The lottery selection is saved under tabId "11" with an empty user id. On success save
        // posts HomeByIdEvent("11"), which refreshCardById turns into getCardInfoById, reloading
        // the lottery card.
        String tab_id = "11";
        String user_id = "";
        String selected_number = selectLotteryResult.selectLottery;
        save(tab_id, user_id, selected_number);//保存到服务器
    }

    /**
     * Builds the JSON body, sends it on the io scheduler and delivers callbacks on the main
     * thread; failures are only logged.
     */
    public void save(String tabId, String userId, String sotoryresultNumber) {
        //组装保存数据到服务器的bean类
        SaveCardInfoByIndexBean saveCardInfoByIndexBean = new SaveCardInfoByIndexBean(tabId, userId, sotoryresultNumber);
        String json = saveCardInfoByIndexBean.toJson();
        HttpManager.getHttpApi(mActivity)
                .create(HomeApi.class)
                .saveNumberByIndex(json)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveNumberResultBean>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests up to Integer.MAX_VALUE items, so demand does not hold back the
                        // response.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(SaveNumberResultBean numberResultBean) {
                        LogUtils.i("saveNumberResultBean", Json.get().toJson(numberResultBean));
                        // 刷新彩票卡片
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("11"));
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.i("saveNumberResultBean", String.valueOf(t));
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("saveNumberResultBean");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event cards are fetched again on every resume.
        viewModel.getCardInfoAllEvent();
    }

    /**
     * 根据单个ID的卡片刷新
     *
     * @param event 包含tabId
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCardById(RxEvent.HomeByIdEvent event) {
        // tabId 12 reloads the headlines with the count carried by the event. Ids 4, 3 and 14
        // reload all event cards together, and any other id fetches just that card.
        if (ParseUtil.parseInt(event.tabId) == 12) {
            newsNum = event.num;
            viewModel.getNewsHeadLine(ParseUtil.parseInt(newsNum));
            return;
        }
        if (ParseUtil.parseInt(event.tabId) == 4
                || ParseUtil.parseInt(event.tabId) == 3
                || ParseUtil.parseInt(event.tabId) == 14) {
            //默认刷新
            viewModel.getCardInfoAllEvent();
            return;
        }
        viewModel.getCardInfoById(event.tabId);
    }

    /**
     * 刷新全部卡片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCardAll(RxEvent.HomeAllEvent event) {
        LogUtils.a("全刷新了");
        LocationUtils.getLocationUtils(getContext()).initLocation();
        CardViewUtil.getInstance().getCardViewMap().clear();
        requestCount = 0;
        viewModel.findCardListData();
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public void refreshLogin(RxEvent.LoginSuccess success) {
        MobclickAgent.onProfileSignIn(LoginInfo.getInstance(getActivity()).getUserId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(RxEvent.LoginExit event) {
        refreshCardAll(null);
        MobclickAgent.onProfileSignOff();
    }

    NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;


    @Override
    public void onDestroy() {
        // Unregisters the receiver added in initData and drops the cached card views.
        getActivity().unregisterReceiver(mNetworkConnectChangedReceiver);
        CardViewUtil.getInstance().getCardViewMap().clear();
        super.onDestroy();
    }
}
