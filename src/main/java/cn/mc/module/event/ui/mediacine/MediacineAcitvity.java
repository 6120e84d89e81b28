/*
 * Shows the details of one medicine-reminder event and lets the user switch its reminder on or
 * off, delete it or open it for editing. The event id comes from the launch bundle. create binds
 * the views, registers observers on three view-model streams (detail, delete, status change), then
 * sends the detail request. The last successful detail is kept in the data field, which edit and
 * delete both read and which stays null until a response succeeds. A successful delete or status
 * change posts RxEvent.EventList(2) on the default EventBus.
 */
package cn.mc.module.event.ui.mediacine;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.MedicineDetailBean;
import cn.mc.module.event.bean.TakeMedicineRequestBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.bean.request.DeleteEventRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.utils.WeekUtils;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.LoadingLayout;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * mViewmodel, mActivity, loadingDialogObserver and finishActivity are inherited from
 * BaseAacActivity; the type argument fixes the view model used for all three requests.
 */
public class MediacineAcitvity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> implements View.OnClickListener {

    private CommonTitlebar title;
    private LoadingLayout loading;
    private LinearLayout llContent;
    /**
     * Raw id string read from the "eventid" extra; it is parsed to an int for the detail and
     * status requests, and when null or empty no detail request is sent.
     */
    private String eventid;
    private TextView tvIntroduce;
    private ImageView ivIconIconBase64;
    private EventItem eiRemind;
    private LinearLayout llayoutBottom;
    private LinearLayout llEdit;
    /**
     * Last successfully loaded detail; edit and delete do nothing while it is null, and delete
     * takes the event id from here rather than from eventid.
     */
    private MedicineDetailBean data;
    private TextView tvRemindTimeCounts;
    private TextView tvBeginTime;
    private TextView tvFrequencyPer;
    private TextView tvPatient;
    private TextView tvWeixinPhoneSms;

