/*
 * Creates or edits one birthday (type 1) or anniversary (type 2) reminder on a single screen. One
 * BirthdayJiNianRiRequestBean holds all the state: the date and time pickers, the preset-name
 * list, the contact picker and the EventBus subscribers each change that bean and then call
 * refreshUI, which redraws every row from it. create wires the views, attaches the view-model
 * observers and registers for EventBus, then loads the bean passed in the intent or builds
 * defaults. Saving hands the bean to the view model, and the observed result decides where the
 * user goes next.
 */
package cn.mc.module.event.ui.birthday;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.PresetNameBeanAdapter;
import cn.mc.module.event.bean.EventResult;
import cn.mc.module.event.bean.RemindBean;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.bean.request.PresetNameEventRequest;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.ui.IconListActivity;
import cn.mc.module.event.ui.important.ImportantEventPerRemindActivity;
import cn.mc.module.event.ui.more.MoreRemindActivity;
import cn.mc.module.event.utils.IconUtil;
import cn.mc.module.event.utils.PresetNameListBeanComparator;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.factory.DateDialogFactory;
import com.elrolia.basic.dialog.picker.factory.DoubleDialogFactory;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.AccountValidatorUtil;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.ChinaDate;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.XEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Views register this activity as their click listener, and their clicks are handled in the
 * onNoDoubleClick override below.
 */
public class AddBirthdayAnniversaryActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> implements View.OnClickListener {

    private CommonTitlebar title;
    private TextView tvBirthday, tvJinianri;
    private XEditText edtIntroduce;
    private EventItem eiIcon, eiBeginTimeYmd, eiBeginTimeHs,
            eiBeginning;
    private EventItem eiKeepRemind;
    private EventItem eiRemindType;
    private EventItem eiToBless;
    /**
     * The single working copy of the event. initDefaultData, switchBirthdayAnniversary and
     * getBlessText replace it wholesale, and every other handler changes it in place before
     * redrawing.
     */
    private BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean;
    //1:生日 2:纪念日
    private int voiceType = 1;
    private LinearLayout layoutBirthdayWishContent;
    private EventItem eiBlessPhone;
    private RecyclerView rvIntroduce;
    /**
     * The same list instance is handed to the adapter below, so replaceData in addObserve changes
     * what the adapter shows.
     */
    private List<PresetNameListBean> presetNameBeanList = new ArrayList<>();
    private PresetNameBeanAdapter presetNameBeanAdapter = new PresetNameBeanAdapter(R.layout.item_introduce_choose, presetNameBeanList);
    /**
     * Header row of the preset-name list, inflated in initView. Clicking it opens the contact
     * picker. initPreSetName keeps it attached only for birthdays.
     */
    private View vPhone;
    private LinearLayout llAddContent;
    private LinearLayout llSelectType;
    private View vDivideHead;
    /**
     * 为false时根据类型设置标题
     */
    private boolean isAdd = true;
    /**
     * 跳转来源类型，决定保存成功后的页面跳转
     */
    private int fromType;
    private LinearLayout llayoutRoot;
    private static final int APPELLATION_MAXLENGTH = 10;//称呼最大长度
    private static final int EDTINTRODUCE_MAXLENGTH = 64;//名称最大长度

    @Override
    protected int getLayoutId() {
        return R.layout.addbirthdayjinianri_activity;
    }

    /**
     * Order matters: initView must bind the views before initBirthdayAnniversary calls refreshUI
     * on them, and the observers are attached before any request can be made.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        initView();
        addObserve();
        EventBus.getDefault().register(this);
        initBirthdayAnniversary();

    }

    /**
     * On every touch-down, the base class's isShouldHideInput decides whether the touch falls
     * outside the focused input; if so the keyboard is hidden. The event is always passed on
     * afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                hideInputMethod(this, view);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    private void addObserve() {
        mViewmodel.getPresetNameEventRxLiveData
                .observeState(this, loadingDialogObserver)
                .observeData(this, new Observer<BaseResultBean<List<PresetNameListBean>>>() {
                    @Override
                    public void onChanged(@Nullable BaseResultBean<List<PresetNameListBean>> bean) {
                        // Preset names arrive unsorted, so they are ordered with
                        // PresetNameListBeanComparator before they replace the list. The name
                        // field then takes focus and the keyboard opens, so the user can either
                        // type or pick a name.
                        if (bean != null && bean.isSuccess()) {
                            List<PresetNameListBean> data = bean.getData();
                            Collections.sort(data, new PresetNameListBeanComparator());
                            presetNameBeanAdapter.replaceData(data);
                            edtIntroduce.requestFocus();
                            Utils.KeyBoard(edtIntroduce, "open");
                        }
                    }
                })
        ;
        // While a save is in flight the title's right (save) button is made unclickable, so a
        // second tap cannot send a duplicate request. Completion and error both make it clickable
        // again; an error is only logged here.
        mViewmodel.saveBirthdayEventRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state != null) {
                    if (state.isStart()) {
                        showDialog();
                        Utils.hideKeyboard(AddBirthdayAnniversaryActivity.this, edtIntroduce);
                        title.getTitleRight().setClickable(false);
                    } else if (state.isComplete()) {
                        closeDialog();
                        title.getTitleRight().setClickable(true);
                    } else if (state.isError()) {
                        closeDialog();
                        title.getTitleRight().setClickable(true);
                        LogUtils.e(state.throwable.getMessage());
                    }
                }
            }
        }).observeData(this, new Observer<BaseResultBean<EventResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventResult> bean) {
                // The save button is re-enabled before the result is inspected, so a failed save
                // can be retried.
                title.getTitleRight().setClickable(true);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        // On success the event list is told to refresh first. Navigation then
                        // depends on the caller. Types 3 and 4 make the same AppManager call. Type
                        // 2 opens the detail screen for the new id and finishes everything except
                        // the main screen. Types 0 and 1 simply close this screen. Any other value
                        // leaves the screen open.
                        EventBus.getDefault().post(new RxEvent.EventList(1));
                        if (fromType == 3) {
                            AppManager.getAppManager().finishAllActivityUnlessMainToEvent(1);
                        } else if (fromType == 2) {
                            BirthdayAnniversaryDetailActivity.start(AddBirthdayAnniversaryActivity.this, bean.getData().id + "");
                            AppManager.getAppManager().finishAllActivityUnlessMain();
                        } else if (fromType == 1 || fromType == 0) {
                            finish();
                        } else if (fromType == 4) {
                            AppManager.getAppManager().finishAllActivityUnlessMainToEvent(1);
                        }
                    } else {
                        // A failed save shows the server's message and keeps all edits in the
                        // bean.
                        ToastUtils.showShort(bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Pass a null bean to create a new event. A non-null bean opens the screen in edit mode with
     * the type tabs hidden. fromType is read back in initBirthdayAnniversary and defaults to 0
     * when absent.
     */
    public static void start(Context context, BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("birthdayJiNianRiRequestBean", birthdayJiNianRiRequestBean);
        bundle.putInt("fromType", fromType);
        ActivityUtils.startActivity(bundle, context, AddBirthdayAnniversaryActivity.class);
        AnimatorUtils.playActivityAnimator(AppManager.getAppManager().currentActivity(), com.elrolia.basic.R.anim.push_up_in, com.elrolia.basic.R.anim.mainactivity_exit);
    }

