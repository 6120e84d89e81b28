/*
 * Shows one birthday or anniversary event loaded by id and lets the user toggle its reminder,
 * delete it, edit it or open its share page. create finds the views, registers observers on three
 * RxLiveData streams of the view model (detail, status change, delete), then sends the detail
 * request. The detail observer keeps the last successful response in baseresultbean, and every
 * click handler reads its data from there. A successful status change or delete posts
 * RxEvent.EventList(1) on the default EventBus.
 */
package cn.mc.module.event.ui.birthday;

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
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.bean.request.DeleteEventRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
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

public class BirthdayAnniversaryDetailActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> implements View.OnClickListener {

    private LinearLayout llayoutBottom, llDelete, llEdit, llSee;
    private TextView tvIntroduce;
    private CommonTitlebar title;
    private TextView tvBeginTime, tvZodiacConstellation, tvRemindTime, tvBeginning,
            tvRemindmode, tvWeixinPhoneSms, tvToBless, tvDoubleBirthdayWarn;
    private ImageView ivIcon;
    private LinearLayout llToBless;
    private EventItem eiStatus;
    private LoadingLayout loading;
    /**
     * Last successful detail response; null until the first success, and onClick ignores every
     * click while it is null.
     */
    private BaseResultBean<BirthdayAniveryDetailResult> baseresultbean;

    @Override
    protected int getLayoutId() {
        return R.layout.birthdaydetail_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Views are looked up first because the observers and initData use loading and the other
        // widgets; observers are registered before the first request is sent.
        initView();
        addObserve();
        initData();

    }

