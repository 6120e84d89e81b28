/*
 * Shows one important event fetched from the server by id, and lets the user switch its reminder,
 * delete it or open it for editing. The screen opens through startActivity with an event id;
 * create binds the views, registers the activity with EventBus, then addObserver sends the detail
 * request and observes the view model's detail and status results. Each detail response is kept in
 * mBean and spread over the views by initData and its formatting helpers. A reminder change, or
 * any other poster of RxEvent.EventList(0), reaches refreshEventDetails, which requests the detail
 * again; deletion unregisters the activity before posting, so the closing screen skips that
 * refresh.
 */
package cn.mc.module.event.ui.important;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventDetailBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.bean.request.DeleteEventRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.bean.request.SaveEventRequest;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.utils.CustomDateUtil;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 重要事件详情
 */

public class ImportantEventDetailActivity extends BaseAacActivity<EventListViewModel> implements View.OnClickListener {

    private LoadingLayout loading;
    private TextView tvTitle;
    private ImageView ivIcon;
    private EventItem eiRemind;
    private TextView tvStartTime;
    private TextView tvRepeat;
    private TextView tvBeforeTime;
    private TextView tvAfterTime;
    private TextView tvMore;
    private LinearLayout llDelete;
    private LinearLayout llEdit;

    /**
     * Latest detail from the server; stays null until the first response with code 0, and is read
     * by the formatting helpers, by edit and by deleteSingleEvent.
     */
    private EventDetailBean.EventDetailResultBean mBean;

    /**
     * Event id from the launching intent, reused for every detail request, including the refreshes
     * triggered through EventBus.
     */
    private int mEventId;