    /**
     * Called by the type tabs. It re-reads the intent's bean and keeps it only if its type equals
     * the newly chosen voiceType; otherwise it builds that type's defaults. Either way the working
     * bean is replaced, so edits made under the other type are not carried over.
     */
    private void switchBirthdayAnniversary() {
        birthdayJiNianRiRequestBean = (BirthdayJiNianRiRequestBean) getIntent().getSerializableExtra("birthdayJiNianRiRequestBean");
        if (birthdayJiNianRiRequestBean == null || birthdayJiNianRiRequestBean.getType() != voiceType) {//为空或类型与当前选择不同时赋默认值
            initDefaultData();
        }
        refreshUI(birthdayJiNianRiRequestBean);
    }

    /**
     * 根据传入的数据初始化页面
     */
    private void initBirthdayAnniversary() {
        birthdayJiNianRiRequestBean = (BirthdayJiNianRiRequestBean) getIntent().getSerializableExtra("birthdayJiNianRiRequestBean");
        // The missing-extra default of 0 means the save handler simply finishes this screen.
        fromType = getIntent().getIntExtra("fromType", 0);
        if (birthdayJiNianRiRequestBean == null) {
            llSelectType.setVisibility(View.VISIBLE);
            vDivideHead.setVisibility(View.VISIBLE);
            initDefaultData();
        } else {
            llSelectType.setVisibility(View.GONE);
            vDivideHead.setVisibility(View.GONE);
            // Edit mode: the tabs and their divider are hidden, and refreshCommonUi titles the
            // screen from the bean's type.
            isAdd = false;
            voiceType = birthdayJiNianRiRequestBean.getType();
            Integer iconType = birthdayJiNianRiRequestBean.getIconType();
            // refreshCommonUi loads icon types 2 and 3 with Glide from IconBase64Unencode, so the
            // incoming IconBase64 value is moved into that field and into Icon. IconBase64 itself
            // is cleared and is only filled again when getIcon receives a new image.
            if (iconType == 2 || iconType == 3) {//当IconType为2或3时,给IconBase64Unencode赋值
                birthdayJiNianRiRequestBean.setIconBase64Unencode(birthdayJiNianRiRequestBean.getIconBase64());
                birthdayJiNianRiRequestBean.setIcon(birthdayJiNianRiRequestBean.getIconBase64());
                birthdayJiNianRiRequestBean.setIconBase64("");
            }
        }
        refreshUI(birthdayJiNianRiRequestBean);
    }

    /**
     * Builds a fresh bean for the current voiceType. Any value other than 1 or 2 leaves a bean
     * with nothing set. Both types start with beginning "3:7,3:1,2:1", a count of 1 and an
     * interval of 0. showBeginning renders that beginning as 前7天、1天、1小时, and refreshCommonUi shows
     * the count as 1次.
     */
    private void initDefaultData() {
        birthdayJiNianRiRequestBean = new BirthdayJiNianRiRequestBean();
        switch (voiceType) {
            case 1:
                // Birthday defaults use the fixed date 1990-06-15 09:00:00. Their icon is icon
                // type 1, a zodiac icon computed from that same date string. ExtraJson gets a
                // default appellation and blessing text.
                birthdayJiNianRiRequestBean
                        .setIntroduce("")
                        .setEventId(0)
                        .setBeginTime("1990-06-15 09:00:00")
                        .setBeginning("3:7,3:1,2:1")
                        .setPer(0)
                        .setTimes("")
                        .setDoubleBirthday(false)
                        .setIgnoreYear(false)
                        .setType(voiceType)
                        .setWeixin(0)
                        .setSms(0)
                        .setPhone(0)
                        .setRing(VoiceUtils.birthdayDefaultVoice)
                        .setToBless(false)
                        .setIconType(1)
                        .setIcon(IconUtil.getChineseZodiacIconResStr(TimeUtils.getChineseZodiac("1990-06-15 09:00:00", TimeUtils.TIME_FORMAT11)))
                        .setIconBase64("")
                        .setLunar(0)
                        .setRemindMode(0)
                        .setIntercycle(0)
                        .setCount(1)
                        .setExtraJson(new BirthdayJiNianRiRequestBean.ExtraJson().setAppellation("亲爱的").setBlessText("祝你生日快乐，开心过好每一天。").setPhone("").setSignature(""))
                        .setAppPush(1)
                ;
                break;
            case 2:
                // Anniversary defaults use today's date at 09:00:00, built in the yyyy-MM-dd
                // HH:mm:ss shape that refreshCommonUi parses. They use the fixed resource icon
                // anniversaryDefault (icon type 0) and empty blessing fields.
                birthdayJiNianRiRequestBean
                        .setIntroduce("")
                        .setEventId(0)
                        .setBeginTime(DateUtil.datetostring(new Date(),"yyyy-MM-dd") +" 09:00:00")
                        .setBeginning("3:7,3:1,2:1")
                        .setPer(0)
                        .setTimes("")
                        .setDoubleBirthday(false)
                        .setIgnoreYear(false)
                        .setType(voiceType)
                        .setToBless(false)
                        .setWeixin(0)
                        .setSms(0)
                        .setPhone(0)
                        .setRing(VoiceUtils.memorialDefaultVoice)
                        .setIconType(0)
                        .setIcon(IconUtil.anniversaryDefault)
                        .setIconBase64("")
                        .setLunar(0)
                        .setRemindMode(0)
                        .setIntercycle(0)
                        .setCount(1)
                        .setExtraJson(new BirthdayJiNianRiRequestBean.ExtraJson().setAppellation("").setBlessText("").setPhone("").setSignature(""))
                        .setAppPush(1)
                ;
                break;
        }
    }


