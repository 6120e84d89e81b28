/*
 * Shows one tab of a news feed in a pull-to-refresh list, picking a video, joke or default adapter
 * by tab id. The list is first filled from a per-tab cache. A refresh or load-more then calls
 * httpData, which sends the request through the view model. The observers pass the result to news,
 * which posts to delayHandler. delayHandler merges items into newsBeans, counts the new ones,
 * rewrites the cache and then triggers handler, which slides a count banner down and back up. The
 * video tab also drives the shared player across lifecycle changes and on return from a detail
 * screen.
 */
package cn.mc.module.news.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mc.module.news.R;
import cn.mc.module.news.adapter.NewsAdapter;
import cn.mc.module.news.adapter.NewsByDZAdapter;
import cn.mc.module.news.adapter.NewsByVideoAdapter;
import cn.mc.module.news.bean.NewsBean;
import cn.mc.module.news.bean.ResultBean;
import cn.mc.module.news.video.video.ManualPlayer;
import cn.mc.module.news.video.video.VideoPlayerManager;
import cn.mc.module.news.video.widget.VideoPlayerView;
import cn.mc.module.news.viewmodel.NewsViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MainThreadAssert;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.UuidUtils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.json.GsonType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FrTodayNews extends BaseAacFragment<NewsViewModel> implements OnRefreshLoadmoreListener {
    public RecyclerView.Adapter adapter;
    private View rootView;
    private RecyclerView newsList;
    private SmartRefreshLayout refreshlayout;
    private TextView tvRefresh;
    /**
     * Number of items requested per page.
     */
    private int pageSize = 20;
    private int mPageNum;
    private int isLastPage;

    private int clickPosition;
    /**
     * Backing list given to every adapter. It is changed in place and then followed by
     * notifyDataSetChanged, so it must not be replaced with another list.
     */
    private List<ResultBean.DataBean> newsBeans = new ArrayList<>();
    public ManualPlayer currentPlayer = null;
    private boolean isVideoAdapter = false;
    /**
     * Banner driver: message 0 expands tvRefresh to 38 dp and schedules message 1, which collapses
     * it 1300 ms later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Skips the expand when the banner is already open (10 px or taller), so a second
                // refresh does not restart it.
                if (tvRefresh.getHeight() < 10) {
                    // getContext() is null once the fragment is detached; in that case the empty
                    // catch drops the animation.
                    try {
                        ValueAnimator va = ValueAnimator.ofInt(0, Utils.dp2px(getContext().getApplicationContext(), 38));
                        refreshView(va);
                    } catch (Exception e) {
                    }
                    handler.sendEmptyMessageDelayed(1, 1300);
                    if (!NetworkUtils.isConnected()) {
                        tvRefresh.setText(R.string.toast_no_net);
                    } else {
                        // num is set by delayHandler. Zero shows an up-to-date message; any other
                        // value shows the count of new items.
                        if (num < 1) {
                            tvRefresh.setText("已更新为最新内容");
                        } else {
                            tvRefresh.setText("加载到" + num + "条新内容");
                        }
                    }
                }

            } else if (msg.what == 1) {
                try {
                    ValueAnimator va = ValueAnimator.ofInt(Utils.dp2px(getContext().getApplicationContext(), 38), 0);
                    refreshView(va);
                } catch (Exception e) {
                }
            }
        }
    };
    private SmartRefreshLayout refreshLayout;
    private int tabId;
    private String tabName;
    ACache aCache;
    /**
     * Last response list, which is null after an error or a non-zero result code.
     */
    private List<ResultBean.DataBean> newsListArr;
    /**
     * Size of the last response, used as the new-item count when no better count can be found.
     */
    private int updateNum;
    private int num;


    /**
     * Runs on the main looper after news stores a response, and also 800 ms after each load-more.
     */
    @SuppressLint("HandlerLeak")
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is queued on the same thread, so it runs after this method returns and
            // reads the final value of num.
            if (refreshlayout.isRefreshing()) {
                handler.sendEmptyMessageDelayed(0, 0);
            }
            finishRefresh();

            num = 0;
            if (newsListArr == null) return;

            num = updateNum;
            try {
                // Id of the top item after the previous merge, saved further down per tab.
                long someId = (long) aCache.getAsObject("news_fitst_data" + tabId);
                if (direction == 0) {//只有刷新才进行新内容统计
                   // Example: response ids 9, 8, 7, 5 with cached id 7 give num 2, the items newer
                   // than the old top. If 7 is absent, all updateNum items count as new.
                   if (isConstant(newsListArr, someId)) {
                       num = 0;
                       for (ResultBean.DataBean newsBean : newsListArr) {
                           if (someId == newsBean.getNewsId()) {
                               break;
                           }
                           num++;
                       }
                   } else {
                       num = updateNum;
                   }
               }

            } catch (Exception e) {
                num = updateNum;
            }


            if (direction == 0) {//下拉刷新，清空列表
                newsBeans.clear();
            }

            if (!newsListArr.isEmpty()) {
                ListUtils.addDistinctList(newsBeans, newsListArr);

            }

            // Remembers the new top item so the next refresh can count the items above it.
            if (newsBeans.size() > 0) {
                aCache.put("news_fitst_data" + tabId, Long.valueOf(newsBeans.get(0).getNewsId()));
            }

            // Keeps at most the first 20 items as JSON; lazyLoadData shows these before the
            // network answers.
            aCache.put("news_data" + tabId, new Gson().toJson(newsBeans.size() > 20 ? newsBeans.subList(0, 20) : newsBeans));

            adapter.notifyDataSetChanged();

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.news_fr_today_news;
    }


    @Override
    protected void initData() {
        initView();

        addObserve();
    }

    private void addObserve() {
        // On error, null is still passed through news so that the refresh spinner stops.
        viewModel.newsBeanRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isStart()) {
                } else if (state.isComplete()) {
                } else if (state.isError()) {
                    news(null, 0);
                    LogUtils.e("throwable", state.throwable.getMessage());
                }

            }
        });

        viewModel.newsBeanRxLiveData.observeData(this, new Observer<NewsBean>() {
            @Override
            public void onChanged(@Nullable NewsBean bean) {
                // Only code 0 carries items; any other code is handled like an error.
                if (bean.getCode() == 0) {
                    news(bean.getResult().getData(), bean.getResult().getData().size());
                } else {
                    news(null, 0);
                }
            }
        });

    }

    @Override
    protected void lazyLoadData() {
        // Tab 20 uses the video adapter and records the tapped row, so onActivityResult can put
        // the player back there.
        if (tabId == 20) {
            isVideoAdapter = true;
            adapter = new NewsByVideoAdapter(this, newsBeans);
            ((NewsByVideoAdapter) adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    clickPosition = position;
                }
            });
        } else if (tabId == 4) {//段子&笑话
            isVideoAdapter = false;
            adapter = new NewsByDZAdapter(this, newsBeans);
        } else {
            isVideoAdapter = false;
            // 默认适配器
            adapter = new NewsAdapter(getActivity(), newsBeans);
        }

        newsList.setAdapter(adapter);

        // Cached items appear at once. A missing or unparsable cache leaves the list unchanged.
        String ss = aCache.getAsString("news_data" + tabId);

        Log.e(tabId + "news_data", ss + "");
        List<ResultBean.DataBean> datas2 = null;
        try {

            Type type = new GsonType<List<ResultBean.DataBean>>() {

            }.type;
            datas2 = new Gson().fromJson(ss, type);

            if (datas2 != null) {
                ListUtils.addDistinctList(newsBeans, datas2);

            }
        } catch (Exception e) {
        }

        // inCount is zero only before the first httpData call, so the automatic refresh runs once
        // per fragment.
        if (inCount < 1) {
            refreshlayout.autoRefresh();
        }
        adapter.notifyDataSetChanged();
    }

    //标识当前 是否刚初始化
    private int inCount;

    public void initView() {


        Bundle args = getArguments();
        // Arguments must be present. tabId selects the adapter, the cache keys and the server tab.
        tabId = args.getInt("tabId");
        tabName = args.getString("tabName");

        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        refreshlayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

        newsList = (RecyclerView) findViewById(R.id.news_list);


        aCache = ACache.get(getActivity());

        // Wires the refresh and load-more callbacks to this fragment without starting a refresh;
        // lazyLoadData decides when to start one.
        initRefresh(refreshlayout, false);
        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        newsList.setLayoutManager(ll);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only the video tab uses the shared player. It pauses when the tab leaves view and
        // resumes when the tab returns.
        if (tabId == 20) {
            if (isVisibleToUser) {
                VideoPlayerManager.getInstance().onResume();
            } else {
                VideoPlayerManager.getInstance().onPause(true);
            }
        }
    }

    private static final int REQUEST_CODE = 10;


    /**
     * 0 for refresh and 1 for load-more. delayHandler reads it later to decide whether to clear
     * the list and count new items.
     */
    private int direction;

    public void httpData(int direction) {//direction[0：下拉刷新  1：上拉加载]
        this.direction = direction;
        if (direction == 0) {
            // On the first refresh with cached items, the top cached id is sent as currentNewsId;
            // later refreshes send "0". Load-more sends the bottom item's id. The direction itself
            // goes out as categoryType.
            if (newsBeans != null && newsBeans.size() > 0 && inCount < 1) {
                newsList(UuidUtils.getInstance().getUDID(getContext()), AppUtils.getAppVersionName(), (Build.BRAND + Build.MODEL)
                        , NetworkUtils.getNewWork(), Build.VERSION.SDK_INT + "", "cn", 2, 2, tabId, pageSize, newsBeans.get(0).getNewsId() + "", direction);

            } else {
                newsList(UuidUtils.getInstance().getUDID(getContext()), AppUtils.getAppVersionName(), (Build.BRAND + Build.MODEL)
                        , NetworkUtils.getNewWork(), Build.VERSION.SDK_INT + "", "cn", 2, 2, tabId, pageSize, "0", direction);

            }
        } else {
            if (newsBeans != null && newsBeans.size() > 0) {
                newsList(UuidUtils.getInstance().getUDID(getContext()), AppUtils.getAppVersionName(), (Build.BRAND + Build.MODEL)
                        , NetworkUtils.getNewWork(), Build.VERSION.SDK_INT + "", "cn", 2, 2, tabId, pageSize, newsBeans.get(newsBeans.size() - 1).getNewsId() + "", 1);
            } else {
                newsList(UuidUtils.getInstance().getUDID(getContext
                ()), AppUtils.getAppVersionName(), (Build.BRAND + Build.MODEL)
                        , NetworkUtils.getNewWork(), Build.VERSION.SDK_INT + "", "cn", 2, 2, tabId, pageSize, "0", 1);

            }
        }

        inCount++;
    }

    /**
     * Logs the request parameters and forwards them to the view model in the order its news method
     * expects.
     */
    public void newsList(String udid,String version,String terminal,int network, String sdk,String language,int client,
                         int channel,int  tabType ,int pageSize,String currentNewsId, int categoryType) {
        Log.e("news_udid: ", udid + "...");
        Log.e("news_version: ", version + "...");
        Log.e("news_terminal: ", terminal + "...");
        Log.e("news_network: ", network + "...");
        Log.e("news_sdk: ", sdk + "...");
        Log.e("news_language: ", language + "...");
        Log.e("news_client: ", client + "...");
        Log.e("news_channel: ", channel + "...");
        viewModel.news(udid, version, terminal, network, sdk, language, channel, client, tabType, pageSize, currentNewsId, categoryType);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (tabId == 20) {
            VideoPlayerManager.getInstance().onPause(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tabId == 20) {
            VideoPlayerManager.getInstance().onResume();

        }

    }


    @Override
    public void onDestroy() {
        if (tabId == 20) {
            VideoPlayerManager.getInstance().onDestroy();
        }
        super.onDestroy();
    }


    /**
     * Stores the response and posts to delayHandler instead of merging here, so every list change
     * happens inside one handler message.
     */
    public void news(List<ResultBean.DataBean> datas, int successNum) {
        LogUtils.a("MainThreadAssert", MainThreadAssert.isMainThread());
        this.updateNum = successNum;
        this.newsListArr = datas;
        delayHandler.sendEmptyMessage(0);
    }


    /**
     * Linear scan that returns true as soon as an item has the given id.
     */
    public boolean isConstant(List<ResultBean.DataBean> datas2, long someId) {
        for (ResultBean.DataBean newsBean : datas2) {
            if (newsBean.getNewsId() == someId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 刷新动画
     */
    public void refreshView(ValueAnimator anim) {
        // Applies each animated value as tvRefresh's layout height, over 200 ms.
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = tvRefresh.getLayoutParams();
                lp.height = h;
                tvRefresh.setLayoutParams(lp);
            }
        });

        anim.setDuration(200);
        anim.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //视频动态页接收点击回来的
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Result from the video detail page opened with REQUEST_CODE. Unless playback ended,
            // the shared player moves back into the tapped row's view and seeks to where the
            // detail page stopped. The cast assumes the video adapter, which means tab 20.
            if (data != null) {

                boolean isEnd = data.getBooleanExtra("isEnd", false);
                long currPosition = data.getLongExtra("currPosition", 0);
                if (!isEnd) {
                    Log.d("onActivityResult", "onActivityResult:" + currPosition);
                    ManualPlayer videoPlayer = VideoPlayerManager.getInstance().getVideoPlayer();
                    if (videoPlayer != null) {

                        VideoPlayerView targetView = (VideoPlayerView) ((NewsByVideoAdapter) adapter).getViewByPosition(clickPosition, R.id.exo_play_context_id);
                        VideoPlayerManager.getInstance().switchTargetView(videoPlayer, targetView, false);
                        videoPlayer.setPosition(currPosition);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initRefresh(SmartRefreshLayout refreshLayout, boolean autoRefresh) {
        // This field and refreshlayout hold the same view; finishRefresh and onRefresh use this
        // one.
        this.refreshLayout = refreshLayout;
        if (autoRefresh) refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // httpData sets direction first, so the check below sees the new value. Load-more waits
        // 800 ms before delayHandler runs; a refresh waits for its response.
        httpData(1);
        if (direction != 0) {
            delayHandler.sendEmptyMessageDelayed(0, 800);
        } else {
            delayHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Once isLastPage is 1, load-more stays off even across refreshes.
        mPageNum = 0;
        if (isLastPage == 1) this.refreshLayout.setEnableLoadmore(false);
        httpData(0);
    }

    /**
     * Called at the start of every delayHandler message. It ends both spinners and re-enables
     * load-more unless the last page was reached, counting pages as it goes.
     */
    public void finishRefresh() {

        if (isLastPage == 1) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            mPageNum++;
            refreshLayout.setEnableLoadmore(true);
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

}
