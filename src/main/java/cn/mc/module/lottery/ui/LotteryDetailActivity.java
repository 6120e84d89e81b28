/*
 * Shows the draw results for one lottery category. The category id comes from the `ListBean` that
 * `LotteryActivity` passes in, and it is sent through the view model. The observer sets the title,
 * keeps the returned category for the play-rules button, and fills the adapter. Pull-to-refresh
 * repeats the request. Tapping a row opens `SingleLotteryResultActivity` for that entry.
 */
package cn.mc.module.lottery.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.adapter.LotteryDetailAdapter;
import cn.mc.module.lottery.beans.ListSingleLotteryResult;
import cn.mc.module.lottery.beans.LotteryListBean;
import cn.mc.module.lottery.beans.request.ListSingleLotteryRequest;
import cn.mc.module.lottery.viewmodel.LotteryViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LotteryDetailActivity extends BaseAacActivity<LotteryViewModel> {

    private RecyclerView rv_lottery;
    private LotteryDetailAdapter lotteryAdapter;
    private SmartRefreshLayout refreshLayout;
    private List<ListSingleLotteryResult.ListBean> lotteryBeans=new ArrayList<>();
    /**
     * Null until the first result arrives; after that it holds the category the play-rules button
     * passes on.
     */
    private ListSingleLotteryResult.LotteryCategoryBean lotteryCategory ;


    @Override
    protected int getLayoutId() {
        return R.layout.lotterydetail_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setLeftText(R.string.lottery_back);
        getRightTv().setText("玩法介绍");
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any result has loaded, tapping the play-rules button does nothing.
                if (lotteryCategory==null) return;
                IntroductionToPlayH5Activity.startActivity(mActivity,lotteryCategory);

            }
        });
        initUI();
        initData();
        addObserver();
    }

    private void addObserver() {
        mViewmodel.mListSingleLotteryResultRXData.observeData(this, new Observer<BaseResultBean<ListSingleLotteryResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<ListSingleLotteryResult> listSingleLotteryResultBaseResultBean) {
                // One result drives three things: the title, the stored category, and the list
                // contents.
                ListSingleLotteryResult data = listSingleLotteryResultBaseResultBean.getData();
                setTitle(data.getLotteryCategory().getName());
                lotteryCategory = data.getLotteryCategory();
                List<ListSingleLotteryResult.ListBean> listList = data.getList();
                // replaceData swaps in the whole list, so a refresh replaces the rows rather than
                // appending them.
                lotteryAdapter.replaceData(listList);
                refreshLayout.finishRefresh();//刷新完成
            }
        });
    }

    private void initUI() {
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        rv_lottery = (RecyclerView)findViewById(R.id.rv_lottery);
        SmartRefreshViewHeader smartRefreshViewHeader = new SmartRefreshViewHeader(this);
        smartRefreshViewHeader.setSmartRefreshViewColor(R.color.color_ff8000);
        refreshLayout.setRefreshHeader(smartRefreshViewHeader);
        lotteryAdapter = new LotteryDetailAdapter(this, R.layout.lottery_detail_item, lotteryBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_lottery.setLayoutManager(manager);
        rv_lottery.setAdapter(lotteryAdapter);

        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        // The header is told to finish after 1500 ms, so it cannot stay stuck in the refreshing
        // state.
        refreshLayout.finishRefresh(1500);//刷新完成
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        getHttpData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getHttpData();
            }
        });

        lotteryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in the adapter by position and handed to the single-result
                // screen.
                SingleLotteryResultActivity.startActivity(mActivity,lotteryAdapter.getItem(position));
            }
        });
    }

    public static void startActivity(Context context,LotteryListBean.ListBean listBean) {
        try {
            Bundle bundle=new Bundle();
            // The "listBean" key is read again in getHttpData each time a request is built.
            bundle.putSerializable("listBean",listBean);
            Class<?> clazz = Class.forName("cn.mc.module.lottery.ui.LotteryDetailActivity");
            if (clazz != null) {
                Intent intent=new Intent(context,clazz);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void initData(){
        getHttpData();
    }

    private void getHttpData(){
        // The launch extra is read again on every refresh; the request sends only its lottery
        // category id.
        LotteryListBean.ListBean listBean= (LotteryListBean.ListBean) getIntent().getSerializableExtra("listBean");
        mViewmodel.getListSingleLotteryResultData(new ListSingleLotteryRequest(listBean.getLotteryCategoryId()).toJson());
    }
}
