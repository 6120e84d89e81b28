/*
 * Shows a paged list of ended events fetched through EventApi.remindListEvent, with
 * pull-to-refresh, item taps opening ImportantEventDetailActivity, and a confirmed delete-all that
 * calls delAllForClosed. refreshData either replaces or appends to the list the adapter renders,
 * based on mPageNum. The same handler toggles the delete button and the empty placeholder from the
 * list size. An RxEvent.EventList on EventBus, or a tap on the placeholder, resets to page 1 and
 * reloads.
 */
package cn.mc.module.event.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.EventListAdapter;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.request.EventListRequest;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述：已结束事件列表
 */

public class OverEventListActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private ListView rvFragmentRemindEvent;
    private RelativeLayout containerNoMessage;

    private EventListAdapter eventListAdapter;
    /**
     * The adapter is given this list once, so it is only cleared or appended in place and followed
     * by notifyDataSetChanged.
     */
    private List<EventListBean.RowsBean> mEventListBeans = new ArrayList<>();
    private EventApi eventApi;
    private TextView rightTv;

    /**
     * @param context：上下文
     *                  功能描述:
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, OverEventListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        setContentView(R.layout.activity_over_event_list);
        setTitle(getString(R.string.title_over_event));
        rightTv = getRightTv();
        rightTv.setText("全部删除");
        rightTv.setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvFragmentRemindEvent = findViewById(R.id.rv_fragment_remind_event);
        containerNoMessage = findViewById(R.id.container_no_message);
        initRefresh(refreshLayout, false);
        eventListAdapter = new EventListAdapter(mActivity, mEventListBeans);
        rvFragmentRemindEvent.setAdapter(eventListAdapter);
        eventListAdapter.setItemOnClickListener(new EventListAdapter.ItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list the adapter renders.
                if (mEventListBeans == null) {
                    return;
                }
                EventListBean.RowsBean rowsBean = mEventListBeans.get(position);
                ImportantEventDetailActivity.startActivity(OverEventListActivity.this,rowsBean.getId());
            }
        });
        // The placeholder's click falls into the non-delete branch of onNoDoubleClick, so tapping
        // the empty view reloads page 1.
        containerNoMessage.setOnClickListener(this);
        showDialog();
        refreshData();
    }

    /**
     * The delete button asks for confirmation first. Any other clickable view routed here, which
     * is the empty placeholder, reloads from page 1.
     */
    @Override
    public void onNoDoubleClick(View view) {
        if (view.getId() == R.id.right_tv) {
            DialogUtils.getInstance().showClearCacheDialog(OverEventListActivity.this, "", "确定要全部删除已结束事件吗?", new DialogInterface.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    if (eventApi == null) {
                        HttpManager.getHttpApi(OverEventListActivity.this).create(EventApi.class);
                    }
                    // Delete-all sends an empty BaseRequstBean as its body.
                    BaseRequstBean requstBean = new BaseRequstBean();
                    eventApi.delAllForClosed(requstBean.toJson()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<BaseResultBean>() {
                        @Override
                        public void onNext(BaseResultBean baseResultBean) {
                            // On success the list is cleared locally without refetching. The
                            // placeholder is shown, the delete button is disabled and dimmed, and
                            // refresh content translation is switched off, matching the empty-list
                            // state in refreshData.
                            if (baseResultBean.isSuccess()) {
                                mEventListBeans.clear();
                                eventListAdapter.notifyDataSetChanged();
                                containerNoMessage.setVisibility(View.VISIBLE);
                                rightTv.setEnabled(false);
                                rightTv.setFocusable(false);
                                rightTv.setTextColor(getResources().getColor(R.color.color_80ffffff));
                                refreshLayout.setEnableHeaderTranslationContent(false);
                                refreshLayout.setEnableFooterTranslationContent(false);
                            }
                        }
                    });
                }
            }, new DialogInterface.OnClickNoListener() {
                @Override
                public void onClickNo() {

                }
            }, false,"全部删除");

        } else {
            mPageNum = 1;
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        // Created lazily and reused for later pages and reloads.
        if (eventApi == null) {
            eventApi = HttpManager.getHttpApi(this).create(EventApi.class);
        }
        // Requests mPageNum with a page size of 20; the third argument is always 1 here.
        EventListRequest eventListRequest = new EventListRequest(mPageNum, 20, 1);
        
        eventApi.remindListEvent(eventListRequest.toJson()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<BaseResultBean<EventListBean>>() {
            @Override
            public void onNext(BaseResultBean<EventListBean> data) {
                if (data.isSuccess()) {
                    // Page 1 replaces the list and later pages append to it, so reloading after a
                    // delete or event starts from a clean list.
                    if (mPageNum == 1) {
                        mEventListBeans.clear();
                    }
                    EventListBean data1 = data.getData();
                    List<EventListBean.RowsBean> rows = data1.getRows();
                    mEventListBeans.addAll(rows);
                    // The delete button is enabled only while at least one ended event is listed,
                    // so delete-all can't be triggered on an empty list.
                    if (mEventListBeans.size() < 1)
                    {
                        rightTv.setEnabled(false);
                        rightTv.setFocusable(false);
                        rightTv.setTextColor(getResources().getColor(R.color.color_80ffffff));
                    }
                    else {
                        rightTv.setEnabled(true);
                        rightTv.setFocusable(true);
                        rightTv.setTextColor(getResources().getColor(R.color.color_ffffff));
                    }
                    // A has value of 1 maps to finishRefresh(0); anything else maps to
                    // finishRefresh(1), the same value used on an unsuccessful response and on
                    // error.
                    finishRefresh(data1.has == 1 ? 0 : 1);
                    if (mEventListBeans.size() < 1) {
                        containerNoMessage.setVisibility(View.VISIBLE);
                        refreshLayout.setEnableHeaderTranslationContent(false);
                        refreshLayout.setEnableFooterTranslationContent(false);
                    } else {
                        containerNoMessage.setVisibility(View.GONE);
                        refreshLayout.setEnableHeaderTranslationContent(true);
                        refreshLayout.setEnableFooterTranslationContent(true);
                    }
                    eventListAdapter.notifyDataSetChanged();
                } else {
                    // An unsuccessful response leaves the list and the button state as they were.
                    finishRefresh(1);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeDialog();
                finishRefresh(1);
                rightTv.setEnabled(false);
                rightTv.setFocusable(false);
                rightTv.setTextColor(getResources().getColor(R.color.color_80ffffff));
            }
        });

    }

    /**
     * Runs on the main thread, so it can start refreshData, whose handlers touch views, directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RxEvent.EventList eventList) {
        mPageNum = 1;
        refreshData();
    }
}
