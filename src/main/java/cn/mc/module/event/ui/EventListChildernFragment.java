/*
 * Shows one category of events, chosen by the "type" argument: 0 important events, 1 birthdays and
 * anniversaries, 2 medicine. initData reads the arguments, then initUI builds the views and
 * adapter, fills the list from the per-type ACache entry and requests a page from the view model.
 * addObserver then reacts to that request's state and data. Results go into mEventListBeans, the
 * list the adapter displays, and also update the empty view and the refresh layout. EventBus
 * events, onResume and taps on the empty view all call refreshData again.
 */
package cn.mc.module.event.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.EventListAdapter;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.request.EventListRequest;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.google.gson.Gson;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.json.GsonType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件列表子fragment
 */
public class EventListChildernFragment extends BaseAacFragment<EventListViewModel> {

    private SmartRefreshLayout mRefreshLayout;
    private ListView rvEvent;
    private View tvCompletedRemindevent;
    private View tvCompletedRemindevent1;
    /**
     * The adapter is built on this same list object, so each change made here only reaches the
     * screen after notifyDataSetChanged.
     */
    private List<EventListBean.RowsBean> mEventListBeans = new ArrayList<>();
    private EventListAdapter eventListAdapter;
    private TextView emptyText;
    private View titleBar;
    private RelativeLayout rlNoMessage;
    private View bottomView;
    private ImageView ivNomessage;
    //0 重要事件 1生日节日 2吃药
    public int type = 0;
    /**
     * Entries are keyed "event_list" + type, so each of the three tabs keeps its own cached first
     * page.
     */
    private ACache aCache;
    public boolean isFull;
    /**
     * Time in milliseconds of the last item click that was accepted. It starts at 0, so the first
     * click always passes.
     */
    public long lastTime;

    @Override
    protected void initData() {
        // The parent must set the arguments before this runs, because "type" decides the cache
        // key, the texts and the detail screen.
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
        isFull = arguments.getBoolean("isFull");
        aCache = ACache.get(getActivity());
        // The order matters: initUI creates eventListAdapter, and initListener sets a listener on
        // it, so calling them the other way round would meet a null adapter.
        initUI();
        initListener();
        addObserver();
    }

