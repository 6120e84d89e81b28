/*
 * Shows the user's reminder messages as a scrolling list, keeps a LiteOrm copy of every record it
 * receives, and reads that copy when the device is offline. When online, refresh(0) asks the view
 * model for the newest page, and a pull-down sends lastId to fetch an older page that is put in
 * front of the list. Every server call returns through an observer registered in addObserve. For
 * the per-row calls, the row position (handleLayoutPosition, minuteNoticeAddLayoutPosition) or the
 * record (pendingDeleteBean) is stored before the request is sent and read back when the reply
 * arrives. create must call initView and set liteOrm before refresh(0), because refresh uses the
 * loading, title and refresh views and, when offline, queries the database.
 */
package cn.mc.module.event.ui.message;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.EventDetailBean;
import cn.mc.module.event.bean.HandleResultBean;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.MinuteNoticeAddResult;
import cn.mc.module.event.bean.NotifyMessagesBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.bean.request.DeleteLogRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.bean.request.GetNoticeLogNewsLogRequest;
import cn.mc.module.event.bean.request.HandleRequest;
import cn.mc.module.event.bean.request.MinuteNoticeAddRequest;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.view.MessageDeleteedDialog;
import cn.mc.module.event.view.MinuteNoticeFlagDialog;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.db.DBManager;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.LoadingLayout;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import me.jamesxu.androidspan.AndroidSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListActivity extends BaseAacActivity<EventListViewModel> {

    /**
     * Declared before the adapter field on purpose: field initializers run in declaration order,
     * so the adapter is built with this list rather than null.
     */
    private List<NotifyMessagesBean.RecordsBean> notifyMessageList = new ArrayList<>();
    private MessageRemindAgainAdapter messageRemindAgainAdapter = new MessageRemindAgainAdapter(notifyMessageList);

    private LinearLayoutManager manager;
    /**
     * Paging cursor. It holds the id of the first record in the most recent non-empty page, and a
     * pull-down sends it to the server. A value of 0 means nothing has been loaded, and refresh(0)
     * treats it as a request for the newest page.
     */
    private long lastId = 0;

    private CommonTitlebar title;
    private LoadingLayout loading;
    private SmartRefreshLayout refreshLayout;
    /**
     * Row limit for each offline LiteOrm query in refresh.
     */
    public static final int PAGE_SIZE = 20;

    private RecyclerView rvFragmentRemindEvent;
    private MinuteNoticeFlagDialog minuteNoticeFlagDialog;
    private MessageDeleteedDialog messageDeleteedDialog;
    /**
     * Adapter position of the row whose mark-as-handled request is in flight. The handle observer
     * reads the item at this position when the reply comes.
     */
    private int handleLayoutPosition;
    /**
     * Adapter position of the row whose snooze request is in flight. The minuteNoticeAdd observer
     * reads it the same way.
     */
    private int minuteNoticeAddLayoutPosition;
    private View popupDelete;
    private TextView tvDelete;
    private View upView;
    private View downView;
    private PopupWindow popupWindow;
    /**
     * Natural size of the delete popup content, measured once in initView and used to place the
     * popup above a row.
     */
    private int popupHeight;
    private int popupWidth;
    private LiteOrm liteOrm;
    /**
     * Record whose delete request is in flight, read when the reply arrives.
     */
    private NotifyMessagesBean.RecordsBean pendingDeleteBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notifymessage;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Registration lets refreshNewMessage receive RefreshMewMessage events on the main thread.
        EventBus.getDefault().register(this);
        initView();
        // 获得数据库的管理对象
        liteOrm = DBManager.getSingleInstance(this).liteOrmSingleInstance;
        // Loads the newest page, from the server when connected and from the LiteOrm cache
        // otherwise.
        refresh(0);
        addObserve();
    }

    private void addObserve() {
        // State of the full-list load. Start shows the loading spinner. An error shows the empty
        // view and stops the pull header, and completion only stops the header.
        mViewmodel.getNoticeLogNewsLogRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state != null) {
                    if (state.isStart()) {
                        loading.showLoading();
                    } else if (state.isError()) {
                        loading.showEmpty();
                        refreshLayout.finishRefresh();
                    } else if (state.isComplete()) {
                        refreshLayout.finishRefresh();
                    }
                }
            }
        }).observeData(this, new Observer<BaseResultBean<NotifyMessagesBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<NotifyMessagesBean> notifyMessagesBeanBaseResultBean) {
                // A full load always replaces the list. An empty reply resets lastId to 0 and
                // turns off pull and overscroll, since no older page can be asked for. A non-empty
                // reply is cached, shown and scrolled to its last row. A failed reply only shows a
                // toast and keeps the current rows.
                refreshLayout.finishRefresh();
                if (notifyMessagesBeanBaseResultBean != null) {
                    if (notifyMessagesBeanBaseResultBean.isSuccess()) {
                        List<NotifyMessagesBean.RecordsBean> data = notifyMessagesBeanBaseResultBean.getData().records;
                        if (data.isEmpty()) {
                            lastId = 0;
                            messageRemindAgainAdapter.getData().clear();
                            messageRemindAgainAdapter.notifyDataSetChanged();
                            showEmpty();
                            refreshLayout.setEnableRefresh(false);
                            refreshLayout.setEnableOverScrollDrag(false);
                        } else {
                            liteOrm.save(data);
                            loading.showContent();
                            // The first record of the page becomes the cursor that the next
                            // pull-down sends through loadingMore.
                            lastId = data.get(0).id;
                            // Brightens the delete-all title action to full white. showEmpty dims
                            // it again once the list is empty.
                            title.setTvRightTextColor(ContextCompat.getColor(title.getContext(), R.color.color_ffffff));
                            messageRemindAgainAdapter.replaceData(data);
                            refreshLayout.setEnableRefresh(true);
                            refreshLayout.setEnableOverScrollDrag(true);
                            // Scrolls to the last row and stacks the content from the bottom, so
                            // the end of the list is in view after a full load.
                            moveToPosition(messageRemindAgainAdapter.getItemCount() - 1);
                        }
                    } else {
                        ToastUtils.showShort(notifyMessagesBeanBaseResultBean.getMessage());
                    }
                }
            }
        });


        // The pull-down page only needs to stop the refresh header. It never shows the spinner, so
        // the rows already on screen stay visible.
        mViewmodel.getNoticeLogListRxLiveData
                .observeState(this, new Observer<RxLiveData.State>() {
                    @Override
                    public void onChanged(@Nullable RxLiveData.State state) {
                        if (state != null) {
                            if (state.isError()) {
                                refreshLayout.finishRefresh();
                            } else if (state.isComplete()) {
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                }).observeData(this, new Observer<BaseResultBean<NotifyMessagesBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<NotifyMessagesBean> notifyMessagesBeanBaseResultBean) {
                refreshLayout.finishRefresh();
                if (notifyMessagesBeanBaseResultBean != null) {
                    if (notifyMessagesBeanBaseResultBean.isSuccess()) {

                        List<NotifyMessagesBean.RecordsBean> data = notifyMessagesBeanBaseResultBean.getData().records;
                        // An empty page leaves lastId unchanged, so the next pull sends the same
                        // cursor again.
                        if (!data.isEmpty()) {
                            liteOrm.save(data);
                            lastId = data.get(0).id;
                            List<NotifyMessagesBean.RecordsBean> value = messageRemindAgainAdapter.getData();
                            // Older records go in front. For example, if 3 rows are shown and 2
                            // arrive, the new ones take indices 0 and 1 and the old ones move to 2
                            // through 4. lastId now points at the new index 0.
                            value.addAll(0, data);
                            messageRemindAgainAdapter.replaceData(value);
                        }

                    } else {
                        ToastUtils.showShort(notifyMessagesBeanBaseResultBean.getMessage());
                    }
                }
            }
        });


        // Reply to a detail tap on a type 1 or 2 row. On success with data, it opens the
        // birthday/anniversary screen with the id as a string. On failure, the server message is
        // shown in the MessageDeleteedDialog. A success with null data does nothing.
        mViewmodel.birthdayAniversaryDetailRxLiveData.observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> birthdayAniveryDetailResultBaseResultBean) {
                if (birthdayAniveryDetailResultBaseResultBean != null) {
                    BirthdayAniveryDetailResult data = birthdayAniveryDetailResultBaseResultBean.getData();
                    if (birthdayAniveryDetailResultBaseResultBean.isSuccess()) {

                        if (data != null) {
                            BirthdayAnniversaryDetailActivity.start(MessageListActivity.this, data.getId() + "");
                        }
                    } else {
                        messageDeleteedDialog.setTitleContent(birthdayAniveryDetailResultBaseResultBean.getMessage()).show();
                    }
                }
            }
        });
        // Reply to a detail tap on a type 18 row. It follows the same rule: open MediacineAcitvity
        // on success, or show the server message in the dialog.
        mViewmodel.medicineDetailBeanRxLiveData.observeData(this, new Observer<BaseResultBean<MedicineDetailBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<MedicineDetailBean> medicineDetailBeanBaseResultBean) {
                if (medicineDetailBeanBaseResultBean != null) {
                    MedicineDetailBean data = medicineDetailBeanBaseResultBean.getData();
                    if (medicineDetailBeanBaseResultBean.isSuccess()) {

                        if (data != null) {
                            MediacineAcitvity.start(MessageListActivity.this, data.getId() + "");
                        }
                    } else {
                        messageDeleteedDialog.setTitleContent(medicineDetailBeanBaseResultBean.getMessage()).show();
                    }
                }
            }
        });

        // Reply to a detail tap on any other row type. This bean is not wrapped in BaseResultBean,
        // so code 0 is treated as success.
        mViewmodel.mEventDetailRxData.observeData(this, new Observer<EventDetailBean>() {
            @Override
            public void onChanged(@Nullable EventDetailBean eventDetailBean) {
                if (eventDetailBean != null) {
                    if (eventDetailBean.code == 0) {
                        ImportantEventDetailActivity.startActivity(MessageListActivity.this, eventDetailBean.data.getId());
                    } else {
                        messageDeleteedDialog.setTitleContent(eventDetailBean.message).show();
                    }
                }

            }
        });

        mViewmodel.handleRxLiveData.observeState(this, loadingDialogObserver).observeData(this, new Observer<BaseResultBean<HandleResultBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<HandleResultBean> handleResultBeanBaseResultBean) {
                if (handleResultBeanBaseResultBean != null) {
                    if (handleResultBeanBaseResultBean.isSuccess()) {
                        // The row is looked up again by the stored position, because the record
                        // itself is not kept with the request.
                        NotifyMessagesBean.RecordsBean recordsBean = messageRemindAgainAdapter.getItem(handleLayoutPosition);
                        if (recordsBean != null) {
                            recordsBean.text4 = handleResultBeanBaseResultBean.getData().remindText;
                            // Flipping checkFlag from true to false hides the mark-as-handled
                            // container on the next bind (see setTvCheckFlagWarnning). The LiteOrm
                            // update keeps the cached copy in step.
                            recordsBean.checkFlag = !recordsBean.checkFlag;
                            messageRemindAgainAdapter.notifyItemChanged(handleLayoutPosition);
                            liteOrm.update(recordsBean);
                        }
                    } else {
                        messageDeleteedDialog.setTitleContent(handleResultBeanBaseResultBean.getMessage()).show();
                    }
                }
            }
        });
        mViewmodel.minuteNoticeAddRxLiveData.observeState(this, loadingDialogObserver).observeData(this, new Observer<BaseResultBean<MinuteNoticeAddResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<MinuteNoticeAddResult> minuteNoticeAddResultBaseResultBean) {
                if (minuteNoticeAddResultBaseResultBean != null) {
                    if (minuteNoticeAddResultBaseResultBean.isSuccess()) {
                        NotifyMessagesBean.RecordsBean recordsBean = messageRemindAgainAdapter.getItem(minuteNoticeAddLayoutPosition);
                        if (recordsBean != null) {
                            // Clearing text5 and minuteNoticeFlag hides the snooze row and makes
                            // setTvText4Text5 show text4 alone. The record is also passed as the
                            // payload for the change.
                            recordsBean.text4 = minuteNoticeAddResultBaseResultBean.getData().remindText;
                            recordsBean.text5 = "";
                            recordsBean.minuteNoticeFlag = false;
                            messageRemindAgainAdapter.notifyItemChanged(minuteNoticeAddLayoutPosition, recordsBean);
                            liteOrm.update(recordsBean);
                        }
                    } else {
                        messageDeleteedDialog.setTitleContent(minuteNoticeAddResultBaseResultBean.getMessage()).show();
                    }
                }
            }
        });
        mViewmodel.deletelogRxLiveData.observeState(this, loadingDialogObserver).observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                // Replies that arrive when no delete is pending are ignored.
                if (baseResultBean != null && pendingDeleteBean != null) {
                    NotifyMessagesBean.RecordsBean recordsBean = pendingDeleteBean;
                    // Cleared before the success check, so both a failed reply and a repeated
                    // emission find nothing pending and delete nothing more.
                    pendingDeleteBean = null;
                    if (baseResultBean.isSuccess()) {
                        liteOrm.delete(recordsBean);
                        // Removes the record by object, not by position, so the correct row goes
                        // even if the list moved while the request was in flight.
                        messageRemindAgainAdapter.getData().remove(recordsBean);
                        messageRemindAgainAdapter.notifyDataSetChanged();
                        showEmpty();

                    }
                }
            }
        });
        mViewmodel.deleteAllLogsRxLiveData.observeState(this, loadingDialogObserver).observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean != null) {
                    if (baseResultBean.isSuccess()) {
                        // Success wipes every cached record in the table, not only those on
                        // screen, then empties the list.
                        liteOrm.deleteAll(NotifyMessagesBean.RecordsBean.class);
                        messageRemindAgainAdapter.getData().clear();
                        messageRemindAgainAdapter.notifyDataSetChanged();
                        showEmpty();
                    }
                }
            }
        });
    }

    /**
     * Acts only when the list has no rows. It dims the delete-all title action to the 80-alpha
     * white and shows the empty image and text.
     */
    private void showEmpty() {
        if (messageRemindAgainAdapter.getItemCount() == 0) {
            title.setTvRightTextColor(ContextCompat.getColor(title.getContext(), R.color.color_80ffffff));
            loading.showEmpty();
        }
    }

    private void initView() {
        minuteNoticeFlagDialog = new MinuteNoticeFlagDialog(this);
        //删除
        popupDelete = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        messageDeleteedDialog = new MessageDeleteedDialog(this);
        tvDelete = popupDelete.findViewById(R.id.tv_delete);
        upView = popupDelete.findViewById(R.id.up_view);
        downView = popupDelete.findViewById(R.id.down_view);
        //创建popuwindow
        popupWindow = new PopupWindow(popupDelete, SizeUtils.dp2px(68), ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取高度
        popupDelete.measure(0, 0);
        popupHeight = popupDelete.getMeasuredHeight();
        popupWidth = popupDelete.getMeasuredWidth();
        // Lets a touch outside the popup dismiss it. dispatchTouchEvent also blocks the list while
        // the popup is showing.
        popupWindow.setOutsideTouchable(true);
        title = findViewById(R.id.title);
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                int viewId = view.getId();
                if (viewId == R.id.ll_left) {
                    finishActivity();
                } else if (viewId == R.id.ll_right && messageRemindAgainAdapter.getItemCount() > 0) {
                    DialogUtils.getInstance().showClearCacheDialog(MessageListActivity.this, "", "确定要全部删除提醒消息吗?", new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {

                            deleteAllLogs();

                        }
                    }, new DialogInterface.OnClickNoListener() {
                        @Override
                        public void onClickNo() {

                        }
                    }, false, "全部删除");
                }
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        loading = findViewById(R.id.loading);
        // The error image and text are used by the offline path of refresh when the cache is
        // empty.
        loading.setEmptyImage(R.drawable.icon_empty_notify_message).setEmptyText("暂无提醒消息")
                .setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText("无法连接网络，点击屏幕重试");
        rvFragmentRemindEvent = findViewById(R.id.rv_fragment_remind_event);

        final SmartRefreshViewHeader refreshViewHeader = new SmartRefreshViewHeader(this);
        refreshViewHeader.setSmartRefreshViewColor(com.elrolia.basic.R.color.color_ff8000);
        refreshLayout.setRefreshHeader(refreshViewHeader);
        manager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        rvFragmentRemindEvent.setLayoutManager(manager);
        rvFragmentRemindEvent.setAdapter(messageRemindAgainAdapter);

        // Ends any refresh in progress after a 500 ms delay.
        refreshLayout.finishRefresh(500);
        refreshLayout.setDragRate(0.5f);
        // Disables the list content while a refresh runs, so rows can't be tapped mid-update.
        refreshLayout.setDisableContentWhenRefresh(true);
        // Load-more at the bottom is off. Older pages come only from pulling down at the top.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passes the current cursor. The page is handled by the getNoticeLogListRxLiveData
                // observer.
                loadingMore(lastId);
            }
        });

        //长按删除
        messageRemindAgainAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final NotifyMessagesBean.RecordsBean recordsBean = messageRemindAgainAdapter.getItem(position);

                // The row's rootView is the anchor for positioning the popup.
                final View view1 = view.findViewById(R.id.rootView);
                // 获取需要在其上方显示的控件的位置信息
                int[] location = new int[2];
                view1.getLocationOnScreen(location);

                // A row whose top is less than 500 px from the top of the screen gets the popup
                // below it, with the up arrow. Other rows get it above, with the down arrow. For
                // example, a row at y=300 uses showAsDropDown, shifted by half the row width minus
                // 25dp and up by 7dp. A row at y=900 is placed at y = 900 - popupHeight + 7dp.
                if (location[1] < 500) {
                    upView.setVisibility(View.VISIBLE);
                    downView.setVisibility(View.GONE);
                    popupWindow.showAsDropDown(view1, view1.getWidth() / 2 - SizeUtils.dp2px(25), -SizeUtils.dp2px(7));
                } else {
                    upView.setVisibility(View.GONE);
                    downView.setVisibility(View.VISIBLE);

                    //显示到上方
                    popupWindow.showAtLocation(view1, Gravity.NO_GRAVITY, location[0] + view1.getWidth() / 2 - popupWidth / 2 - SizeUtils.dp2px(25),
                            location[1] - popupHeight + SizeUtils.dp2px(7));
                }

                // The click listener is set again on each long press so that it captures this
                // row's record. The popup is dismissed before the delete request is sent.
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popupWindow.dismiss();
                        if (recordsBean != null) {
                            deletelog(recordsBean);
                        }
                    }
                });
                // Returning true marks the long press as handled.
                return true;
            }
        });


    }


    /**
     * Asks the server for the page older than lastId. The reply is handled by the
     * getNoticeLogListRxLiveData observer, not by the observer for the full load.
     */
    private void loadingMore(long lastId) {
        GetNoticeLogNewsLogRequest noticeLogNewsLogRequest = new GetNoticeLogNewsLogRequest();
        noticeLogNewsLogRequest.id = lastId;
        mViewmodel.getNoticeLogList(noticeLogNewsLogRequest);
    }

    /**
     * Online, the server call replaces the whole list through the getNoticeLogNewsLog observer.
     * Offline, rows come from the LiteOrm cache, PAGE_SIZE rows from offset 0: with lastId 0 every
     * id above 0; a positive lastId selects rows with smaller ids and prepends them to what is shown.
     */
    public void refresh(final long lastId) {

        if (!NetworkUtils.isConnected()) {
            //先获取本地数据
            loading.showEmpty();
            loading.showContent();
            if (lastId > 0) {
                // The query has no order clause, so the database's default order decides which row
                // comes first. That first row's id becomes the new lastId.
                QueryBuilder where = new QueryBuilder<>(NotifyMessagesBean.RecordsBean.class)
                        .where("id<?", lastId)
                        .limit(0, PAGE_SIZE);
                ArrayList<NotifyMessagesBean.RecordsBean> query = liteOrm.query(where);
                if (!query.isEmpty()) {
                    this.lastId = query.get(0).id;
                    List<NotifyMessagesBean.RecordsBean> value = messageRemindAgainAdapter.getData();
                    value.addAll(0, query);
                    messageRemindAgainAdapter.replaceData(value);
                }
            } else {
                QueryBuilder where = new QueryBuilder<>(NotifyMessagesBean.RecordsBean.class)
                        .where("id>?", lastId)
                        .limit(0, PAGE_SIZE);
                ArrayList<NotifyMessagesBean.RecordsBean> query = liteOrm.query(where);
                if (!query.isEmpty()) {
                    this.lastId = query.get(0).id;
                    messageRemindAgainAdapter.replaceData(query);
                } else {
                    // With no cached rows, the offline result is the network error view, and the
                    // delete-all action is dimmed.
                    loading.showError();
                    title.setTvRightTextColor(ContextCompat.getColor(title.getContext(), R.color.color_80ffffff));
                }
            }
            // Offline, no observer fires, so the pull header has to be stopped here.
            refreshLayout.finishRefresh();
        } else {
            LogUtils.i("id", lastId);
            GetNoticeLogNewsLogRequest noticeLogNewsLogRequest = new GetNoticeLogNewsLogRequest();
            noticeLogNewsLogRequest.id = lastId;
            // Online, the reply is handled by the getNoticeLogNewsLogRxLiveData observers, which
            // replace the whole list.
            mViewmodel.getNoticeLogNewsLog(noticeLogNewsLogRequest);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the delete popup is showing, every touch on the activity is consumed, so the list
        // neither scrolls nor reacts to taps. The popup is a separate window, so its own delete
        // button still receives touches.
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        } else {
            // Otherwise the event takes the normal dispatch path. This method then returns false
            // whatever the views did with the event.
            super.dispatchTouchEvent(event);
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNewMessage(RxEvent.RefreshMewMessage event) {
        // A new-message event always reloads from the newest page, discarding any older pages that
        // had been pulled in.
        refresh(0);
    }

    /**
     * An inner, non-static class, so that its click handlers can reach mViewmodel, the dialogs and
     * the stored-position fields of the activity.
     */
    public class MessageRemindAgainAdapter extends BaseQuickAdapter<NotifyMessagesBean.RecordsBean, BaseViewHolder> {

        public MessageRemindAgainAdapter(@Nullable List<NotifyMessagesBean.RecordsBean> data) {
            super(R.layout.item_message_remind_again, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final NotifyMessagesBean.RecordsBean item) {
            TextView tvCheckFlagWarnningFirst = helper.getView(R.id.tv_checkFlag_warnning_first);
            TextView tvCheckFlagWarnningSecond = helper.getView(R.id.tv_checkFlag_warnning_second);
            TextView tvTime = helper.getView(R.id.tv_time);
            View vFooter = helper.getView(R.id.v_footer);

            TextView tvCheckFlag = helper.getView(R.id.tv_checkFlag);
            TextView tvMinuteNoticeFlag = helper.getView(R.id.tv_MinuteNoticeFlag);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvDivide = helper.getView(R.id.tv_divide);

            setTvType(tvType, item);


            // A row that still needs handling shows its mark-as-handled text. When text5 is
            // present, the text becomes two lines: the next-cycle wording in red and text5 in
            // grey. Without text5, only type 18 rows get the next-cycle wording. The snooze text
            // is set only for rows that are not waiting to be marked handled.
            if (item.checkFlag) {
                if (TextUtils.isEmpty(item.text5)) {
                    if (item.type == 18) {
                        tvCheckFlag.setText("标记为已办理(进入下个重复周期)");
                    } else {
                        tvCheckFlag.setText("标记为已办理");
                    }
                } else {
                    final AndroidSpan span = new AndroidSpan();
                    span.drawForegroundColor("标记为已办理(进入下个重复周期)", ContextCompat.getColor(tvCheckFlag.getContext(), R.color.color_ff5050))
                            .drawForegroundColor("\n" + item.text5, ContextCompat.getColor(tvCheckFlag.getContext(), R.color.color_999999));
                    tvCheckFlag.setText(span.getSpanText());
                }

            } else if (item.minuteNoticeFlag) {
                tvMinuteNoticeFlag.setText("稍后再次提醒我");
            }
            final LinearLayout llMinuteNoticeFlag = helper.getView(R.id.ll_MinuteNoticeFlag);

            // The footer spacer appears only under the last row.
            if (helper.getLayoutPosition() == getItemCount() - 1) {
                vFooter.setVisibility(View.VISIBLE);
            } else {
                vFooter.setVisibility(View.GONE);
            }
            //设置时间
            int currentFirstPosition = helper.getLayoutPosition();
            int lastFirstPosition = currentFirstPosition - 1;
            int size = getItemCount();
            if (currentFirstPosition == 0) {
                tvTime.setVisibility(View.VISIBLE);
                NotifyMessagesBean.RecordsBean mSwipeLayout = getItem(0);
                if (mSwipeLayout != null) {
                    tvTime.setText(mSwipeLayout.time);
                }
            } else if (lastFirstPosition >= 0 && lastFirstPosition <= ++size) {
                NotifyMessagesBean.RecordsBean mSwipeLayoutLast = getItem(lastFirstPosition);
                NotifyMessagesBean.RecordsBean mSwipeLayoutCurrent = getItem(currentFirstPosition);
                if (mSwipeLayoutLast != null && mSwipeLayoutCurrent != null) {
                    String currentDate = mSwipeLayoutLast.time;
                    String currentDate2 = mSwipeLayoutCurrent.time;
                    if (!currentDate2.equals(currentDate)) {
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(currentDate2);
                    } else {
                        tvTime.setVisibility(View.GONE);
                    }
                } else {
                    if (mSwipeLayoutCurrent != null)
                        tvTime.setText(mSwipeLayoutCurrent.time);
                }
            }
            final TextView tvText4Text5 = helper.getView(R.id.tv_text4_text5);
            final TextView tvText5 = helper.getView(R.id.tv_text5);
            LinearLayout llMinuteNotice = helper.getView(R.id.ll_minuteNoticeFlag);
            LinearLayout llCheckFlag = helper.getView(R.id.ll_checkFlag);
            TextView tvDetail = helper.getView(R.id.tv_detail);

            helper.setText(R.id.tv_text1, item.text1);
            final CircleImageView imgIcon = helper.getView(R.id.img_icon);
            String icon = item.icon;
            String iconBase64 = item.iconBase64;
            boolean minuteNoticeFlag = item.minuteNoticeFlag;
            boolean checkFlag = item.checkFlag;

            String id = item.id + "";
            // One listener serves both the mark-as-handled text and the detail link. Which action
            // runs is decided by the id of the tapped view.
            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int viewId = v.getId();
                    if (viewId == R.id.tv_checkFlag) {
                        // The position is read when the tap happens rather than at bind time, so
                        // it matches the row's current place in the list.
                        handle(helper.getLayoutPosition(), item.id + "", item.notificationId + "");
                    } else if (viewId == R.id.tv_detail) {
                        // The detail request depends on the type: 1 and 2 go to the
                        // birthday/anniversary detail, 18 to the medicine detail, and any other
                        // type to the important-event detail, sent as JSON.
                        switch (item.type) {
                            case 1:
                            case 2: {
                                mViewmodel.getBirthdayAniversaryDetail(new EventDetailRequest().setEventId(item.eventId));
                                break;
                            }
                            case 18: {
                                mViewmodel.getMedicineDetail(new EventDetailRequest().setEventId(item.eventId));
                                break;
                            }
                            default: {
                                EventDetailRequest eventDetailRequest = new EventDetailRequest();
                                eventDetailRequest.setEventId(item.eventId);
                                mViewmodel.getRemindDetailEvent(eventDetailRequest.toJson());
                                break;
                            }
                        }
                    }
                }
            };
            setTvCheckFlagWarnning(item, tvCheckFlagWarnningFirst, tvCheckFlagWarnningSecond, llCheckFlag, checkFlag, onClickListener);
            setIcon(imgIcon, icon, iconBase64);
            setTvText4Text5(item, tvText4Text5, tvText5, checkFlag, tvDivide);

            tvDetail.setOnClickListener(onClickListener);
            tvCheckFlag.setOnClickListener(onClickListener);

            // The snooze row is shown only while the record's minuteNoticeFlag is set.
            if (minuteNoticeFlag) {
                llMinuteNoticeFlag.setVisibility(View.VISIBLE);
            } else {
                llMinuteNoticeFlag.setVisibility(View.GONE);
            }
            llMinuteNoticeFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The snooze dialog is shared by all rows, so the sure listener is replaced on
                    // every tap. The amount chosen in the dialog is sent with this row's id, and
                    // the position is read when the user confirms.
                    minuteNoticeFlagDialog.setonSureClickListener(new MinuteNoticeFlagDialog.OnClickAmountListener() {
                        @Override
                        public void onClickAmountListener(int am) {
                            //稍后再次提醒我
                            minuteNoticeAdd(helper.getLayoutPosition(), String.valueOf(item.id), am + "");
                        }
                    }).show();

                }
            });

        }

        /**
         * Loads an image only when exactly one source is non-empty. A base64 string alone goes to
         * the Glide helper, and an icon name alone is resolved to a drawable resource. If both or
         * neither are set, the image view is left untouched.
         */
        private void setIcon(CircleImageView imgIcon, String icon, String iconBase64) {
            if (TextUtils.isEmpty(icon) && !TextUtils.isEmpty(iconBase64)) {
                ImageGlideUtils.defaultLoadImageView(imgIcon.getContext(), iconBase64, imgIcon);
            } else if (!TextUtils.isEmpty(icon) && TextUtils.isEmpty(iconBase64)) {
                imgIcon.setImageResource(ResourcesUtils.getDrableId(imgIcon.getContext(), icon));
            }
        }

        /**
         * The mark-as-handled container is shown and clickable only when checkFlag is true. Both
         * warning lines end up GONE in every branch. For types 1 and 2, their text is filled in
         * but stays hidden.
         */
        private void setTvCheckFlagWarnning(NotifyMessagesBean.RecordsBean item, TextView tvCheckFlagWarnningFirst, TextView tvCheckFlagWarnningSecond, LinearLayout llCheckFlag, boolean checkFlag, View.OnClickListener onClickListener) {
            if (checkFlag) {
                llCheckFlag.setVisibility(View.VISIBLE);
                llCheckFlag.setOnClickListener(onClickListener);
                if (item.type == 18) {
                    tvCheckFlagWarnningFirst.setVisibility(View.GONE);
                    tvCheckFlagWarnningSecond.setVisibility(View.GONE);
                } else {
                    if (item.type == 1 || item.type == 2) {
                        tvCheckFlagWarnningFirst.setVisibility(View.GONE);
                        tvCheckFlagWarnningSecond.setVisibility(View.GONE);
                        tvCheckFlagWarnningFirst.setText("如标记为已办理，事件已进入下个周期");
                        tvCheckFlagWarnningSecond.setText(MessageFormat.format("下个周期：{0}", item.text5));
                    } else {
                        tvCheckFlagWarnningFirst.setVisibility(View.GONE);
                        tvCheckFlagWarnningSecond.setVisibility(View.GONE);
                    }
                }
            } else {
                llCheckFlag.setVisibility(View.GONE);
                tvCheckFlagWarnningFirst.setVisibility(View.GONE);
                tvCheckFlagWarnningSecond.setVisibility(View.GONE);
            }
        }

        /**
         * A row already waiting to be marked handled shows text4 alone. Otherwise, type 18 puts
         * text4 and text5 on one line, so "X" and "Y" become "XY". Other types show text5 on its
         * own prefixed line when it is non-empty. The divider is 44 px tall, or 30 px when that
         * extra line is shown.
         */
        private void setTvText4Text5(NotifyMessagesBean.RecordsBean item, TextView tvText4Text5, TextView tvText5, boolean checkFlag, TextView tvDivide) {

            if (checkFlag) {
                tvText4Text5.setText(item.text4);
                tvText5.setVisibility(View.GONE);
                // TextView.setHeight takes pixels, so these heights do not scale with screen
                // density.
                tvDivide.setHeight(44);
            } else {

                if (item.type == 18) {
                    tvText4Text5.setText(MessageFormat.format("{0}{1}", item.text4, item.text5));
                    tvText5.setVisibility(View.GONE);
                    tvDivide.setHeight(44);
                } else if (TextUtils.isEmpty(item.text5)) {
                    tvText4Text5.setText(item.text4);
                    tvText5.setVisibility(View.GONE);
                    tvDivide.setHeight(44);
                } else {
                    tvText4Text5.setText(item.text4);
                    tvText5.setVisibility(View.VISIBLE);
                    tvText5.setText(MessageFormat.format("下个周期事件开始时间：\n{0}", item.text5));
                    tvDivide.setHeight(30);
                }
            }


        }

        /**
         * Stores the position before sending, because the handle observer needs it to find the
         * row. Only one pending position is kept at a time.
         */
        private void handle(int layoutPosition, String id, String notificationId) {
            handleLayoutPosition = layoutPosition;
            HandleRequest handleRequest = new HandleRequest();
            handleRequest.logId = id;
            handleRequest.notificationId = notificationId;
            mViewmodel.handle(handleRequest);
        }

        /**
         * Same pattern for snooze. The amount is the value chosen in MinuteNoticeFlagDialog, sent
         * as a string.
         */
        private void minuteNoticeAdd(int position, String logId, String amount) {
            minuteNoticeAddLayoutPosition = position;
            MinuteNoticeAddRequest minuteNoticeAddRequest = new MinuteNoticeAddRequest();
            minuteNoticeAddRequest.amount = amount;
            minuteNoticeAddRequest.logId = logId;
            mViewmodel.minuteNoticeAdd(minuteNoticeAddRequest);
        }

        /**
         * Labels types 1, 2 and 18 by name. Any other type is shown as an important event.
         */
        public void setTvType(TextView tvType, NotifyMessagesBean.RecordsBean item) {
            if (item.type == 1) {
                tvType.setText("生日事件");
            } else if (item.type == 2) {
                tvType.setText("纪念日事件");
            } else if (item.type == 18) {
                tvType.setText("用药事件");
            } else {
                tvType.setText("重要事件");
            }

        }

    }


    /**
     * Scrolls so that item n sits at the top with no offset, then anchors the content to the
     * bottom of the list. It is only called with the last index of a non-empty list.
     */
    public void moveToPosition(int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    // 全部删除
    private void deleteAllLogs() {
        // Sends an empty request. The deleteAllLogsRxLiveData observer clears the cache and the
        // list on success.
        mViewmodel.deleteAllLogs(new ChangeStatusRequest());
    }

    private void deletelog(final NotifyMessagesBean.RecordsBean recordsBean) {
        DeleteLogRequest deleteLogRequest = new DeleteLogRequest();
        deleteLogRequest.id = recordsBean.id;
        // Remembers the record so the deletelog observer can remove exactly this object from the
        // cache and the list. A later call replaces the pending record.
        pendingDeleteBean = recordsBean;
        mViewmodel.deletelog(deleteLogRequest);
    }

    /**
     * Opens this screen with a plain explicit intent and no extras.
     */
    public static void startAt(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        context.startActivity(intent);
    }

}