    /**
     * The id is stored under the key "eventid", the same key create reads back, so both must
     * change together.
     */
    public static void start(Context c, String eventid) {
        Bundle bundle = new Bundle();
        bundle.putString("eventid", eventid);
        ActivityUtils.startActivity(bundle, c, MediacineAcitvity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medicine_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        eventid = getIntent().getStringExtra("eventid");
        // initView runs first because the observers and initData both touch the bound views
        // (loading, eiRemind and the text fields), which would still be null otherwise.
        initView();
        addObserve();
        initData();
    }

    private void addObserve() {
        //吃药详情数据获取
        mViewmodel.getMedicineDetailRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
                    @Override
                    public void onChanged(@Nullable RxLiveData.State state) {
                        if (state != null) {
                            // Start shows the spinner, complete shows the content, and error shows
                            // the error page whose retry listener calls initData again.
                            if (state.isStart()) {
                                loading.showLoading();
                            } else if (state.isComplete()) {
                                loading.showContent();
                            } else if (state.isError()) {
                                loading.showError();
                                LogUtils.e(state.throwable.getMessage());
                            }
                        }
                    }
                }).observeData(this, new Observer<BaseResultBean<MedicineDetailBean>>() {
                    @Override
                    public void onChanged(@Nullable BaseResultBean<MedicineDetailBean> bean) {
                        // Content is shown before checking success so a failed response does not
                        // leave the spinner running.
                        loading.showContent();
                        if (bean != null && bean.isSuccess()) {
                            data = bean.getData();
                            tvIntroduce.setText(data.getIntroduce());
                            // Icon types 0 and 1 look up a drawable resource from the getIcon
                            // value, while 2 and 3 load getIconBase64 through Glide as a rounded
                            // image with a colour placeholder; any other type leaves the image
                            // unchanged.
                            switch (data.getIconType()) {
                                case 0:
                                    ivIconIconBase64.setImageResource(ResourcesUtils.getDrableId(mActivity, data.getIcon()));
                                    break;
                                case 1:
                                    ivIconIconBase64.setImageResource(ResourcesUtils.getDrableId(mActivity, data.getIcon()));
                                    break;
                                case 2:
                                    ImageGlideUtils.showRoundImage(ivIconIconBase64.getContext(), data.getIconBase64(), ivIconIconBase64, R.color.color_0D333333);
                                    break;
                                case 3:
                                    ImageGlideUtils.showRoundImage(ivIconIconBase64.getContext(), data.getIconBase64(), ivIconIconBase64, R.color.color_0D333333);
                                    break;
                            }
                            boolean enable = data.isEnable();
                            eiRemind.setSwitchChecked(enable);
                            // The time text uses "|" as its separator, so for example
                            // "08:00|12:00" is shown on two lines.
                            tvRemindTimeCounts.setText(data.getTimeText().replace("|", "\n"));
                            tvBeginTime.setText(DateUtil.parseDate(data.getBeginTime()));
                            // Frequency 3 is read as every N days: per 1 gives "每天", per 3 gives
                            // "每3天". Frequency 4 only sets text when per is 1: a comma-separated
                            // times list with seven entries gives "每天", otherwise the day numbers
                            // are turned into weekday text by WeekUtils. Other cases leave the
                            // label as it was.
                            switch (data.getFrequency()) {
                                case 3:
                                    Integer per = data.getPer();
                                    if (per == 1) {
                                        tvFrequencyPer.setText("每天");
                                    } else {
                                        tvFrequencyPer.setText(MessageFormat.format("每{0}天", per));
                                    }
                                    break;
                                case 4:
                                    Integer fp = Integer.valueOf(data.getPer());
                                    if (fp == 1) {
                                        String times = data.getTimes();
                                        String[] split = times.split(",");
                                        if (split.length == 7) {
                                            tvFrequencyPer.setText("每天");
                                        } else {
                                            tvFrequencyPer.setText(MessageFormat.format("每个星期{0}", WeekUtils.replaceNumberByStr(times)));
                                        }
                                    }
                                    break;
                            }
                            tvPatient.setText(data.getPatient());
                            // Each non-zero channel flag appends "，" plus its label, and
                            // substring(1) strips the leading full-width comma; for example weixin
                            // and sms set gives "，微信，短信" and then "微信，短信", while no flags gives
                            // "无".
                            String appPush = "", weixin = "", phone = "", sms = "";
                            String info = "";
                            if (data.getAppPush() != 0) {
                                appPush = "青柚提醒";
                                info += "，" + appPush;
                            }
                            if (data.getWeixin() != 0) {
                                weixin = "微信";
                                info += "，" + weixin;
                            }
                            if (data.getPhone() != 0) {
                                phone = "电话";
                                info += "，" + phone;
                            }
                            if (data.getSms() != 0) {
                                sms = "短信";
                                info += "，" + sms;
                            }
                            String infoText;
                            if (StringUtils.isEmpty(info)) {
                                infoText = "无";
                            } else {
                                infoText = info.substring(1);
                            }
                            tvWeixinPhoneSms.setText(infoText);
                        } else {
                            // A failed but non-null response shows its message as a toast; a null
                            // response shows nothing.
                            if (bean != null)
                                ToastUtils.showShort(bean.getMessage());
                        }
                    }
                });
        // Deletion state reuses the base class's loadingDialogObserver; on success the list event
        // is posted before the screen is closed.
        mViewmodel.deleteEventRxLiveData.observeState(this, loadingDialogObserver)
                .observeData(this, new Observer<BaseResultBean>() {
                    @Override
                    public void onChanged(@Nullable BaseResultBean bean) {
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                EventBus.getDefault().post(new RxEvent.EventList(2));
                                finishActivity();
                            } else {
                                ToastUtils.showShort(bean.getMessage());
                            }
                        }
                    }
                });
        //状态改变
        mViewmodel.changeStatusRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean response) {
                // The switch has already been flipped by the user before this request, so the
                // toast reads its current state; on failure the switch is set back to its previous
                // value and the server message is shown.
                if (response != null) {
                    if (response.isSuccess()) {
                        if(eiRemind.isSwitchChecked()){
                            ToastUtils.showShort("已开启提醒");
                        }else{
                            ToastUtils.showShort("已关闭提醒");
                        }
                        EventBus.getDefault().post(new RxEvent.EventList(2));
                    } else {
                        eiRemind.setSwitchChecked(!eiRemind.isSwitchChecked());
                        ToastUtils.showShort(response.getMessage());
                    }
                }
            }
        });

    }

    private void initView() {
        title = findViewById(R.id.title);
        loading = findViewById(R.id.loading);
        llContent = findViewById(R.id.ll_content);
        loading = findViewById(R.id.loading);
        // Configures the offline error page; its retry button reruns initData, which repeats the
        // network check.
        loading.setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                // Only the left title-bar button is handled and it closes the screen; other
                // actions are ignored.
                if (view.getId() == R.id.ll_left)
                    finishActivity();
            }
        });
        tvIntroduce = findViewById(R.id.tv_introduce);
        ivIconIconBase64 = findViewById(R.id.iv_icon_iconBase64);
        eiRemind = findViewById(R.id.ei_remind);
        llayoutBottom = findViewById(R.id.llayout_bottom);
        llEdit = findViewById(R.id.ll_edit);
        tvRemindTimeCounts = findViewById(R.id.tv_remindTimeCounts);
        tvBeginTime = findViewById(R.id.tv_beginTime);
        tvFrequencyPer = findViewById(R.id.tv_frequency_per);
        tvPatient = findViewById(R.id.tv_patient);
        tvWeixinPhoneSms = findViewById(R.id.tv_weixin_phone_sms);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        llEdit.setOnClickListener(this);
        eiRemind.setSwitchListener(new EventItem.SwitchCheckedListener() {
            @Override
            public void checked(boolean isChecked) {
                // A checked switch sends status 0 and an unchecked one sends status 1; for example
                // turning the reminder on sends ChangeStatusRequest(id, 0). The id is parsed with
                // ParseUtil here rather than Integer.parseInt.
                mViewmodel.changeStatus(new ChangeStatusRequest(ParseUtil.parseInt(eventid),isChecked?0:1));
            }
        });

    }

    private void initData() {
        // Offline means a toast plus the error page and no request, so the user can retry once
        // connected.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.toast_no_net);
            loading.showError();
            return;
        }
        // An empty id returns without touching the loading layout, which stays in whatever state
        // it was in.
        if (TextUtils.isEmpty(eventid)) return;
        EventDetailRequest request = new EventDetailRequest();
        // Integer.parseInt throws NumberFormatException when the id is not numeric.
        request.setEventId(Integer.parseInt(eventid));
        mViewmodel.getMedicineDetail(request);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Deletion runs only when the confirm button of the dialog is pressed; the cancel listener
        // does nothing.
        if (id == R.id.ll_delete) {
            DialogUtils.getInstance().showClearCacheDialog(this, "", "确定要删除该事件吗？", new DialogInterface.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    delete();
                }
            }, new DialogInterface.OnClickNoListener() {
                @Override
                public void onClickNo() {

                }
            }, false, "确定");
        } else if (id == R.id.ll_edit) {
            edit();
        }
    }

    private void edit() {
        // details not loaded yet
        if (data == null)
            return;
        TakeMedicineRequestBean requestBean = new TakeMedicineRequestBean();
        // Copies the loaded detail into the editor's request bean; intercycle is parsed from text
        // to an int, and the begin time is turned from a timestamp into "yyyy-MM-dd HH:mm:ss"
        // text.
        requestBean.setTimes(data.getTimes())
                .setIntercycle(Integer.parseInt(data.getIntercycle()))
                .setCount(data.getCount())
                .setBeginning(data.getBeginning())
                .setRing(data.getRing())
                .setRemindCounts(data.getRemindCounts())
                .setRemindTimes(data.getRemindTimes())
                .setIcon(data.getIcon())
                .setIconBase64(data.getIconBase64())
                .setIconType(data.getIconType())
                .setWeixin(data.getWeixin())
                .setSms(data.getSms())
                .setPhone(data.getPhone())
                .setTimes(data.getTimes())
                .setPatient(data.getPatient())
                .setEventId(data.getId())
                .setFrequency(data.getFrequency())
                .setPer(data.getPer())
                .setIntroduce(data.getIntroduce())
                .setBeginTime(DateUtil.timeStampToString(Long.valueOf(data.getBeginTime()), "yyyy-MM-dd HH:mm:ss"))
                .setEventId(data.getId())
                .setAppPush(data.getAppPush());
        // Opens the medicine editor with the copied bean and 2 as its third argument; this screen
        // does not reload afterwards.
        TakeMedicineEventActivity.start(this, requestBean, 2);
    }

    /**
     * Sends the delete request only when details have loaded, using the id from the loaded data;
     * the result is handled by the deleteEventRxLiveData observer.
     */
    private void delete() {
        if (data != null)
            mViewmodel.deleteEvent(new DeleteEventRequest().setEventId(data.getId()));
    }
}