    /**
     * Set on the first delete so later deletes only resend the request instead of attaching
     * another result observer.
     */
    private boolean mDeleteObserved;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_important_event_detail;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no "eventId" extra.
        mEventId=getIntent().getIntExtra("eventId",0);
        setTitle("事件详情");
        initUI();
        initstener();
        // Runs last because it uses loading and the other views bound in initUI.
        addObserver();
    }

    /**
     * Puts the id under the same "eventId" key that create reads back.
     */
    public static void startActivity(Context context,int eventId) {
        Intent intent = new Intent(context, ImportantEventDetailActivity.class);
        intent.putExtra("eventId",eventId);
        context.startActivity(intent);
    }

    /**
     * Called from create and again from the error layout's retry button; offline, it only shows
     * the error state, so no request is sent and no observers are attached.
     */
    private void addObserver(){
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.toast_no_net);
            loading.showError();
        }else {
            EventDetailRequest request = new EventDetailRequest();
            request.setEventId(mEventId);
            mViewmodel.getRemindDetailEvent(request.toJson());
            mViewmodel.mEventDetailRxData.observeData(this, new Observer<EventDetailBean>() {
                @Override
                public void onChanged(@Nullable EventDetailBean bean) {
                    loading.showContent();
                    // Code 0 is the success case; any other code leaves the current views as they
                    // are and shows the server message.
                    if (bean.code == 0) {
                        if (bean != null) {
                            mBean = bean.data;
                            initData();
                        }
                    } else {
                        ToastUtils.showShort(bean.message);
                    }
                }
            });
            mViewmodel.changeStatusRxLiveData.observeData(this, new Observer<BaseResultBean>() {
                @Override
                public void onChanged(@Nullable BaseResultBean bean) {
                    // The switch has already changed on screen by the time this result arrives, so
                    // its current state decides which toast is shown.
                    if (bean.isSuccess()) {
                        if (eiRemind.isSwitchChecked()) {
                            ToastUtils.showShort("已开启提醒");
                        } else {
                            ToastUtils.showShort("已关闭提醒");
                        }
                        // Type 0 reloads the important list and this detail with the new state.
                        EventBus.getDefault().post(new RxEvent.EventList(0));
                    } else {
                        // On failure the switch is flipped back, so it again matches the reminder
                        // state the server kept.
                        eiRemind.setSwitchChecked(!eiRemind.isSwitchChecked());
                        ToastUtils.showShort(bean.getMessage());
                    }
                }
            });

        }
    }

    private void deleteSingleEvent() {
        // The delete request is sent on every confirmation; only the result observer below is
        // guarded.
        mViewmodel.deleteEvent(new DeleteEventRequest().setEventId(mBean.getId()).toJson());
        if (mDeleteObserved) {
            return;
        }
        mDeleteObserved = true;
        // observeState hooks the loading dialog to the request state, and observeData handles the
        // final result.
        mViewmodel.BaseResultBeanRxLiveData.observeState(this, loadingDialogObserver).observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean bean) {
                if (bean.isSuccess()) {
                    finishActivity();
                    // Unregistering before the post keeps refreshEventDetails from requesting the
                    // detail of the event that was just deleted.
                    if (EventBus.getDefault().isRegistered(ImportantEventDetailActivity.this)) {
                        EventBus.getDefault().unregister(ImportantEventDetailActivity.this);
                    }
                    EventBus.getDefault().post(new RxEvent.EventList(0));
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }
        });
    }
    private void initUI() {
        // The isRegistered check keeps the activity from being registered with EventBus twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        loading = (LoadingLayout) findViewById(R.id.loading);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        eiRemind = (EventItem) findViewById(R.id.ei_remind);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvRepeat = (TextView) findViewById(R.id.tv_repeat);
        tvBeforeTime = (TextView) findViewById(R.id.tv_before_time);
        tvAfterTime = (TextView) findViewById(R.id.tv_after_time);
        tvMore = (TextView) findViewById(R.id.tv_more);
        llDelete = (LinearLayout) findViewById(R.id.ll_delete);
        llEdit = (LinearLayout) findViewById(R.id.ll_edit);

    }
    private void initstener() {
        llDelete.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        loading.setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying runs the whole network check and request path again.
                        addObserver();
                    }
                });
    }

    private void initData() {
        tvTitle.setText(mBean.getIntroduce().toString().trim());
        tvStartTime.setText(mBean.getTimeText());
        // Status 2 hides both the reminder switch and the divider view next to it; every other
        // status shows them.
        eiRemind.setVisibility(mBean.getStatus()==2?View.GONE:View.VISIBLE);
        findViewById(R.id.v_remind).setVisibility(mBean.getStatus()==2?View.GONE:View.VISIBLE);
        getImg();
        getRepeat();
        getMoreType();
        getPerWarning();
        getAfterRemind();
        // The switch is set from the server's enable flag before this call installs the listener
        // that sends status changes.
        eiRemind.setSwitchChecked(mBean.isEnable());
        eiRemind.setSwitchListener(new EventItem.SwitchCheckedListener() {
            @Override
            public void checked(boolean b) {
                // The request value is the inverse of the switch: turning it on sends 0 and
                // turning it off sends 1.
                mViewmodel.changeStatus(new ChangeStatusRequest(mBean.getId(), !b ? 1 : 0));

            }
        });

    }

    private void getImg(){
        // Icon type 0 looks up a drawable resource by the icon name; types 2 and 3 both load
        // getIconBase64 through Glide as a rounded image with a tinted placeholder colour; any
        // other type leaves the image as it was.
        switch (mBean.getIconType()) {
            case 0: //图标
                ivIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, mBean.getIcon()));
                break;
            case 2:
                ImageGlideUtils.showRoundImage(ivIcon.getContext(), mBean.getIconBase64(), ivIcon, R.color.color_0D333333);
                break;
            case 3:
                ImageGlideUtils.showRoundImage(ivIcon.getContext(), mBean.getIconBase64(), ivIcon, R.color.color_0D333333);
                break;
        }
    }
    private void getRepeat(){
        if (mBean == null)
            return;
        // The begin time, in the form that DateUtil takes as a timestamp, feeds every date-based
        // label below.
        Long startTime = Long.valueOf(mBean.getBeginTime());
        int position = mBean.getRepetitiveModeType();
        // Unknown mode numbers match no case and leave the previous repeat text in place.
        switch (position) {
            case 0: {
                tvRepeat.setText("一次性事件");
                break;
            }
            case 1: {
                tvRepeat.setText("每天");
                break;
            }
            case 2: {
                // The "EEEE" pattern formats the start day's full weekday name, so a start on a
                // Monday shows the weekly label with that weekday.
                tvRepeat.setText("每个" + DateUtil.timeStampToString(startTime, "EEEE"));
                break;
            }
            case 3: {
                tvRepeat.setText("每2个星期的" + DateUtil.timeStampToString(startTime, "EEEE"));
                break;
            }
            case 4: {
                if (mBean.getLunar() == 0) {
                    // With the solar calendar, the "d号" pattern gives the day of the month without
                    // a leading zero.
                    tvRepeat.setText("每月" + DateUtil.timeStampToString(startTime, "d号"));
                } else {
                    // With the lunar calendar, only the last two characters of the lunar date
                    // string are kept, which is the day part of that text.
                    tvRepeat.setText("每月" + DateUtil.getDate(startTime, true, false).substring(DateUtil.getDate(startTime, true, false).length() - 2));
                }
                break;
            }
            case 5: {
                // The ordinal word comes from calendarWeek1 at the index returned by
                // DateUtil.dayOfMonth minus one, so a result of 1 picks the first entry.
                tvRepeat.setText("每月第" + DateUtil.calendarWeek1[DateUtil.dayOfMonth(startTime) - 1] + "个" + DateUtil.timeStampToString(startTime, "EEEE"));
                break;
            }
            case 6: {
                tvRepeat.setText("每年" + DateUtil.getDate(startTime, mBean.getLunar() == 1, false));
                break;
            }
            case 7: {
                // Custom repeats build their text from frequency, per, times and the lunar flag in
                // CustomDateUtil.
                String timeStr = CustomDateUtil.calcRepeat(mBean.getFrequency(), mBean.getPer(), mBean.getTimes(), mBean.getLunar());
                tvRepeat.setText(timeStr);
                break;
            }
            case 8: {
                // Modes 8 to 14 map to entries 0 to 6 of the repeat_method string array, that is
                // mode minus 8.
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[0]);
                break;
            }
            case 9: {
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[1]);
                break;
            }
            case 10: {
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[2]);
                break;
            }
            case 11: {
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[3]);
                break;
            }
            case 12: {
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[4]);
                break;
            }
            case 13: {
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[5]);
                break;
            }
            case 14: {
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[6]);
                break;
            }
        }
    }
    private void getMoreType(){
        // Each enabled channel adds a leading "、" separator plus its label.
        String str="";
        if (mBean.getPhone() != 0) {
            str += "、打电话";
        }
        if (mBean.getSms() != 0) {
            str += "、发短信";
        }
        if (mBean.getWeixin() != 0) {
            str += "、发微信";
        }
        if (mBean.getAppPush() != 0) {
            str += "、米橙提醒";
        }
        // Dropping the first character removes the leading separator: phone and SMS give
        // "、打电话、发短信", shown as "打电话、发短信"; with no channel enabled the text is "无".
        String strResult= StringUtils.isEmpty(str)?"无":str.substring(1);
        tvMore.setText(strResult);
    }
    private void getPerWarning() {
        String beginning = mBean.getBeginning();
        if (TextUtils.isEmpty(beginning)) {
            tvBeforeTime.setText("无");
        } else {
            // Each comma-separated entry has the form unit:amount.
            String[] listSplit = beginning.split(",");
            if (listSplit.length > 0) {
                StringBuilder sbTipsPrev = new StringBuilder("");
                // Entries are read from last to first, so they are shown in the reverse of their
                // stored order.
                for (int size = listSplit.length - 1; size >= 0; size--) {
                    String tips = listSplit[size];
                    String[] split2 = tips.split(":");
                    String addSchedule = split2[0];
                    // Units 5, 4, 3 and 2 are matched by their first character as months, weeks,
                    // days and hours; minutes need the unit to be exactly "1". Entries matching
                    // none of these are skipped.
                    if (tips.startsWith("5")) {
                        sbTipsPrev.append("、");
                        sbTipsPrev.append(split2[1]);
                        sbTipsPrev.append("个月");
                    } else if (tips.startsWith("4")) {
                        sbTipsPrev.append("、");
                        sbTipsPrev.append(split2[1]);
                        sbTipsPrev.append("个星期");
                    } else if (tips.startsWith("3")) {
                        sbTipsPrev.append("、");
                        sbTipsPrev.append(split2[1]);
                        sbTipsPrev.append("天");
                    } else if (tips.startsWith("2")) {
                        sbTipsPrev.append("、");
                        sbTipsPrev.append(split2[1]);
                        sbTipsPrev.append("小时");
                    } else if (addSchedule.equals("1")) {
                        sbTipsPrev.append("、");
                        sbTipsPrev.append(split2[1]);
                        sbTipsPrev.append("分钟");
                    }
                }
                String beforeTips = sbTipsPrev.toString();

                // Strips the separator added before the first shown entry: "1:10,3:2" builds
                // "、2天、10分钟" and is shown as "前2天、10分钟".
                if (beforeTips.startsWith("、")) {
                    beforeTips = beforeTips.substring(1, beforeTips.length());
                }

                tvBeforeTime.setText("前" + beforeTips);
            }
        }
    }
    private void getAfterRemind(){
        // A count of 3 with interval "5" shows "提醒3次，每次间隔5分钟"; a count of 1 or an empty interval
        // falls back to "提醒1次".
        if (mBean.getCount() != 1 && !TextUtils.isEmpty(mBean.getIntercycle())) {
            tvAfterTime.setText("提醒" + mBean.getCount() + "次，每次间隔" + mBean.getIntercycle() + "分钟");
        }else {
            tvAfterTime.setText("提醒1次");
        }

    }

    private void edit() {
        // Copies the current detail into a save request, carrying over the event id and fixing the
        // remind mode at 1, and hands it to the edit screen.
        SaveEventRequest bean = new SaveEventRequest();
        bean
                .setIntroduce(mBean.getIntroduce())
                .setBeginTime(mBean.getBeginTime())
                .setFrequency(mBean.getFrequency())
                .setPer(mBean.getPer())
                .setCount(mBean.getCount())
                .setIntercycle(mBean.getIntercycle())
                .setTimes(mBean.getTimes())
                .setBeginning(mBean.getBeginning())
                .setRing(mBean.getRing())
                .setLunar(mBean.getLunar())
                .setIcon(mBean.getIcon())
                .setIconBase64(mBean.getIconBase64())
                .setIconType(mBean.getIconType())
                .setWeixin(mBean.getWeixin())
                .setPhone(mBean.getPhone())
                .setSms(mBean.getSms())
                .setRepetitiveModeType(mBean.getRepetitiveModeType())
                .setEventId(mBean.getId())
                .setRemindMode(1)
                .setAppPush(mBean.getAppPush());

        ImportantEventEditActivity.startAt(this, bean, "1");

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        //删除事件
        if ( id==R.id.ll_delete) {
            // Deletion goes through a confirmation dialog; only the yes button calls
            // deleteSingleEvent, and the no button does nothing.
            DialogUtils.getInstance().showClearCacheDialog(this, "", "确定要删除该事件吗?", new DialogInterface.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    deleteSingleEvent();
                }
            }, new DialogInterface.OnClickNoListener() {
                @Override
                public void onClickNo() {

                }
            }, false, "删除");
        }else if (id==R.id.ll_edit){
            edit();
        }

    }
    /**
     * Runs on the main thread, so the request and the view updates that follow happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventDetails(RxEvent.EventList bean){
        // Only type 0 triggers a reload; its result comes back through the detail observer
        // attached in addObserver, which then calls initData again.
        if(bean.type==0) {
            EventDetailRequest request = new EventDetailRequest();
            request.setEventId(mEventId);

            mViewmodel.getRemindDetailEvent(request.toJson());
        }
    }

}
