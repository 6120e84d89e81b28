/*
 * Lists the lotteries in a pull-to-refresh `RecyclerView` and opens a detail screen when a row is
 * tapped. `create` builds the views, attaches the tap listener, sends the first list request
 * through the view model, and then observes the list `LiveData`. Each result replaces the
 * adapter's data and ends the refresh animation. A pull-to-refresh sends the same request again.
 * The settings icon opens `LotterySetActivity`.
 */
package cn.mc.module.lottery.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.adapter.LotteryAdapter;
import cn.mc.module.lottery.beans.LotteryListBean;
import cn.mc.module.lottery.viewmodel.LotteryViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LotteryActivity extends BaseAacActivity<LotteryViewModel> {

    private RecyclerView rv_lottery;
    private LotteryAdapter lotteryAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Starts empty and is handed to the adapter; later results arrive through replaceData.
     */
    private List<LotteryListBean.ListBean> lotteryBeans = new ArrayList<>();




    @Override
    protected int getLayoutId() {
        return R.layout.lottery_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // initUI has to run first, because initListener and initData use rv_lottery and
        // refreshLayout, which it assigns.
        initUI();
        initListener();
        initData();
        addObserver();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LotteryActivity.class);
        // The new-task flag lets this be started from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void addObserver() {
        mViewmodel.mLotteryListBeanRxLiveData.observeData(this, new Observer<BaseResultBean<LotteryListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LotteryListBean> lotteryListBeanBaseResultBean) {
                // Each emitted result is expected to carry data; its list becomes the whole
                // adapter content, and finishRefresh stops the spinner started by a pull.
                List<LotteryListBean.ListBean> listBeans = lotteryListBeanBaseResultBean.getData().getListBeans();
                lotteryAdapter.replaceData(listBeans);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initUI() {
        setTitle("彩票");
        getSetImg().setVisibility(View.VISIBLE);
        getSetImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotterySetActivity.startActivity(mActivity);
            }
        });
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        rv_lottery = (RecyclerView)findViewById(R.id.rv_lottery);
        rv_lottery.setHasFixedSize(true);
        rv_lottery.setNestedScrollingEnabled(false);
        SmartRefreshViewHeader smartRefreshViewHeader = new SmartRefreshViewHeader(this);
        smartRefreshViewHeader.setSmartRefreshViewColor(R.color.color_ff8000);
        refreshLayout.setRefreshHeader(smartRefreshViewHeader);
        // The first argument is a flag passed to LotteryAdapter for this list screen; row views
        // come from lottery_item.
        lotteryAdapter = new LotteryAdapter(false, this, R.layout.lottery_item, lotteryBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_lottery.setLayoutManager(manager);
        rv_lottery.setAdapter(lotteryAdapter);

        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        // This schedules the header to finish after a 1500 ms delay, so it does not stay in the
        // refreshing state if no result arrives.
        refreshLayout.finishRefresh(1500);//刷新完成
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能

    }

    private void initListener() {
         rv_lottery.addOnItemTouchListener(
                 new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                     @Override
                     public void onItemClick(View view, int position) {
                         // The position comes from getChildAdapterPosition on the tapped child
                         // view, and that row's bean is passed to the detail screen.
                         LotteryListBean.ListBean item = lotteryAdapter.getItem(position);
                         LotteryDetailActivity.startActivity(mActivity,item);
                     }
                 }));
    }

    private void initData(){
        getHttpRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getHttpRefresh();
            }
        });
    }

    private void getHttpRefresh(){
        // The list request has no parameters beyond what BaseRequstBean itself serializes.
        mViewmodel.getLotteryListData(new BaseRequstBean().toJson());
    }

    /**
     * Turns raw touch events into item clicks by checking each event with a GestureDetector and
     * finding the child view under the touch point.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;
        GestureDetector mGestureDetector;

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // Only onSingleTapUp returns true, so the detector reports true for a completed single
            // tap and not for scrolls or flings.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            }
            // It always returns false so RecyclerView keeps handling scrolling and children still
            // receive touches; the click is only observed here.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }

        public  interface OnItemClickListener {
            void onItemClick(View view, int position);
        }
    }
}