    private void initListener() {
        eventListAdapter.setItemOnClickListener(new EventListAdapter.ItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                // A click within 500 ms of the last accepted one is dropped without moving
                // lastTime. For example, with clicks at 1000 and 1300 the second is ignored (300 ≤
                // 500), and a third at 1600 is accepted (600 > 500 from 1000).
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                if (currentTimeMillis-lastTime>500){
                    lastTime=currentTimeMillis;
                }else {
                    return;
                }
                if (mEventListBeans == null) return;
                EventListBean.RowsBean rowsBean = mEventListBeans.get(position);
                // Important events get the id as a long; the other two types get it as a string.
                // Any type other than 0 to 2 opens nothing.
                switch (type) {
                    case 0:
                        ImportantEventDetailActivity.startActivity(getContext(),rowsBean.getId());
                        break;
                    case 1:
                        BirthdayAnniversaryDetailActivity.start(getContext(),rowsBean.getId()+"");
                        break;
                    case 2:
                        MediacineAcitvity.start(getContext(),rowsBean.getId()+"");
                        break;
                }
            }
        });
    }

    private void addObserver() {
        viewModel.mEventListRxData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // Start does nothing. Complete and error both close the loading dialog that
                // onNoDoubleClick shows, and error also calls finishRefresh(1), like a failed
                // response does.
                if (state.isStart()) {

                } else if (state.isComplete()) {
                    closeDialog();
                } else if (state.isError()) {
                    closeDialog();
                    finishRefresh(1);
                    LogUtils.e("error", state.throwable.getMessage());
                }
            }
        });
        viewModel.mEventListRxData.observeData(this, new Observer<BaseResultBean<EventListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventListBean> baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    // Only a first-page result overwrites the cache with its rows as JSON and
                    // clears the list, so cached rows from loadCache are replaced rather than
                    // duplicated. Later pages are appended.
                    if (mPageNum == 1) {
                        aCache.put("event_list" + type, new Gson().toJson(baseResultBean.getData().getRows()));
                        mEventListBeans.clear();
                    }
                    mEventListBeans.addAll(baseResultBean.getData().getRows());
                    // The no-argument Handler uses the looper of the current thread, which is the
                    // main thread for LiveData observers, so the adapter is told about the change
                    // 100 ms later on that thread.
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            eventListAdapter.notifyDataSetChanged();
                        }
                    };
                    handler.sendEmptyMessageDelayed(0, 100);

                    // An empty list shows the no-message container on the common background colour
                    // and turns off footer content translation. A non-empty list hides the
                    // container and makes both backgrounds transparent.
                    if (mEventListBeans.size() < 1) {
                        rlNoMessage.setVisibility(View.VISIBLE);

                        mRefreshLayout.getRefreshHeader().getView().setBackgroundColor(getResources().getColor(R.color.common_bg_color));
                        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.common_bg_color));
                        mRefreshLayout.setEnableFooterTranslationContent(false);
                    } else {
                        rlNoMessage.setVisibility(View.GONE);
                        mRefreshLayout.getRefreshHeader().getView().setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRefreshLayout.setEnableFooterTranslationContent(true);

                    }
                    // With no rows, the refresh ends through SmartRefreshLayout with delay 0.
                    // Otherwise a has value of 1 passes 0 to finishRefresh, and any other value
                    // passes 1.
                    if (mEventListBeans.size() < 1) {
                        mRefreshLayout.finishRefresh(0);
                    } else {
                        finishRefresh(baseResultBean.getData().has == 1 ? 0 : 1);
                    }
                } else {
                    finishRefresh(1);
                }

            }
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_childern;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends a new request, on top of the one sent at the end of initUI.
        refreshData();
    }

    private void initUI() {

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it has already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        addStatusView();

        mRefreshLayout = findViewById(R.id.refreshLayout);
        rlNoMessage = findViewById(R.id.container_no_message);
        rvEvent = findViewById(R.id.rv_fragment_remind_event);
        titleBar = findViewById(R.id.title_bar);
        emptyText = findViewById(R.id.empty_text);
        bottomView = findViewById(R.id.bottom_view);
        ivNomessage = findViewById(R.id.iv_nomessage);

        // isFull hides the bottom view. The parent EventListFragment always passes false.
        bottomView.setVisibility(isFull ? View.GONE : View.VISIBLE);

        tvCompletedRemindevent1 = findViewById(R.id.tv_completed_remindevent1);
        // Only type 0 gets the inflated "more" footer and a visible tvCompletedRemindevent1. Both
        // views lead to OverEventListActivity through onNoDoubleClick.
        if (type == 0) {
            emptyText.setText("暂无重要事件");
            ivNomessage.setImageResource(R.drawable.empty_import_remind_event);
            tvCompletedRemindevent = LayoutInflater.from(getContext()).inflate(R.layout.event_item_more, null);
            rvEvent.addFooterView(tvCompletedRemindevent);
            tvCompletedRemindevent1.setVisibility(View.VISIBLE);
            tvCompletedRemindevent.setOnClickListener(this);
        } else if (type == 1) {
            ivNomessage.setImageResource(R.drawable.empty_import_remind_birthday);
            emptyText.setText("暂无生日纪念日");
            tvCompletedRemindevent1.setVisibility(View.GONE);
        } else if (type == 2) {
            ivNomessage.setImageResource(R.drawable.empty_import_remind_medicine);
            emptyText.setText("暂无用药事件");
            tvCompletedRemindevent1.setVisibility(View.GONE);
        }

        tvCompletedRemindevent1.setOnClickListener(this);
        rlNoMessage.setOnClickListener(this);
        eventListAdapter = new EventListAdapter(this, mEventListBeans, viewModel);
        rvEvent.setAdapter(eventListAdapter);
        initRefresh(mRefreshLayout, false);
        // The cache is loaded before refreshData, so stored rows are shown while the network
        // request runs.
        loadCache();

        refreshData();
    }

    private void loadCache() {
        // When there is no entry, Gson returns null for the string, and the null check below
        // leaves the list empty.
        String cache = aCache.getAsString("event_list" + type);
        List<EventListBean.RowsBean> rows = new Gson().fromJson(cache, new GsonType<List<EventListBean.RowsBean>>() {
        }.type);
        if (rows != null) {
            mEventListBeans.addAll(rows);
            eventListAdapter.notifyDataSetChanged();
        }
        if (mEventListBeans.size() < 1) {
            rlNoMessage.setVisibility(View.VISIBLE);
        } else {
            rlNoMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshData() {
        // The page comes from mPageNum. The page size is fixed at 20 and the view type at 0, while
        // the category is passed to the view model separately as type.
        EventListRequest request = new EventListRequest();
        request.setPage(mPageNum);
        request.setPageSzie(20);
        request.setViewType(0);
        viewModel.getRemindListEvent(request.toJson(), type);
        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("4"));
    }

    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        // Both "completed" views open the same screen. Tapping the empty container shows a dialog
        // and asks again.
        if (id == R.id.tv_completed_remindevent || id == R.id.tv_completed_remindevent1) {
            OverEventListActivity.start(getContext());
        } else if (id == R.id.container_no_message) {
            showDialog();
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCardAll(RxEvent.HomeAllEvent homeAllEvent) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RxEvent.EventList list) {
        // The event is for one category, so other tabs ignore it. Resetting to page 1 makes the
        // response clear the list and rewrite the cache.
        if (list.type == type) {
            mPageNum = 1;
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLogin(RxEvent.LoginExit loginExit) {
        // After logout the page goes back to 1, so the next result replaces the rows shown under
        // the previous login.
        mPageNum = 1;
        refreshData();
    }
}
