/*
 * Lists new-stock entries fetched through NewStockViewModel. create builds the views, wires the
 * listeners, asks the view model for data and then observes mNewStockListBeanRxData. Each emission
 * swaps the adapter's items and switches the LoadingLayout between its empty and content states.
 * Retry reruns the same request, the settings icon opens NewStockSetActivity, and tapping an
 * item's ll_content opens NewStockInfoH5Activity for that entry.
 */
package cn.mc.module.newstock.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.mc.module.newstock.R;
import cn.mc.module.newstock.adapter.NewStockListAdapter;
import cn.mc.module.newstock.beans.NewStockListBean;
import cn.mc.module.newstock.viewmodel.NewStockViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.views.LoadingLayout;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class  NewStockListActivity extends BaseAacActivity<NewStockViewModel> {
    public NewStockListAdapter newStockListAdapter;
    private List<NewStockListBean.ListBean> listBeans = new ArrayList<>();
    private RecyclerView rv_lottery;
    private LoadingLayout loading;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.newstocklist_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // initUI must run first, because initListener attaches listeners to loading and
        // newStockListAdapter, which are only created there.
        initUI();
        initListener();
        initData();
        addObserver();
    }

    private void addObserver() {
        mViewmodel.mNewStockListBeanRxData.observeData(this, new Observer<BaseResultBean<NewStockListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<NewStockListBean> newStockListBeanBaseResultBean) {
                // The list in the response decides the layout state: an empty list shows the empty
                // view and any other list shows the content. The adapter receives the list in
                // either case.
                List<NewStockListBean.ListBean> list = newStockListBeanBaseResultBean.getData().getList();
                if (list.isEmpty()) {
                    loading.showEmpty();
                } else {
                    loading.showContent();
                }
                // replaceData swaps in the whole list instead of appending, so each response fully
                // replaces what is shown.
                newStockListAdapter.replaceData(list);
            }
        });
    }

    private void initUI() {
        setTitle("打新股");
        getSetImg().setVisibility(View.VISIBLE);
        loading = findViewById(R.id.loading);
        refreshLayout = findViewById(R.id.refreshLayout);
        loading.setEmptyImage(R.drawable.empty_stock);
        loading.setErrorImage(R.drawable.no_wifi);
        rv_lottery = findViewById(R.id.rv_lottery);
        loading.setEmptyText("暂无提醒消息");
        loading.setErrorText("无法点击网络,点击屏幕重试");
        // A custom header colored with color_ff8000 is installed on the refresh layout.
        SmartRefreshViewHeader refreshViewHeader = new SmartRefreshViewHeader(mActivity);
        refreshViewHeader.setSmartRefreshViewColor(R.color.color_ff8000);
        refreshLayout.setRefreshHeader(refreshViewHeader);
        // The adapter is given listBeans as its starting data, which stays empty until the first
        // response.
        newStockListAdapter = new NewStockListAdapter( mActivity,listBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rv_lottery.setLayoutManager(layoutManager);
        rv_lottery.setAdapter(newStockListAdapter);
    }

    private void initListener() {
        loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the initial list request.
                getRefreshData();
            }
        });
        getSetImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewStockSetActivity.startActivity(mActivity);
            }
        });
        newStockListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on ll_content open the detail page, and getItem(position) supplies
                // the bean passed along.
                if (view.getId() == R.id.ll_content) {
                    NewStockInfoH5Activity.startActivity(mActivity, newStockListAdapter.getItem(position));
                }
            }
        });
    }

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, NewStockListActivity.class);
        // NEW_TASK allows starting from any Context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void initData() {
        getRefreshData();
    }

    /**
     * 打新股
     */
    private void getRefreshData() {
        // Sends a default BaseRequstBean as JSON. The response comes back through
        // mNewStockListBeanRxData rather than as a return value.
        mViewmodel.getNewStockListData(new BaseRequstBean().toJson());
    }
}