    private void initView() {
        title = findViewById(R.id.title);
        loading = findViewById(R.id.loading);
        // Retry re-runs initData, which checks the network again and resends the detail request.
        loading.setErrorImage(R.drawable.icon_no_wifi).setErrorText(getString(R.string.loading_no_net)).setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                if (view.getId() == R.id.ll_left) {
                    finishActivity();
                }
            }
        });
        tvIntroduce = findViewById(R.id.tv_introduce);
        tvBeginTime = findViewById(R.id.tv_beginTime);
        tvZodiacConstellation = findViewById(R.id.tv_zodiac_constellation);

        ivIcon = findViewById(R.id.iv_icon);
        eiStatus = findViewById(R.id.ei_status);


        llayoutBottom = findViewById(R.id.llayout_bottom);
        llDelete = findViewById(R.id.ll_delete);
        llEdit = findViewById(R.id.ll_edit);
        llSee = findViewById(R.id.ll_see);
        tvRemindTime = findViewById(R.id.tv_remindTime);
        tvBeginning = findViewById(R.id.tv_beginning);
        tvRemindmode = findViewById(R.id.tv_remindmode);
        tvWeixinPhoneSms = findViewById(R.id.tv_weixin_phone_sms);
        llToBless = findViewById(R.id.ll_toBless);
        tvToBless = findViewById(R.id.tv_toBless);
        tvDoubleBirthdayWarn = findViewById(R.id.tv_doubleBirthday_warn);

        llDelete.setOnClickListener(this);
        llEdit.setOnClickListener(this);
        llSee.setOnClickListener(this);
    }

    /**
     * The id travels as a string under "eventid"; initData parses it with Integer.parseInt, so it
     * must be a decimal integer string or a NumberFormatException is thrown.
     */
    public static void start(Context context, String eventId) {
        Bundle bundle = new Bundle();
        bundle.putString("eventid", eventId);
        ActivityUtils.startActivity(bundle, context, BirthdayAnniversaryDetailActivity.class);
    }

    private void initData() {
        // When offline no request is sent; the error layout is shown and its retry button calls
        // this method again.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.toast_no_net);
            loading.showError();
            return;
        }
        Intent intent = getIntent();
        String id = intent.getStringExtra("eventid");
        EventDetailRequest eventDetailrequest = new EventDetailRequest();
        eventDetailrequest.setEventId(Integer.parseInt(id));
        mViewmodel.getBirthdayAniversaryDetail(eventDetailrequest);
    }

    private void addObserve() {
        // Maps request states onto the loading layout: start shows the spinner, complete the
        // content, error the error page plus a logged message.
        mViewmodel.getBirthdayAniversaryDetailRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state != null) {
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
        }).observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> baseResultBean) {
                // Content is shown even for a failed response; a failure only toasts the server
                // message and keeps any earlier baseresultbean for the click handlers.
                loading.showContent();
                if (baseResultBean != null) {
                    if (baseResultBean.isSuccess()) {
                        baseresultbean = baseResultBean;
                        final BirthdayAniveryDetailResult data = baseResultBean.getData();
                        refreshUI(data);
                    } else {
                        ToastUtils.showShort(baseResultBean.message);
                    }
                }
            }
        });
        // The switch has already moved when this result arrives, so on success the toast reports
        // its current state, and on failure the switch is flipped back to undo the user's toggle;
        // a null result is ignored.
        mViewmodel.changeStatusRxLiveData.observeState(this, loadingDialogObserver).observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean != null && baseResultBean.isSuccess()) {
                    if (eiStatus.isSwitchChecked()) {
                        ToastUtils.showShort("已开启提醒");
                    } else {
                        ToastUtils.showShort("已关闭提醒");
                    }
                    EventBus.getDefault().post(new RxEvent.EventList(1));
                } else if (baseResultBean != null) {
                    eiStatus.setSwitchChecked(!eiStatus.isSwitchChecked());
                    ToastUtils.showShort(baseResultBean.getMessage());
                }

            }
        });
        // Only a successful delete posts the list event and closes the screen; a failed one leaves
        // the page as it is.
        mViewmodel.deleteEventRxLiveData.observeState(this, loadingDialogObserver).observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean != null && baseResultBean.isSuccess()) {
                    EventBus.getDefault().post(new RxEvent.EventList(1));
                    finishActivity();
                }
            }
        });
    }


    /**
     * beginTime arrives as a numeric string and is parsed to a long before being formatted by
     * DateUtil.getDate, whose second flag follows the lunar setting and whose third is false only
     * when the year is ignored.
     */
    private void refreshUI(final BirthdayAniveryDetailResult data) {
        long timeinlong = Long.parseLong(data.getBeginTime());
        boolean isDuibanNongli = data.isDoubleBirthday();
        Integer isLunar = data.getLunar();
        final int eventType = data.getType();
        // Type 1 gets the birthday title and shows the bless row, type 2 the anniversary title
        // with the row hidden; any other type keeps the current title and row visibility.
        switch (eventType) {
            case 1:
                title.setTilte("生日详情");
                llToBless.setVisibility(View.VISIBLE);
                break;
            case 2:
                title.setTilte("纪念日详情");
                llToBless.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        //时间
        if (data.isIgnoreYear()) {
            // isLunar is unboxed in these comparisons, so a null lunar flag throws; values other
            // than 0 and 1 leave the date text unchanged.
            if (isLunar == 1) {
                tvBeginTime.setText(MessageFormat.format("农历{0}", DateUtil.getDate(timeinlong, true, false)));
            } else if (isLunar == 0) {
                tvBeginTime.setText(MessageFormat.format("公历{0}", DateUtil.getDate(timeinlong, false, false)));
            }
        } else if (data.isDoubleBirthday()) {
            StringBuilder sb = new StringBuilder();
            sb.append("公历");
            sb.append(DateUtil.getDate(timeinlong, false, true));
            sb.append(",");
            sb.append("农历");
            sb.append(DateUtil.getDate(timeinlong, true, true));
            tvBeginTime.setText(sb.toString());
        } else {
            StringBuilder sb = new StringBuilder();
            if (isLunar == 1) {
                // The calendar prefix is only added for birthdays (type 1); anniversaries show the
                // bare date.
                if (eventType == 1)
                    sb.append("农历");
                sb.append(DateUtil.getDate(timeinlong, true, true));
                tvBeginTime.setText(sb.toString().trim());
            } else if (isLunar == 0) {
                if (eventType == 1)
                    sb.append("公历");
                sb.append(DateUtil.getDate(timeinlong, false, true));
                tvBeginTime.setText(sb.toString().trim());
            }
        }

        switch (eventType) {
            case 1:
                tvZodiacConstellation.setVisibility(View.VISIBLE);
                // Without a year only the constellation is shown; with one the text is "属" +
                // zodiac + "," + constellation.
                if (data.isIgnoreYear()) {
                    tvZodiacConstellation.setText(data.getConstellation());
                } else {
                    tvZodiacConstellation.setText(MessageFormat.format("属{0},{1}", data.getZodiac(), data.getConstellation()));
                }
                break;
            case 2:
                tvZodiacConstellation.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        boolean isEnable = data.isEnable();
        // The switch is set from the loaded state before this response's listener is attached;
        // each later toggle sends changeStatus with the event id captured from this data.
        eiStatus.setSwitchChecked(isEnable);
        EventItem.SwitchCheckedListener switchCheckedListener = new EventItem.SwitchCheckedListener() {
            @Override
            public void checked(boolean checked) {
                changeStatus(data.getId(), checked);
            }
        };
        eiStatus.setSwitchListener(switchCheckedListener);
        if (isDuibanNongli) {
            tvDoubleBirthdayWarn.setText("提醒时间(过双历生日)");
        } else {
            tvDoubleBirthdayWarn.setText("提醒时间");
        }
        //提醒时间
        String remindTimeStr = data.getTimeText();
        // timeText separates reminder times with "|", and each separator becomes a line break, so
        // "a|b" shows on two lines.
        if (remindTimeStr.contains("|")) {
            tvRemindTime.setText(remindTimeStr.replace("|", "\n"));
        } else {
            tvRemindTime.setText(remindTimeStr);
        }
        tvIntroduce.setText(data.getIntroduce());
        //图标
        switch (data.getIconType()) {
            case 0:
                ivIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, data.getIcon()));
                break;
            case 1:
                ivIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, data.getIcon()));
                break;
            case 2:
                ImageGlideUtils.showRoundImage(ivIcon.getContext(), data.getIconBase64(), ivIcon, R.color.color_0D333333);
                break;
            case 3:
                ImageGlideUtils.showRoundImage(ivIcon.getContext(), data.getIconBase64(), ivIcon, R.color.color_0D333333);
                break;
            default:
                break;
        }

        String beginning = data.getBeginning();
        if (TextUtils.isEmpty(beginning)) {
            tvBeginning.setText("无");
        } else {
            // beginning is a comma list of "unit:amount" entries, unit 3 meaning days, 2 hours and
            // 1 minutes; for example "3:1,2:2" builds "、1天、2小时", the leading "、" is cut and the
            // text becomes "前1天、2小时". Entries with other units are skipped, and if all are skipped
            // the text is just "前".
            String[] split = beginning.split(",");
            if (!TextUtils.isEmpty(beginning)) {
                if (split.length > 0) {
                    StringBuilder stringBuilder = new StringBuilder("");
                    for (String s : split) {
                        String[] split1 = s.split(":");
                        String s1 = split1[0];
                        // Days and hours match on the entry's first character while minutes need
                        // the part before ":" to equal "1"; a matched entry without ":" throws
                        // ArrayIndexOutOfBoundsException at split1[1].
                        if (s.startsWith("3")) {
                            stringBuilder.append("、");
                            stringBuilder.append(split1[1]);
                            stringBuilder.append("天");

                        } else if (s.startsWith("2")) {
                            stringBuilder.append("、");
                            stringBuilder.append(split1[1]);
                            stringBuilder.append("小时");

                        } else if (s1.equals("1")) {
                            stringBuilder.append("、");
                            stringBuilder.append(split1[1]);
                            stringBuilder.append("分钟");
                        }
                    }
                    String s = stringBuilder.toString();
                    String s1;
                    if (s.startsWith("、")) {
                        s1 = s.substring(1, s.length());
                    } else {
                        s1 = s;
                    }
                    tvBeginning.setText("前" + s1);
                }
            } else {
                tvBeginning.setText("无");
            }
        }

        // Only remind mode 0 shows repeats: count 2 with interval 0 gives "提醒2次", count 3 with
        // interval 5 gives "提醒3次，每次间隔5分钟", both zero gives "无"; other combinations, such as count
        // 1 with a positive interval, leave the text unchanged.
        if (data.getRemindMode() == 0) {
            int intercycle = data.getIntercycle();
            int count = data.getCount();

            if (intercycle == 0 && count == 0) {
                tvRemindmode.setText("无");
            } else if (count > 0 && intercycle == 0) {
                tvRemindmode.setText(MessageFormat.format("提醒{0}次", count));
            } else if (count > 1 && intercycle > 0) {
                tvRemindmode.setText(MessageFormat.format("提醒{0}次，每次间隔{1}分钟", count, intercycle));
            }
        } else {
            tvRemindmode.setText("无");
        }

        // Each non-zero channel flag appends its label prefixed by "，", and the first character is
        // then dropped; for example WeChat and phone give "发微信，打电话", and no flags give "无".
        String status = "";
        if (!(data.getWeixin() == 0)) {
            status += "，发微信";
        }
        if (!(data.getSms() == 0)) {
            status += "，发短信";
        }
        if (!(data.getPhone() == 0)) {
            status += "，打电话";
        }
        if (!(data.getAppPush() == 0)) {
            status += "，米橙提醒";
        }
        if (StringUtils.isEmpty(status))
            status = "无";
        else {
            status = status.substring(1);
        }
        tvWeixinPhoneSms.setText(status);
        // Shows whether the blessing is on ("已开启") or off ("未开启").
        if (data.isToBless()) {
            tvToBless.setText("已开启");
        } else {
            tvToBless.setText("未开启");
        }


    }

    private void changeStatus(int eventId, boolean isEnable) {
        ChangeStatusRequest request = new ChangeStatusRequest();
        // The status code is the inverse of the switch: checked sends 0, unchecked sends 1.
        request.setStatus(isEnable ? 0 : 1).setEventId(eventId);
        mViewmodel.changeStatus(request);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Clicks are ignored until a detail response has loaded, because every action reads its
        // data from baseresultbean.
        if (baseresultbean == null) {
            return;
        }
        if (i == R.id.ll_delete) {
            // Delete first asks for confirmation; only the yes button calls delete, and the no
            // listener does nothing.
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
        } else if (i == R.id.ll_edit) {
            edit();
        } else if (i == R.id.ll_see) {
            // The share page needs the network, so offline only a toast is shown.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.toast_no_net);
            } else {
                see();
            }

        }


    }

    /**
     * Opens the birthday share page for type 1 or the anniversary share page for type 2, passing
     * the id as a string; other types and null data do nothing.
     */
    private void see() {
        BirthdayAniveryDetailResult data = baseresultbean.getData();
        if (data != null) {
            int type = data.getType();
            int id = data.getId();
            if (type == 1) {
                ShareBirthdayActivity.start(this, id + "");
            } else if (type == 2) {
                ShareAnniversaryActivity.start(this, id + "");
            }
        }

    }

    /**
     * Copies every loaded field into a request bean, converting the beginTime timestamp to
     * "yyyy-MM-dd HH:mm:ss", and opens the add screen with mode 2; data and its extra JSON must be
     * non-null or this throws.
     */
    private void edit() {
        BirthdayAniveryDetailResult data = baseresultbean.getData();
        BirthdayJiNianRiRequestBean requestBean = new BirthdayJiNianRiRequestBean();
        requestBean.setIntroduce(data.getIntroduce()).setBeginTime(DateUtil.timeStampToString(Long.parseLong(data.getBeginTime()), "yyyy-MM-dd HH:mm:ss"))
                .setPer(data.getPer())
                .setCount(data.getCount())
                .setIntercycle(data.getIntercycle())
                .setTimes(data.getTimes())
                .setBeginning(data.getBeginning())
                .setRing(data.getRing())
                .setType(data.getType())
                .setLunar(data.getLunar())
                .setIcon(data.getIcon())
                .setIconBase64(data.getIconBase64())
                .setIconType(data.getIconType())
                .setWeixin(data.getWeixin())
                .setSms(data.getSms())
                .setPhone(data.getPhone())
                .setEventId(data.getId())
                .setIgnoreYear(data.isIgnoreYear())
                .setDoubleBirthday(data.isDoubleBirthday())
                .setToBless(data.isToBless())
                .setExtraJson(new BirthdayJiNianRiRequestBean.ExtraJson()
                        .setAppellation(data.getExtraJson().getAppellation())
                        .setBlessText(data.getExtraJson().getBlessText())
                        .setPhone(data.getExtraJson().getPhone())
                        .setSignature(data.getExtraJson().getSignature()))
                .setRemindMode(data.getRemindMode())
                .setAppPush(data.getAppPush())
                .setOriginYear(data.getOriginYear());
        AddBirthdayAnniversaryActivity.start(this, requestBean, 2);
    }

    /**
     * Sends a delete request for the loaded event id; the deleteEventRxLiveData observer handles
     * the reply.
     */
    private void delete() {
        BirthdayAniveryDetailResult data = baseresultbean.getData();
        mViewmodel.deleteEvent(new DeleteEventRequest().setEventId(data.getId()));
    }


}