    /**
     * A null bean draws nothing, and a type other than 1 or 2 draws nothing either. Two lines are
     * allowed on the date row because a double-calendar birthday shows its solar and lunar dates
     * on separate lines.
     */
    private void refreshUI(BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean) {
        if (birthdayJiNianRiRequestBean == null)
            return;
        eiBeginTimeYmd.getTvRight().setMaxLines(2);
        switch (birthdayJiNianRiRequestBean.getType()) {
            case 1:
                setBirthdayView();
                refreshCommonUi(birthdayJiNianRiRequestBean);
                eiToBless.setVisibility(View.VISIBLE);
                break;
            case 2:
                setAnniversaryView();
                // This raw begin time is overwritten by refreshCommonUi whenever lunar is 0 or 1.
                // It remains visible only for other lunar values.
                eiBeginTimeYmd.setTvRight(birthdayJiNianRiRequestBean.getBeginTime());
                eiToBless.setVisibility(View.GONE);
                refreshCommonUi(birthdayJiNianRiRequestBean);
                break;

        }
    }

    //通用的ui赋值，比如开始时间，提醒等
    private void refreshCommonUi(BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean) {
        // Only edit mode sets the title here; add mode keeps the title from the layout.
        if (!isAdd) {
            //点击的事件项目的生日或者纪念日
            int type = birthdayJiNianRiRequestBean.getType();
            if (type == 1) {
                title.setTilte("生日");
            } else if (type == 2) {
                title.setTilte("纪念日");
            }
        }
        // setText fires the name field's text watcher. A non-empty name then goes through
        // setIntroduceAppellation unchanged, so the appellation already chosen is kept. An empty
        // name clears the bean's introduce and may reopen the preset list if the field has focus.
        edtIntroduce.setText(birthdayJiNianRiRequestBean.getIntroduce());


        // The begin time is always stored as yyyy-MM-dd HH:mm:ss. It is parsed once here, and the
        // date row, the time row and the lunar conversions all read this timestamp.
        Long timeStamp = DateUtil.date2TimeStamp(birthdayJiNianRiRequestBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
        //0:公历,1:农历
        Integer lunar = birthdayJiNianRiRequestBean.getLunar();
        //是否跳过年份
        if (birthdayJiNianRiRequestBean.isIgnoreYear()) {
            //右对齐
            eiBeginTimeYmd.getTvRight().setGravity(Gravity.END);
            if (lunar == 1) {//农历
                // flag is true only after the birthday dialog's last pick was lunar with the year
                // hidden. In that case the stored lunarMonth and lunarDay strings are used
                // directly: the month indexes ChinaDate.N_STR1 and the day goes through
                // ChinaDate.getChinaDay. Otherwise, for example for a bean loaded from the intent,
                // the lunar text is derived from the timestamp.
                if (flag) {
                    eiBeginTimeYmd.setTvRight("农历"+" "+ChinaDate.N_STR1[Integer.parseInt(birthdayJiNianRiRequestBean.lunarMonth)]+"月"+ChinaDate.getChinaDay(Integer.valueOf(birthdayJiNianRiRequestBean.lunarDay)));
                } else {
                    eiBeginTimeYmd.setTvRight("农历" + " " + DateUtil.getDate(timeStamp, true, false));
                }
            } else if (lunar == 0) {//公历
                eiBeginTimeYmd.setTvRight("公历" + " " + DateUtil.getDate(timeStamp, false, false));
            }
        } else {
            //是否双历
            if (birthdayJiNianRiRequestBean.isDoubleBirthday()) {
                //左对齐
                eiBeginTimeYmd.getTvRight().setGravity(Gravity.START);
                // Double calendar: the solar date is on the first line and the lunar date on the
                // second. The text is left aligned so the two lines start together.
                String s = "公历" + " " + DateUtil.getDate(timeStamp, false, true)
                        + "\n"
                        + "农历" + " " + DateUtil.getDate(timeStamp, true, true);
                eiBeginTimeYmd.setTvRight(s);
            } else {
                //右对齐
                eiBeginTimeYmd.getTvRight().setGravity(Gravity.END);
                StringBuilder builder = new StringBuilder();
                // With the year shown and a single calendar, only birthdays get a calendar label
                // in front of the date. Anniversaries show the date alone.
                if (lunar == 1) {
                    if (birthdayJiNianRiRequestBean.getType() == 1) {
                        builder.append("农历").append(" ").append(DateUtil.getDate(timeStamp, true, true));
                    } else {
                        builder.append(DateUtil.getDate(timeStamp, true, true));
                    }
                    eiBeginTimeYmd.setTvRight(builder.toString().trim());
                } else if (lunar == 0) {
                    if (birthdayJiNianRiRequestBean.getType() == 1) {
                        builder.append("公历").append(" ").append(DateUtil.getDate(timeStamp, false, true));
                    } else {
                        builder.append(DateUtil.getDate(timeStamp, false, true));
                    }
                    eiBeginTimeYmd.setTvRight(builder.toString().trim());
                }
            }
        }
        // This row reflects the bean's toBless flag. It is only visible for birthdays.
        if (birthdayJiNianRiRequestBean.isToBless()) {
            eiToBless.setTvRight("已开启");
        } else {
            eiToBless.setTvRight("未开启");
        }
        // Pattern H:mm drops the hour's leading zero, so 09:00:00 is shown as 9:00.
        eiBeginTimeHs.setTvRight(DateUtil.timeStampToString(timeStamp, "H:mm"));
        // Types 0 and 1 name a drawable resource; resolving it by name makes a zodiac icon (1) and
        // a fixed icon (0) render the same way. Types 2 and 3 are images loaded by Glide from
        // IconBase64Unencode as rounded images.
        switch (birthdayJiNianRiRequestBean.getIconType()) {
            case 0:
                eiIcon.setIvRight(ResourcesUtils.getDrableId(mActivity, birthdayJiNianRiRequestBean.getIcon()));
                break;
            case 1:
                eiIcon.setIvRight(ResourcesUtils.getDrableId(mActivity, birthdayJiNianRiRequestBean.getIcon()));
                break;
            case 2:
                ImageGlideUtils.showRoundImage(eiIcon.getIvRight().getContext(), birthdayJiNianRiRequestBean.getIconBase64Unencode(), eiIcon.getIvRight(), R.color.color_0D333333);
                break;
            case 3:
                ImageGlideUtils.showRoundImage(eiIcon.getIvRight().getContext(), birthdayJiNianRiRequestBean.getIconBase64Unencode(), eiIcon.getIvRight(), R.color.color_0D333333);
                break;
        }
        showBeginning(birthdayJiNianRiRequestBean.getBeginning());
        // The repeat text is written only for remindMode 0. Worked cases: count 0 and interval 0
        // give 无; count 3 and interval 0 give 3次; count 2 and interval 5 give 2次，每次间隔5分钟. Count 0
        // with an interval above 0 matches no branch, so the previous text stays.
        if (birthdayJiNianRiRequestBean.getRemindMode() == 0) {
            int inter = birthdayJiNianRiRequestBean.getIntercycle();
            int count = birthdayJiNianRiRequestBean.getCount();
            if (inter == 0 && count == 0) {
                eiKeepRemind.setTvRight("无");
            } else if (count > 0 && inter == 0) {
                eiKeepRemind.setTvRight(count + "次");
            } else if (count > 0 && inter > 0) {
                eiKeepRemind.setTvRight(count + "次，每次间隔" + inter + "分钟");
            }
        }

        // Each enabled channel appends a 、 separator followed by its label, and substring(1) then
        // drops the leading separator. For example, SMS plus app push builds 、发短信、示例提醒, which
        // becomes 发短信、示例提醒. With no channel on, the row shows 无.
        String strRemindType = "";
        //微信
        if (birthdayJiNianRiRequestBean.getWeixin() != 0) {
            strRemindType = strRemindType + "、发微信";
        }
        //短信
        if (birthdayJiNianRiRequestBean.getSms() != 0) {
            strRemindType = strRemindType + "、发短信";
        }
        //电话
        if (birthdayJiNianRiRequestBean.getPhone() != 0) {
            strRemindType = strRemindType + "、打电话";
        }
        //应用提醒
        if (birthdayJiNianRiRequestBean.getAppPush() != 0) {
            strRemindType = strRemindType + "、示例提醒";
        }
        if (StringUtils.isEmpty(strRemindType)) {
            strRemindType = "无";
        } else {
            strRemindType = strRemindType.substring(1);
        }

        eiRemindType.setTvRight(strRemindType);
    }

    /**
     * Entries have the form unit:amount, separated by commas. Codes 6 down to 2 are matched by
     * prefix and code 1 by an exact id, and entries with any other code add nothing. Trace of
     * 3:7,3:1,2:1: it builds 、7天、1天、1小时, the leading 、 is removed, and the row shows 前7天、1天、1小时.
     * An empty string shows 无.
     */
    private void showBeginning(String sourceBegin) {
        String[] beginning = sourceBegin.split(",");
        if (!TextUtils.isEmpty(sourceBegin)) {
            if (beginning.length > 0) {
                StringBuilder stringBuilder = new StringBuilder("");
                for (String items : beginning) {
                    String[] item = items.split(":");
                    String id = item[0];
                    // The year unit is appended without a leading separator, unlike the others.
                    // When it comes first, nothing needs stripping.
                    if (items.startsWith(6 + "")) {
                        stringBuilder.append(item[1]).append("年");
                    } else if (items.startsWith(5 + "")) {
                        stringBuilder.append("、").append(item[1]).append("个月");
                    } else if (items.startsWith("4")) {
                        stringBuilder.append("、").append(item[1]).append("个星期");
                    } else if (items.startsWith("3")) {
                        stringBuilder.append("、").append(item[1]).append("天");
                    } else if (items.startsWith("2")) {
                        stringBuilder.append("、").append(item[1]).append("小时");
                    } else if (id.equals("1")) {
                        stringBuilder.append("、").append(item[1]).append("分钟");
                    }
                }
                String strEventRemind = stringBuilder.toString();
                if (strEventRemind.startsWith("、")) {
                    strEventRemind = strEventRemind.substring(1, strEventRemind.length());
                }
                eiBeginning.setTvRight("前" + strEventRemind);
            }
        } else {
            eiBeginning.setTvRight("无");
        }
    }

    private void initView() {
        llayoutRoot = (LinearLayout) findViewById(R.id.llayout_root);
        llSelectType = (LinearLayout) findViewById(R.id.ll_select_type);
        vDivideHead = findViewById(R.id.v_divide_head);


        // 头布局设置
        vPhone = LayoutInflater.from(this).inflate(R.layout.head_birthday_presetname, null);
        rvIntroduce = findViewById(R.id.rv_introduce);
        llAddContent = (LinearLayout) findViewById(R.id.ll_add_content);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        // 线性布局管理器
        rvIntroduce.setLayoutManager(linearLayoutManager);
        // The header sits at index 0. initPreSetName re-adds it if it was removed for an
        // anniversary.
        presetNameBeanAdapter.addHeaderView(vPhone, 0, LinearLayout.VERTICAL);
        rvIntroduce.setAdapter(presetNameBeanAdapter);
        presetNameBeanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a preset closes the list and shows the form. setText already runs the
                // text watcher, so the following setIntroduceAppellation call sees the same name
                // and leaves the appellation as set.
                rvIntroduce.setVisibility(View.GONE);
                llAddContent.setVisibility(View.VISIBLE);
                String text = presetNameBeanAdapter.getItem(position).getText();
                edtIntroduce.setText(text);
                setIntroduceAppellation(text);
                Utils.KeyBoard(edtIntroduce, "close");
            }
        });

        title = (CommonTitlebar) findViewById(R.id.title);
        eiKeepRemind = (EventItem) findViewById(R.id.ei_keep_remind);
        // The left action closes the screen without saving; the right action saves.
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                int id = view.getId();
                if (id == R.id.ll_left) {
                    finishActivity();
                } else if (id == R.id.ll_right) {
                    saveBirthdayEvent();
                }
            }
        });
        tvBirthday = (TextView) findViewById(R.id.tv_anniversary);
        tvJinianri = (TextView) findViewById(R.id.tv_jinianri);
        edtIntroduce = (XEditText) findViewById(R.id.edt_introduce);
        // Caps the name at 64 characters, the same limit at which the text watcher shows
        // tvMaxLength.
        edtIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(EDTINTRODUCE_MAXLENGTH)});
        // The field is not focusable in touch mode until it is touched. This stops it from taking
        // focus when the screen opens, which would make the focus listener fetch preset names.
        // onTouch returns false so the normal touch handling still focuses the field.
        edtIntroduce.clearFocus();
        edtIntroduce.setFocusableInTouchMode(false);
        edtIntroduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtIntroduce.setFocusableInTouchMode(true);
                return false;
            }
        });

        eiIcon = (EventItem) findViewById(R.id.ei_icon);
        eiBeginTimeYmd = (EventItem) findViewById(R.id.ei_beginTime_ymd);
        eiBeginTimeHs = (EventItem) findViewById(R.id.ei_beginTime_hs);
        eiBeginning = (EventItem) findViewById(R.id.ei_beginning);
        eiRemindType = (EventItem) findViewById(R.id.ei_remind_type);
        eiToBless = (EventItem) findViewById(R.id.ei_toBless);
        layoutBirthdayWishContent = (LinearLayout) findViewById(R.id.layout_birthday_wish_content);
        eiBlessPhone = (EventItem) findViewById(R.id.ei_blessPhone);
        tvMaxLength = findViewById(R.id.tv_max_length);


        tvBirthday.setOnClickListener(this);
        tvJinianri.setOnClickListener(this);
        eiToBless.setOnClickListener(this);
        eiBeginTimeYmd.setOnClickListener(this);
        eiBeginTimeHs.setOnClickListener(this);
        eiIcon.setOnClickListener(this);
        eiKeepRemind.setOnClickListener(this);
        eiRemindType.setOnClickListener(this);

        // Losing focus hides the keyboard. Gaining focus with a blank name shows the preset list
        // and requests it from the view model.
        edtIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.hideSoftInput(AddBirthdayAnniversaryActivity.this);
                } else if (edtIntroduce.getText().toString().trim().length() == 0) {
                    initPreSetName();
                }
            }
        });
        // Runs after every edit, including the programmatic setText calls. At 64 characters the
        // max-length hint appears. Non-empty text hides the preset list and feeds
        // setIntroduceAppellation. Empty text clears the bean's introduce and reopens the presets
        // if the field still has focus. The cursor is always moved to the end.
        edtIntroduce.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                Editable editable = edtIntroduce.getText();
                edtIntroduce.removeTextChangedListener(this);
                int length = editable.length();
                edtIntroduce.addTextChangedListener(this);
                if (length >= EDTINTRODUCE_MAXLENGTH) {//达到最大长度
                    tvMaxLength.setVisibility(View.VISIBLE);
                } else {
                    tvMaxLength.setVisibility(View.GONE);
                }
                if (length > 0) {
                    rvIntroduce.setVisibility(View.GONE);
                    llAddContent.setVisibility(View.VISIBLE);
                    String title = editable.toString();
                    setIntroduceAppellation(title);
                } else {
                    birthdayJiNianRiRequestBean.setIntroduce("");
                    if (edtIntroduce.getText().toString().trim().length() == 0 && edtIntroduce.hasFocus()) {
                        initPreSetName();
                    }
                }
                edtIntroduce.setSelection(length);
            }
        });
        eiBeginning.setOnClickListener(this);
        //隐藏布局点击
        llayoutRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //防止布局的焦点一直存在于输入框
                llayoutRoot.setFocusable(true);
                llayoutRoot.setFocusableInTouchMode(true);
                llayoutRoot.requestFocus();
                return false;
            }
        });

    }

    /**
     * 设置介绍对应的称呼
     */
    private void setIntroduceAppellation(String title) {
        // Only a changed name gives a new appellation: the screen setting the same name again keeps the one chosen.
        boolean renamed = !title.equals(birthdayJiNianRiRequestBean.getIntroduce());
        BirthdayJiNianRiRequestBean.ExtraJson extraJson = birthdayJiNianRiRequestBean
                .setIntroduce(title)
                .getExtraJson();
        // Names that already start with 亲爱的 are not prefixed again. Longer names are cut to
        // APPELLATION_MAXLENGTH before the prefix is added: a 12-character name becomes 亲爱的 plus
        // its first 10 characters, while a 4-character name is used whole.
        if (renamed && !TextUtils.isEmpty(title) && !title.startsWith("亲爱的")) {//设置称呼
            extraJson.setAppellation("亲爱的" + (title.length() > APPELLATION_MAXLENGTH ? title.substring(0, APPELLATION_MAXLENGTH) : title));
        }
        birthdayJiNianRiRequestBean.setExtraJson(extraJson);
    }

    /**
     * 拿到获取通讯录联系人
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            // The first query only reads the picked contact's _ID. That id is then used to select
            // that contact's phone rows.
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            cursor.close();
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
            // Each phone row overwrites the name, the phone and the appellation, and then redraws,
            // so the last row's values win. refreshUI's setText passes the same name to
            // setIntroduceAppellation, which leaves it unchanged, so the appellation stays 亲爱的
            // plus the full name even when the name is longer than 10 characters.
            while (phone != null && phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String name = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                birthdayJiNianRiRequestBean.setIntroduce(name);
                birthdayJiNianRiRequestBean.getExtraJson().setPhone(AccountValidatorUtil.trimTelNum(usernumber)).setAppellation("亲爱的" + name);
                refreshUI(birthdayJiNianRiRequestBean);
            }
            phone.close();
        } else if (resultCode == RESULT_CANCELED && edtIntroduce.getText().toString().trim().length() == 0 && edtIntroduce.hasFocus()) {
            initPreSetName();
        }
    }


    /**
     * 设置预置名称的数据
     */
    private void initPreSetName() {
        rvIntroduce.setVisibility(View.VISIBLE);
        llAddContent.setVisibility(View.GONE);

        Integer type = birthdayJiNianRiRequestBean.getType();
        // Birthdays get the contact header, which also stays visible when the list is empty. Its
        // click first checks READ_CONTACTS through the base class with request code 6, and only if
        // that permission is granted does it open the contact picker.
        if (type == 1) {
            presetNameBeanAdapter.setHeaderAndEmpty(true);
            if (presetNameBeanAdapter.getHeaderLayoutCount() == 0) {
                presetNameBeanAdapter.addHeaderView(vPhone);
            }
            vPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isPermissionGranted(Manifest.permission.READ_CONTACTS, 6)) {
                        rvIntroduce.setVisibility(View.GONE);
                        llAddContent.setVisibility(View.VISIBLE);
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                    }
                }
            });
        } else {
            presetNameBeanAdapter.setHeaderAndEmpty(false);
            presetNameBeanAdapter.removeHeaderView(vPhone);
        }
        PresetNameEventRequest presetNameEventRequest = new PresetNameEventRequest();
        if (type == 1) {
            presetNameEventRequest.type = (2);
        } else if (type == 2) {
            presetNameEventRequest.type = (3);
        } else {
            return;
        }
        mViewmodel.getPresetNameEvent(presetNameEventRequest);
    }

    //保存事件
    private void saveBirthdayEvent() {

        // The typed name is trimmed and copied into the bean just before sending. A blank name
        // blocks the save with a prompt for types 1 and 2. With any other voiceType, a blank name
        // goes through unchanged.
        String introduce = edtIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(introduce)) {
            if (voiceType == 1) {//生日
                ToastUtils.showShort("请输入寿星姓名");
                return;
            } else if (voiceType == 2) {
                ToastUtils.showShort("请输入纪念日名称");
                return;
            }
        } else {
            birthdayJiNianRiRequestBean.setIntroduce(introduce);
        }
        mViewmodel.saveBirthdayEvent(birthdayJiNianRiRequestBean);
    }

    /**
     * Dispatches on view id. Every dialog or sub-screen either writes into the bean and calls
     * refreshUI itself, or returns its choice through one of the EventBus subscribers below.
     */
    @Override
    public void onNoDoubleClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_anniversary) {
            voiceType = 1;
            switchBirthdayAnniversary();
        } else if (id == R.id.tv_jinianri) {
            voiceType = 2;
            switchBirthdayAnniversary();
        } else if (id == R.id.ei_beginTime_ymd) {
            if (voiceType == 1) {
                EventDialogOfcsrq dialog = DateDialogFactory.getDialog(
                        DateDialogFactory.EVENT_DOUBLE_DIALOG_DATE2,
                        DateUtil.date2TimeStamp(birthdayJiNianRiRequestBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss"),
                        new OnLunarDateSetListener() {
                            @Override
                            public void onDateSet(EventDialogOfcsrq dialog, Date utcTime, boolean isLunar, boolean hideYear, boolean doubleBirthday) {
                            }

                            @Override
                            public void onDateSetBirthday(EventDialogOfcsrq dialog, Date utcTime, boolean isLunar, boolean hideYear, boolean doubleBirthday, String... args) {
                                // A future birth date is rejected only when the year is shown;
                                // with the year hidden, any date is accepted.
                                if (!hideYear && utcTime.getTime() > System.currentTimeMillis() && voiceType == 1) {
                                    ToastUtils.showShort("生日不能选择将来的时间");
                                    return;
                                }
                                birthdayJiNianRiRequestBean.setLunar(isLunar ? 1 : 0);
                                // For a lunar pick with the year hidden, args 0, 1 and 2 are kept
                                // as originYear, lunarMonth and lunarDay, and flag makes
                                // refreshCommonUi display them directly. For a solar pick with the
                                // year hidden, only originYear is kept.
                                if (isLunar && hideYear){
                                    birthdayJiNianRiRequestBean.originYear = args[0];
                                    birthdayJiNianRiRequestBean.lunarMonth = args[1];
                                    birthdayJiNianRiRequestBean.lunarDay = args[2];
                                    String split = args[1] + args[2];
                                    flag=true;
                                }else
                                    flag=false;
                                if (!isLunar && hideYear){
                                    birthdayJiNianRiRequestBean.originYear = args[0];
                                }
                                // With the year shown, a zodiac icon (type 1) is recomputed from
                                // the new date. With the year hidden, the icon is switched to a
                                // fixed resource of type 0, because a zodiac sign needs a year.
                                if (!hideYear) {
                                    if (birthdayJiNianRiRequestBean.getIconType() == 1) {//选择的是属相
                                        String zqtx = IconUtil.getChineseZodiacIconResStr(TimeUtils.getChineseZodiac(utcTime));
                                        birthdayJiNianRiRequestBean.setIcon(zqtx);
                                        birthdayJiNianRiRequestBean.setIconBase64("");
                                    }
                                } else {
                                    birthdayJiNianRiRequestBean.setIconType(0);
                                    birthdayJiNianRiRequestBean.setIcon("headoflifestar_01_01");
                                    birthdayJiNianRiRequestBean.setIconBase64("");
                                }
                                // The picked date replaces only the date part, and the time of day
                                // is kept. For example, 1990-06-15 09:00:00 with 1992-03-01 picked
                                // becomes 1992-03-01 09:00:00. Double calendar is stored only when
                                // the year is shown.
                                String beginTime = birthdayJiNianRiRequestBean.getBeginTime();
                                String[] split2 = beginTime.split(" ");
                                birthdayJiNianRiRequestBean.setIgnoreYear(hideYear);
                                birthdayJiNianRiRequestBean.setDoubleBirthday((doubleBirthday && !hideYear) ? true : false);
                                birthdayJiNianRiRequestBean.setBeginTime(DateUtil.datetostring(utcTime, "yyyy-MM-dd") + " " + split2[1]);
                                refreshUI(birthdayJiNianRiRequestBean);
                            }
                        });
                // The dialog is preset from the bean: its calendar, the stored year, month and day
                // strings, the hidden-year option and the double-calendar option.
                if (birthdayJiNianRiRequestBean.getLunar() == 1) {
                    dialog.setLunar(true);
                } else if (birthdayJiNianRiRequestBean.getLunar() == 0) {
                    dialog.setLunar(false);
                }
                dialog.setYmd(birthdayJiNianRiRequestBean.originYear,birthdayJiNianRiRequestBean.lunarMonth,birthdayJiNianRiRequestBean.lunarDay);
                dialog.setHideYear(birthdayJiNianRiRequestBean.isIgnoreYear());
                dialog.setDoubleBirthday(birthdayJiNianRiRequestBean.isDoubleBirthday());
                dialog.show(getSupportFragmentManager(), "");
            } else if (voiceType == 2) {
                // Anniversaries use dialog variant DATE5 and only its onDateSet callback. It
                // records the calendar and swaps in the new date while keeping the time.
                EventDialogOfcsrq dialog = DateDialogFactory.getDialog(
                        DateDialogFactory.EVENT_DOUBLE_DIALOG_DATE5, DateUtil.date2TimeStamp(birthdayJiNianRiRequestBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss"),
                        new OnLunarDateSetListener() {
                            @Override
                            public void onDateSet(EventDialogOfcsrq dialog, Date utcTime, boolean isLunar, boolean hideYear, boolean doubleBirthday) {
                                String beginTime = birthdayJiNianRiRequestBean.getBeginTime();
                                String[] split = beginTime.split(" ");
                                birthdayJiNianRiRequestBean.setLunar(isLunar ? 1 : 0);
                                birthdayJiNianRiRequestBean.setBeginTime(DateUtil.datetostring(utcTime, "yyyy-MM-dd") + " " + split[1]);
                                refreshUI(birthdayJiNianRiRequestBean);
                            }
                        });
                if (birthdayJiNianRiRequestBean.getLunar() == 1) {
                    dialog.setLunar(true);
                } else if (birthdayJiNianRiRequestBean.getLunar() == 0) {
                    dialog.setLunar(false);
                }
                dialog.show(getSupportFragmentManager(), "");
            }
        } else if (id == R.id.ei_beginTime_hs) {
            //开始时间(仅时间)
            BaseDoubleColumnDialog diaLoig = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_TXSJ);
            String beginTime = birthdayJiNianRiRequestBean.getBeginTime();
            String s = beginTime.split(" ")[1];
            String[] split1 = s.split(":");
            diaLoig.setCurrent(Integer.parseInt(split1[0]) + "点," + split1[1] + "分");
            diaLoig.setRightListener(new BaseDoubleColumnDialog.RightListener() {
                @Override
                public void right(String s) {
                    String[] split = s.split(",");
                    String hour = StringUtils.getNumber(split[0]);
                    String minute = StringUtils.getNumber(split[1]);
                    String beginTimeHs = birthdayJiNianRiRequestBean.getBeginTime();
                    String[] split2 = beginTimeHs.split(" ");
                    birthdayJiNianRiRequestBean.setBeginTime(split2[0] + " " + hour + ":" + minute + ":00");
                    refreshUI(birthdayJiNianRiRequestBean);
                }
            });
            diaLoig.show(getSupportFragmentManager(), "");
        } else if (id == R.id.ei_icon) {
            // Birthdays open the icon list in mode 1 and also pass whether the year is shown;
            // anniversaries open it in mode 2. Types 0 and 1 pass the resource name and image
            // types pass the unencoded image. The choice comes back through getIcon.
            Integer iconType1 = birthdayJiNianRiRequestBean.getIconType();
            if (voiceType == 1) {
                if (iconType1 == 0 || iconType1 == 1) {
                    IconListActivity.startAt(mActivity, 1, iconType1, birthdayJiNianRiRequestBean.getIcon(), !birthdayJiNianRiRequestBean.isIgnoreYear());
                } else {
                    IconListActivity.startAt(mActivity, 1, iconType1, birthdayJiNianRiRequestBean.getIconBase64Unencode(), !birthdayJiNianRiRequestBean.isIgnoreYear());
                }
            } else {
                if (iconType1 == 0 || iconType1 == 1) {
                    IconListActivity.startAt(mActivity, 2, iconType1, birthdayJiNianRiRequestBean.getIcon());
                } else {
                    IconListActivity.startAt(mActivity, 2, iconType1, birthdayJiNianRiRequestBean.getIconBase64Unencode());
                }
            }
        } else if (id == R.id.ei_keep_remind) {//标准提醒
            // The picker is preset as count次,interval分钟. The numbers it returns are parsed to ints
            // and stored as count and intercycle.
            BaseDoubleColumnDialog diaLoigSdtx = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_JXTX);
            Integer count = birthdayJiNianRiRequestBean.getCount();
            Integer intercycle = birthdayJiNianRiRequestBean.getIntercycle();
            diaLoigSdtx.setCurrent(count + "次," + intercycle + "分钟");
            diaLoigSdtx.setRightListener(new BaseDoubleColumnDialog.RightListener() {
                @Override
                public void right(String s) {
                    String[] split = s.split(",");
                    String count = StringUtils.getNumber(split[0]);
                    String intercycle = StringUtils.getNumber(split[1]);
                    int countNum = Integer.parseInt(count);
                    int intercycleNum = Integer.parseInt(intercycle);
                    birthdayJiNianRiRequestBean.setCount(countNum).setIntercycle(intercycleNum);
                    refreshUI(birthdayJiNianRiRequestBean);
                }
            });
            diaLoigSdtx.show(getSupportFragmentManager(), "");
        } else if (id == R.id.ei_remind_type) {//更多提醒

            // Passes the app, phone, WeChat and SMS flags, the total reminder count from
            // getRemindNumber, the ring converted by VoiceUtils.e2c and the current type. Changes
            // come back through getMoreRemind and getVoice.
            RemindBean remindBean = new RemindBean(birthdayJiNianRiRequestBean.getAppPush(), birthdayJiNianRiRequestBean.getPhone(), birthdayJiNianRiRequestBean.getWeixin(), birthdayJiNianRiRequestBean.getSms(), getRemindNumber(birthdayJiNianRiRequestBean), VoiceUtils.e2c(birthdayJiNianRiRequestBean.getRing()), voiceType);
            MoreRemindActivity.start(mActivity, remindBean);
        } else if (id == R.id.ei_beginning) {//开始提醒
            // Passes the beginning string and the begin timestamp, parsed with pattern yyyy-MM-dd
            // HH:mm. The edited list comes back through getPerRemind.
            ImportantEventPerRemindActivity.startActivity(mActivity, birthdayJiNianRiRequestBean.getBeginning(), DateUtil.date2TimeStamp(birthdayJiNianRiRequestBean.getBeginTime(), "yyyy-MM-dd HH:mm") + "", "3", false);
        } else if (id == R.id.ei_toBless) {
            // The blessing screen receives the whole bean. getBlessText takes a bean back and
            // replaces the working copy with it.
            ToBlessingsTextActivity.start(mActivity, birthdayJiNianRiRequestBean);
        }
    }


    /**
     * 纪念日界面设定
     */
    private void setAnniversaryView() {
        edtIntroduce.setHint("纪念日名称");
        eiIcon.setTvLeft("纪念日图标");
        eiBeginTimeYmd.setTvLeft("纪念日日期");
        //上方两个选择的title赋色
        tvBirthday.setTextColor(ContextCompat.getColor(tvBirthday.getContext(), R.color.color_666666));
        tvJinianri.setTextColor(ContextCompat.getColor(tvBirthday.getContext(), R.color.color_ff5050));
        //上方两个选择的title赋加粗
        tvJinianri.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvBirthday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rvIntroduce.setVisibility(View.GONE);
        llAddContent.setVisibility(View.VISIBLE);
        edtIntroduce.clearFocus();
        eiToBless.setVisibility(View.GONE);
    }

    /**
     * The number of beginning entries plus the repeat count. For example, 3:7,3:1,2:1 with a count
     * of 1 gives 3 + 1 = 4; an empty beginning counts as 0.
     */
    private int getRemindNumber(BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean) {
        String beginning = birthdayJiNianRiRequestBean.getBeginning();
        int strEventTimes = TextUtils.isEmpty(beginning) ? 0 : beginning.split(",").length;
        return (strEventTimes + birthdayJiNianRiRequestBean.getCount());
    }


    /**
     * 生日页面设定
     */
    private void setBirthdayView() {
        edtIntroduce.setHint("寿星姓名");
        eiIcon.setTvLeft("寿星头像");
        eiBeginTimeYmd.setTvLeft("出生日期");

        //上方两个选择的title赋色
        tvBirthday.setTextColor(ContextCompat.getColor(tvBirthday.getContext(), R.color.color_ff5050));
        tvJinianri.setTextColor(ContextCompat.getColor(tvBirthday.getContext(), R.color.color_666666));

        //上方两个选择的title赋加粗
        tvBirthday.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvJinianri.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        rvIntroduce.setVisibility(View.GONE);
        llAddContent.setVisibility(View.VISIBLE);
        edtIntroduce.clearFocus();
        eiToBless.setVisibility(View.VISIBLE);

    }

    /**
     * The subscribers below receive events because create registers this activity with EventBus.
     * Each one updates the bean and redraws.
     */
    @Subscribe
    public void getVoice(RxEvent.RxVoice voice) {
        birthdayJiNianRiRequestBean.setRing(voice.eVoice);
        refreshUI(birthdayJiNianRiRequestBean);
    }

    @Subscribe
    public void getPerRemind(RxEvent.PerRemind remindBean) {
        // The beginning string is stored exactly as received. showBeginning then parses it into
        // the reminder row's text.
        birthdayJiNianRiRequestBean.setBeginning(remindBean.strPerResult);
        refreshUI(birthdayJiNianRiRequestBean);
    }

    @Subscribe
    public void getMoreRemind(RxEvent.MoreRemind remindBean) {
        // Only the four channel flags change here. The ring arrives separately through getVoice.
        birthdayJiNianRiRequestBean.setPhone(remindBean.phone).setSms(remindBean.sms).setWeixin(remindBean.weixin).setAppPush(remindBean.app);
        refreshUI(birthdayJiNianRiRequestBean);
    }

    /**
     * 获取图标
     */
    @Subscribe
    public void getIcon(RxEvent.EventIcon eventIcon) {
        LogUtils.i("eventIcon", eventIcon.toString());
        birthdayJiNianRiRequestBean.setIconType(eventIcon.type);
        if (eventIcon.type == 0) {
            birthdayJiNianRiRequestBean.setIcon(eventIcon.resourceName).setIconBase64("");
        } else if (eventIcon.type == 3) {
            birthdayJiNianRiRequestBean.setIcon("").setIconBase64(Utils.base64encode(eventIcon.resource)).setIconBase64Unencode(eventIcon.resource);
        } else if (eventIcon.type == 2) {
            birthdayJiNianRiRequestBean.setIcon("").setIconBase64(Utils.base64encode(eventIcon.resource)).setIconBase64Unencode(eventIcon.resource);
        } else if (eventIcon.type == 1) {
            String zqtx = IconUtil.getChineseZodiacIconResStr(TimeUtils.getChineseZodiac(birthdayJiNianRiRequestBean.getBeginTime(), TimeUtils.TIME_FORMAT11));
            birthdayJiNianRiRequestBean.setIcon(zqtx).setIconBase64("");
        }
        refreshUI(birthdayJiNianRiRequestBean);
    }

    /**
     * 获取对亲友说的祝福语
     */
    @Subscribe
    public void getBlessText(BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean) {
        this.birthdayJiNianRiRequestBean = birthdayJiNianRiRequestBean;
        refreshUI(birthdayJiNianRiRequestBean);
    }

    /**
     * 转场动画
     */
    @Override
    public void finish() {
        super.finish();
        AnimatorUtils.playActivityAnimator(AddBirthdayAnniversaryActivity.this, 0, R.anim.out_push_activity);
    }

    /**
     * Becomes visible when the name reaches EDTINTRODUCE_MAXLENGTH characters.
     */
    private TextView tvMaxLength;
    /**
     * Set by the birthday date dialog: true only after a lunar pick with the year hidden. It
     * selects the stored-string path for the lunar date in refreshCommonUi.
     */
    boolean flag=false;

    @Override
    public void onPause() {
        Utils.hideKeyboard(this,edtIntroduce);
        super.onPause();
    }
}
