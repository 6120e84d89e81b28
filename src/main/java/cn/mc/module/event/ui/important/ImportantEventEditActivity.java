/*
 * An Android screen for creating or editing an important event whose settings all live in one
 * SaveEventRequest. create reads the intent extras and binds the views. It then fills the request,
 * defaulting to a one-time event one hour ahead when none is passed, and renders each summary row.
 * Row clicks open dialogs or other screens, whose results come back through the @Subscribe
 * EventBus methods; each writes into the shared request and re-renders its row. Save disables its
 * button, validates, and submits through the view model, whose observer re-enables the button and
 * on success broadcasts RxEvent.EventList and closes the screen.
 */
package cn.mc.module.event.ui.important;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.PresetNameBeanAdapter;
import cn.mc.module.event.bean.EventResult;
import cn.mc.module.event.bean.RemindBean;
import cn.mc.module.event.bean.request.PresetNameEventRequest;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.bean.request.SaveEventRequest;
import cn.mc.module.event.ui.IconListActivity;
import cn.mc.module.event.ui.more.MoreRemindActivity;
import cn.mc.module.event.utils.CustomDateUtil;
import cn.mc.module.event.utils.OnMultiClickListener;
import cn.mc.module.event.utils.PresetNameListBeanComparator;
import cn.mc.module.event.viewmodel.EventListViewModel;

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
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.XEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImportantEventEditActivity extends BaseAacActivity<EventListViewModel> implements View.OnClickListener {

    private RelativeLayout rlImgContent, rlTimeContent, rlRepeatContent, rlBeforeRemindContent, rlAfterRemindContent, rlMoreContent, rl_content;
    private ImageView ivIcon;
    private TextView tvStartTime, tvRepeat, tvBeforeTime, tvAfterTime, tvMore, tvMaxInput;
    private XEditText editText;
    private RecyclerView recyclerView;
    /**
     * Start time as a timestamp parsed with the "yyyy-MM-dd HH:mm" pattern, refreshed on every
     * time-row click and used as the dialog's initial value.
     */
    private long strBeginTime;
    /**
     * type mirrors the last picked icon type; voiceType keeps its initial 4 and is only forwarded
     * in the RemindBean for the more-reminders screen.
     */
    private int type = 0, voiceType = 4;
    /**
     * strResource holds the raw custom icon delivered by the icon event and is what mRunnable
     * encodes and displays.
     */
    private String strIconName = "", strResource = "";

    /**
     * Single source of truth for the event being edited; initData replaces this initial instance
     * with the intent's request or a fresh default one.
     */
    private SaveEventRequest mSaveEventRequest = new SaveEventRequest();
    private List<PresetNameListBean> presetNameBeanList = new ArrayList<>();
    /**
     * The adapter wraps presetNameBeanList, and replaceData swaps its contents when a preset-name
     * response arrives.
     */
    private PresetNameBeanAdapter presetNameBeanAdapter = new PresetNameBeanAdapter(R.layout.item_introduce_choose, presetNameBeanList);
    /**
     * Mode string from the intent: "2" and "3" load preset names when the name field gains focus,
     * and "1" and "3" close every activity except the main one after a successful save.
     */
    private String strCreate;
    /**
     * Optional text that becomes the event name when no request is passed in.
     */
    private String strShortHand;
    private String strPerRemind;
    private String strPerResult;
    /**
     * Created during activity construction, so it posts to that thread's looper; used to defer
     * custom-icon display.
     */
    private Handler mHandler = new Handler();
    /**
     * Ensures the save observers are attached only once even if Save is pressed several times.
     */
    private boolean mSaveObserved = false;
    /**
     * Applies a custom icon of type 2 or 3: clearing the icon name makes the icon picker fall back
     * to the raw resource, while base64 carries the encoded form for saving.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mSaveEventRequest.setIcon("")
                    .setIconBase64(Utils.base64encode(strResource))
                    .setIconBaseUnEnCode(strResource);
            ImageGlideUtils.showRoundImage(ivIcon.getContext(), strResource, ivIcon,
                    R.color.color_0D333333);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_important;
    }

    /**
     * Intent extra keys shared by startAt and the intent readers.
     */
    private static final String strSaveEventRequest = "saveEventRequest";
    private static final String strInput = "strCreate";

    /**
     * The call order matters: initIntent must run before initUI's focus listener reads strCreate,
     * and initUI must bind the views before initData writes to them.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        //注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViewById(R.id.back_img).setVisibility(View.GONE);
        setLeftText(R.string.cancel);
        setTitle("重要事件");
        getRightTv().setText(R.string.save);
        getRightTv().setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The button stays unclickable until saveEvent rejects the input or the save
                // observer receives a result, which blocks duplicate submissions.
                getRightTv().setClickable(false);
                saveEvent();
            }
        });
        initIntent();
        initUI();
        initData();
        initListener();
    }

    /**
     * 获取传递过来的数据
     */
    private void initIntent() {
        strCreate = getIntent().getStringExtra(strInput);
        strShortHand = getIntent().getStringExtra("isShortHand");
    }

    /**
     * UI定义
     */
    private void initUI() {
        rl_content = findViewById(R.id.rl_content);
        recyclerView = findViewById(R.id.recyclerView);
        tvMaxInput = findViewById(R.id.tv_max_length);
        editText = findViewById(R.id.search_et);
        rlImgContent = findViewById(R.id.rl_img_content);
        rlTimeContent = findViewById(R.id.rl_time_content);
        rlRepeatContent = findViewById(R.id.rl_repeat_content);
        rlBeforeRemindContent = findViewById(R.id.rl_before_remind_content);
        rlAfterRemindContent = findViewById(R.id.rl_after_remind_content);
        rlMoreContent = findViewById(R.id.rl_more_content);
        ivIcon = findViewById(R.id.iv_event_icon);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvRepeat = findViewById(R.id.tv_repeat);
        tvBeforeTime = findViewById(R.id.tv_before_time);
        tvAfterTime = findViewById(R.id.tv_after_time);
        tvMore = findViewById(R.id.tv_more);

        //设置输入框最大长度
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        //设置输入框焦点监听事件
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Utils.hideSoftInput(ImportantEventEditActivity.this);
                } else {
                    // Only modes "2" and "3" show the preset list on focus; the other modes keep
                    // the normal content visible.
                    if (strCreate.equals("2") || strCreate.equals("3")) {
                        initPreSetName();
                    }
                }
            }
        });
        //设置文字输入框监听器
        editText.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() >= 64) {
                    tvMaxInput.setVisibility(View.VISIBLE);
                } else {
                    tvMaxInput.setVisibility(View.GONE);
                }
                // Non-empty text is stored trimmed and hides the preset list. Clearing the field
                // while it has focus reloads the presets in any mode, and the stored name is not
                // cleared but is overwritten at save time.
                if (s.toString().length() > 0) {
                    mSaveEventRequest.setIntroduce(editText.getText().toString().trim());
                    recyclerView.setVisibility(View.GONE);
                    rl_content.setVisibility(View.VISIBLE);
                } else if (editText.getText().toString().trim().length() == 0 && editText.hasFocus()) {
                    initPreSetName();
                }
                // Keeps the cursor at the end after each edit, including programmatic setText
                // calls.
                editText.setSelection(s.toString().length());
            }
        });
        //设置适配器相关
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(presetNameBeanAdapter);
        presetNameBeanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                recyclerView.setVisibility(View.GONE);
                rl_content.setVisibility(View.VISIBLE);
                Utils.hideSoftInput(ImportantEventEditActivity.this);
                // setText fires the text watcher, which stores the chosen name in the request.
                editText.setText(presetNameBeanAdapter.getItem(position).getText());
                editText.setSelection(editText.getText().length());
            }
        });
    }

    /**
     * 监听
     */
    private void initListener() {
        rlImgContent.setOnClickListener(this);
        rlTimeContent.setOnClickListener(this);
        rlRepeatContent.setOnClickListener(this);
        rlBeforeRemindContent.setOnClickListener(this);
        rlAfterRemindContent.setOnClickListener(this);
        rlMoreContent.setOnClickListener(this);
    }

    /**
     * 初始化预设名称数据
     */
    private void initPreSetName() {
        // Swaps the content area for the list and requests presets of type 1. Every call also
        // attaches new state and data observers to the same live data.
        recyclerView.setVisibility(View.VISIBLE);
        rl_content.setVisibility(View.GONE);
        PresetNameEventRequest request = new PresetNameEventRequest();
        request.type = 1;
        mViewmodel.getPresetNameEvent(request.toJson());
        mViewmodel.presetNameListBeanRxLiveData.observeState(this, loadingDialogObserver);
        mViewmodel.presetNameListBeanRxLiveData.observeData(this, new Observer<BaseResultBean<List<PresetNameListBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<PresetNameListBean>> listBaseResultBean) {
                if (listBaseResultBean.isSuccess()) {
                    List<PresetNameListBean> presetNameListBean = listBaseResultBean.getData();
                    // The list is sorted with PresetNameListBeanComparator before it is shown, and
                    // failures only show the server message.
                    Collections.sort(presetNameListBean, new PresetNameListBeanComparator());
                    presetNameBeanAdapter.replaceData(presetNameListBean);
                } else {
                    ToastUtils.showShort(listBaseResultBean.getMessage());
                }
            }
        });
    }

    /**
     * 初始化
     */
    private void initData() {
        // One hour ahead of now (60 × 60 × 1000 = 3,600,000 ms) is the default start of a new
        // event.
        Long longTime = System.currentTimeMillis() + 60 * 60 * 1000;
        mSaveEventRequest = (SaveEventRequest) getIntent().getSerializableExtra(strSaveEventRequest);
        if (mSaveEventRequest == null) {
            mSaveEventRequest = new SaveEventRequest();
            // Builds a one-time event (repetitive mode 0) with a single ring, no advance
            // reminders, the default important-event ring, the local icon eventicon_01_01, and
            // only app push enabled.
            mSaveEventRequest.setIntroduce(TextUtils.isEmpty(strShortHand) ? editText.getText().toString() : strShortHand)
                    .setEventId(0)
                    .setBeginTime(DateUtil.timeStampToString(longTime, "yyyy-MM-dd HH:mm:ss"))
                    .setCount(1)
                    .setBeginning("")
                    .setFrequency(0)
                    .setPer(0)
                    .setTimes("")
                    .setRing(VoiceUtils.importantDefaultVoice)
                    .setIconType(0)
                    .setIcon("eventicon_01_01")
                    .setIconBase64("")
                    .setLunar(0)
                    .setRemindMode(0)
                    .setRepetitiveModeType(0)
                    .setIntercycle(String.valueOf(0))
                    .setWeixin(0)
                    .setSms(0)
                    .setPhone(0)
                    .setAppPush(1);
            tvStartTime.setText(DateUtil.parseStartDate(String.valueOf(longTime),
                    mSaveEventRequest.getLunar() == 1));
        } else {
            // An incoming request carries its begin time as an epoch-millisecond string. It is
            // displayed first and then rewritten as "yyyy-MM-dd HH:mm:ss", the form every later
            // reader of the begin time parses.
            tvStartTime.setText(DateUtil.parseStartDate(mSaveEventRequest.getBeginTime(), mSaveEventRequest.getLunar() == 1));
            mSaveEventRequest.setBeginTime(DateUtil.timeStampToString(Long.parseLong(mSaveEventRequest.getBeginTime()),
                    "yyyy-MM-dd HH:mm:ss"));
        }
        // Setting the text triggers the watcher, which stores a non-empty name back into the
        // request.
        editText.setText(mSaveEventRequest.getIntroduce());
        // Render every summary row from the request now that it is complete.
        getImg();
        getFrequency();
        getMoreType();
        getPerRemind();
        getAfterRemind();
    }

    /**
     * 初始化图片
     */
    private void getImg() {
        // Type 0 resolves a drawable by its stored name. Types 2 and 3 move the base64 value into
        // the icon field, clear base64, and load it with Glide. Other types leave the image
        // untouched.
        switch (mSaveEventRequest.getIconType()) {
            case 0:
                ivIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, mSaveEventRequest.getIcon()));
                break;
            case 2:
            case 3:
                mSaveEventRequest.setIcon(mSaveEventRequest.getIconBase64()).setIconBase64("");
                ImageGlideUtils.showRoundImage(ivIcon.getContext(), mSaveEventRequest.getIcon(),
                        ivIcon, R.color.color_0D333333);
                break;
        }
    }

    /**
     * 获取重复方式
     */
    private void getFrequency() {
        // Maps the repetitive mode code to a label, deriving weekday, day or date parts from the
        // begin time; codes 8 to 14 take repeat_method entries 0 to 6, so code 10 shows entry 2.
        if (mSaveEventRequest == null) return;
        long longTime = DateUtil.date2TimeStamp(mSaveEventRequest.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
        switch (mSaveEventRequest.getRepetitiveModeType()) {
            case 0:
                tvRepeat.setText("一次性事件");
                break;
            case 1:
                tvRepeat.setText("每天");
                break;
            case 2:
                tvRepeat.setText("每个" + DateUtil.timeStampToString(longTime, "EEEE"));
                break;
            case 3:
                tvRepeat.setText("每2个星期的" + DateUtil.timeStampToString(longTime, "EEEE"));
                break;
            case 4:
                // Solar dates use the "d号" pattern; lunar dates take the last two characters of
                // the lunar date text.
                if (mSaveEventRequest.getLunar() == 0)
                    tvRepeat.setText("每月" + DateUtil.timeStampToString(longTime, "d号"));
                else
                    tvRepeat.setText("每月" + DateUtil.getDate(longTime, true, false).substring(DateUtil.getDate(longTime, true, false).length() - 2));
                break;
            case 5:
                // calendarWeek1 is indexed with dayOfMonth minus one to name the ordinal of the
                // weekday.
                tvRepeat.setText("每月第" + DateUtil.calendarWeek1[DateUtil.dayOfMonth(longTime) - 1] + "个" + DateUtil.timeStampToString(longTime, "EEEE"));
                break;
            case 6:
                tvRepeat.setText("每年" + DateUtil.getDate(longTime, mSaveEventRequest.getLunar() == 1, false));
                break;
            case 7:
                // Custom repetition (code 7) is described from frequency, per, times and the lunar
                // flag by CustomDateUtil.calcRepeat.
                String str = CustomDateUtil.calcRepeat(mSaveEventRequest.getFrequency(), mSaveEventRequest.getPer(),
                        mSaveEventRequest.getTimes(), mSaveEventRequest.getLunar());
                tvRepeat.setText(str);
                break;
            case 8:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[0]);
                break;
            case 9:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[1]);
                break;
            case 10:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[2]);
                break;
            case 11:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[3]);
                break;
            case 12:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[4]);
                break;
            case 13:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[5]);
                break;
            case 14:
                tvRepeat.setText(getResources().getStringArray(R.array.repeat_method)[6]);
                break;

            default:
                break;
        }
    }

    /**
     * 获取更多提醒方式
     */
    private void getMoreType() {
        // Each enabled channel appends "、" plus its label, and substring(1) drops the leading
        // separator; phone and SMS give "打电话、发短信", and no channels give "无".
        String more = "";
        if (mSaveEventRequest.getPhone() != 0) more += "、打电话";
        if (mSaveEventRequest.getSms() != 0) more += "、发短信";
        if (mSaveEventRequest.getWeixin() != 0) more += "、发微信";
        if (mSaveEventRequest.getAppPush() != 0) more += "、米橙提醒";
        more = StringUtils.isEmpty(more) ? "无" : more.substring(1);
        tvMore.setText(more);
    }

    /**
     * 获取提前提醒方式
     */
    private void getPerRemind() {
        // An empty beginning shows "无".
        String beginning = mSaveEventRequest.getBeginning();
        if (TextUtils.isEmpty(beginning)) {
            tvBeforeTime.setText("无");
        } else {
            String before;
            // Entries look like "kind:amount". Kind 5 is months, 4 weeks, 3 days, 2 hours and 1
            // minutes; other kinds are skipped. The list is read from last to first. For example, "1:5,2:1" gives
            // "前1小时、5分钟".
            String beforeSplit[] = beginning.split(",");
            if (beforeSplit.length > 0) {
                StringBuilder stringBuilder = new StringBuilder("");
                for (int i = beforeSplit.length - 1; i >= 0; i--) {
                    String num = beforeSplit[i];
                    String[] split = num.split(":");
                    String editKey = split[0];
                    // Kinds 2 to 5 are matched on the first character only, while minutes require
                    // the key to equal "1" exactly.
                    if (num.startsWith("5")) {
                        stringBuilder.append("、");
                        stringBuilder.append(split[1]);
                        stringBuilder.append("个月");
                    } else if (num.startsWith("4")) {
                        stringBuilder.append("、");
                        stringBuilder.append(split[1]);
                        stringBuilder.append("个星期");
                    } else if (num.startsWith("3")) {
                        stringBuilder.append("、");
                        stringBuilder.append(split[1]);
                        stringBuilder.append("天");
                    } else if (num.startsWith("2")) {
                        stringBuilder.append("、");
                        stringBuilder.append(split[1]);
                        stringBuilder.append("小时");
                    } else {
                        if (editKey.equals("1")) {
                            stringBuilder.append("、");
                            stringBuilder.append(split[1]);
                            stringBuilder.append("分钟");
                        }
                    }
                }
                before = stringBuilder.toString();
                // Drops the separator before the first item; if no entry matched, the row shows
                // just "前".
                if (before.startsWith("、")) {
                    before = before.substring(1, before.length());
                }
                tvBeforeTime.setText("前" + before);
            }
        }
    }

    /**
     * 获取响后提醒方式
     */
    private void getAfterRemind() {
        // A count other than 1 with a non-empty interval shows both, so count 3 and interval "5"
        // show "3次，每次间隔5分钟"; everything else shows "1次".
        if (mSaveEventRequest.getCount() != 1 && !TextUtils.isEmpty(mSaveEventRequest.getIntercycle())) {
            tvAfterTime.setText(mSaveEventRequest.getCount() + "次，每次间隔" + mSaveEventRequest.getIntercycle() + "分钟");
        } else
            tvAfterTime.setText("1次");
    }

    /**
     * 添加新的提醒事件
     */
    private void addObserver() {
        // The trimmed name is written and the request is sent on every call, but the observers are
        // attached only on the first call, guarded by mSaveObserved.
        mSaveEventRequest.setIntroduce(editText.getText().toString().trim());
        mViewmodel.getSaveEvent(mSaveEventRequest);
        if (mSaveObserved) return;
        mSaveObserved = true;
        mViewmodel.mSaveRxLiveData.observeState(this, loadingDialogObserver);
        mViewmodel.mSaveRxLiveData.observeData(this, new Observer<BaseResultBean<EventResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventResult> listBaseResultBean) {
                // On success, modes "1" and "3" unwind to the main activity's event page, and the
                // other modes just close this screen. The posted EventList(0) lets subscribers
                // refresh their event lists.
                if (listBaseResultBean.isSuccess()) {
                    if (strCreate.equals("1") || strCreate.equals("3")) {
                        AppManager.getAppManager().finishAllActivityUnlessMainToEvent(0);
                    } else {
                        finishActivity();
                    }
                    getRightTv().setClickable(true);
                    RxEvent.EventList eventList = new RxEvent.EventList(0);
                    EventBus.getDefault().post(eventList);
                } else {
                    getRightTv().setClickable(true);
                    ToastUtils.showShort(listBaseResultBean.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // When the icon name is empty, as mRunnable leaves it after a custom icon, the picker gets
        // the raw resource instead.
        if (v.getId() == R.id.rl_img_content) {
            IconListActivity.startAt(this, 0, mSaveEventRequest.getIconType(),
                    !"".equals(mSaveEventRequest.getIcon()) ? mSaveEventRequest.getIcon() : mSaveEventRequest.getIconBaseUnEnCode());
        } else if (v.getId() == R.id.rl_time_content) {
            strBeginTime = DateUtil.date2TimeStamp(mSaveEventRequest.getBeginTime(), "yyyy-MM-dd HH:mm");
            // Day-level timestamp of the current start, compared after the pick to detect a change
            // of calendar day.
            Long tempBeginTime = DateUtil.date2TimeStamp(mSaveEventRequest.getBeginTime(), "yyyy-M-d");
            EventDialogOfcsrq mDialog = DateDialogFactory.getDialog(DateDialogFactory.EVENT_DOUBLE_DIALOG_DATE4, strBeginTime, new OnLunarDateSetListener() {
                @Override
                public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean isLunar, boolean isSelect, boolean isPoor) {
                    mSaveEventRequest.setLunar(isLunar ? 1 : 0);
                    mSaveEventRequest.setBeginTime(DateUtil.datetostring(date, "yyyy-MM-dd HH:mm:ss"));
                    tvStartTime.setText(DateUtil.parseStartDate(String.valueOf(date.getTime()), isLunar));
                    Long currentBeginTime = DateUtil.date2TimeStamp(mSaveEventRequest.getBeginTime(), "yyyy-M-d");
                    // Modes 2 to 6 depend on the start date's weekday, day or month, so moving to
                    // another day clears advance reminders and resets the event to one-time;
                    // time-only changes keep them.
                    if (mSaveEventRequest.getRepetitiveModeType() > 1 && mSaveEventRequest.getRepetitiveModeType() < 7 &&
                            !tempBeginTime.equals(currentBeginTime)) {
                        mSaveEventRequest.setBeginning("");
                        getUpdateRepeatMode();
                    }
                    getPerRemind();
                }
            });
            mDialog.setLunar(mSaveEventRequest.getLunar() == 1);
            mDialog.show(getSupportFragmentManager(), "");
        } else if (v.getId() == R.id.rl_repeat_content) {
            // Repeat, before-remind and more-remind choices come back asynchronously through the
            // @Subscribe methods below, not through activity results.
            RepeatMethodActivity.start(mActivity, mSaveEventRequest);
        } else if (v.getId() == R.id.rl_before_remind_content) {
            // The before-remind screen gets the current beginning string and the begin time as an
            // epoch-millisecond string.
            ImportantEventPerRemindActivity.startActivity(mActivity, mSaveEventRequest.getBeginning(),
                    String.valueOf(DateUtil.date2TimeStamp(mSaveEventRequest.getBeginTime(),
                            "yyyy-MM-dd HH:mm:ss")), "2", true);
        } else if (v.getId() == R.id.rl_after_remind_content) {
            BaseDoubleColumnDialog diaLoig = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_JXTX);
            diaLoig.setRightListener(new BaseDoubleColumnDialog.RightListener() {
                @Override
                public void right(String c) {
                    // The picked value has two comma-separated parts, count and interval, whose
                    // digits are extracted by StringUtils.getNumber; count 1 with interval 0 shows
                    // "1次".
                    String[] split = c.split(",");
                    String time = StringUtils.getNumber(split[0]);
                    String interval = StringUtils.getNumber(split[1]);
                    int ints = Integer.parseInt(time);
                    int intervel = Integer.parseInt(interval);
                    tvAfterTime.setText((intervel == 0 && ints == 1) ? "1次" : time + "次，每次间隔" + interval + "分钟");
                    mSaveEventRequest.setCount(ints).setIntercycle(intervel + "");
                }
            });
            // Seeds the dialog in the same "N次,M分钟" form that the callback splits.
            diaLoig.setCurrent(String.valueOf(mSaveEventRequest.getCount()) + "次," + mSaveEventRequest.getIntercycle() + "分钟");
            diaLoig.show(getSupportFragmentManager(), "");
        } else if (v.getId() == R.id.rl_more_content) {
            // The remind number passed along is the advance reminder entries plus the ring count,
            // and the ring is converted with VoiceUtils.e2c.
            RemindBean remindBean = new RemindBean(mSaveEventRequest.getAppPush(), mSaveEventRequest.getPhone(),
                    mSaveEventRequest.getWeixin(), mSaveEventRequest.getSms(),
                    getRemindNumber(mSaveEventRequest), VoiceUtils.e2c(mSaveEventRequest.getRing()), voiceType);
            MoreRemindActivity.start(mActivity, remindBean);
        }
    }

    /**
     * 启动此Activity
     */
    public static void startAt(Context context, SaveEventRequest request, String input) {
        // Packs the optional request and the mode string under the keys that initData and
        // initIntent read. FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an
        // activity. The slide animation is applied to AppManager's current activity.
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable(strSaveEventRequest, request);
            bundle.putString(strInput, input);
            Class<?> startClass = Class.forName("cn.mc.module.event.ui.important.ImportantEventEditActivity");
            if (null != startClass) {
                Intent intent = new Intent(context, startClass);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtras(bundle);
                context.startActivity(intent);
                AnimatorUtils.playActivityAnimator(AppManager.getAppManager().currentActivity(), com.elrolia.basic.R.anim.push_up_in, com.elrolia.basic.R.anim.mainactivity_exit);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存提醒事件
     */
    private void saveEvent() {
        // Checks run in order, and each rejection re-enables the Save button before returning.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            getRightTv().setClickable(true);
            ToastUtils.showShort("请输入事件名称");
            return;
        }
        if (mSaveEventRequest == null) return;
        // Only one-time events (mode 0) must start in the future; the begin time is compared at
        // minute precision against the current clock.
        if (mSaveEventRequest.getRepetitiveModeType() == 0 && DateUtil.date2TimeStamp(mSaveEventRequest.getBeginTime(),
                "yyyy-MM-dd HH:mm") < System.currentTimeMillis()) {
            getRightTv().setClickable(true);
            ToastUtils.showShort("一次性事件的开始时间不能为过去时间");
            return;
        }
        addObserver();
    }

    /**
     * 更新数据
     */
    public void getUpdateRepeatMode() {
        // Resets to a one-time event with frequency 3, per 1 and no times, then re-renders the
        // repeat row.
        mSaveEventRequest.setRepetitiveModeType(0)
                .setFrequency(3)
                .setPer(1)
                .setTimes("");
        getFrequency();
    }

    @Subscribe
    public void getRepetitiveMode(RxEvent.RepeatEvent repeatEvent) {
        // Copies the four repeat fields from the repeat screen's event and re-renders the label.
        mSaveEventRequest.setRepetitiveModeType(repeatEvent.repetitiveModeType)
                .setFrequency(repeatEvent.frequency)
                .setPer(repeatEvent.per)
                .setTimes(repeatEvent.times);
        getFrequency();
    }

    @Subscribe
    public void getPerRemindMode(RxEvent.PerRemind perRemind) {
        // strPerResult uses the "kind:amount" list format that getPerRemind renders and
        // getRemindNumber counts; strPerRemind is only kept in its field.
        strPerRemind = perRemind.strPerRemind;
        strPerResult = perRemind.strPerResult;
        mSaveEventRequest.setBeginning(strPerResult);
        getPerRemind();
    }

    @Subscribe
    public void getMoreRemind(RxEvent.MoreRemind moreremind) {
        mSaveEventRequest.getUser();
        int phone = moreremind.phone;
        int sms = moreremind.sms;
        int weixin = moreremind.weixin;
        int app = moreremind.app;
        // Copies the four channel flags chosen on the more-reminders screen and refreshes their
        // label.
        mSaveEventRequest.setPhone(phone)
                .setSms(sms)
                .setWeixin(weixin)
                .setAppPush(app);
        getMoreType();
    }

    @Subscribe
    public void getVoice(RxEvent.RxVoice vioce) {
        String rawVoice = vioce.eVoice;
        // Only the request changes; no row shows the ring here.
        mSaveEventRequest.setRing(rawVoice);
    }

    @Subscribe
    public void getResourceIcon(RxEvent.EventIcon eventIcon) {
        // Records the picked icon and its type. Type 0 is a local drawable named by resourceName.
        // Types 2 and 3 are posted to mHandler so mRunnable touches the view on the handler's
        // thread, since a default @Subscribe method runs on the posting thread. Other types only
        // update iconType.
        strResource = eventIcon.resource;
        strIconName = eventIcon.resourceName;
        type = eventIcon.type;
        mSaveEventRequest.setIconType(eventIcon.type);
        switch (eventIcon.type) {
            case 0://本地图片
                mSaveEventRequest.setIcon(eventIcon.resourceName)
                        .setIconBase64("");
                ivIcon.setImageResource(ResourcesUtils.getDrableId(mActivity, mSaveEventRequest.getIcon()));
                break;
            case 2:
                mHandler.post(mRunnable);
                break;
            case 3:
                mHandler.post(mRunnable);
                break;
            default:
                break;
        }
    }

    /**
     * Every comma-separated piece counts as one entry without checking its "kind:amount" form.
     */
    private int getRemindNumber(SaveEventRequest request) {
        int count = request.getCount();
        List<String> remindTime = new ArrayList<>();
        String beginning = request.getBeginning();
        if (!TextUtils.isEmpty(beginning)) {
            String[] split = beginning.split(",");
            remindTime.addAll(Arrays.asList(split));
        }
        // Advance reminder entries plus the ring count. For example, beginning "1:5,2:1" with
        // count 3 gives 5. An empty beginning adds no entries.
        return remindTime.size() + count;
    }

    @Override
    protected void onDestroy() {
        // Drops a pending icon update so mRunnable never runs against this activity's views after
        // destruction.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }


    @Override
    public void finish() {
        // The exit animation is played after the framework's finish, replacing the default
        // transition.
        super.finish();
        AnimatorUtils.playActivityAnimator(ImportantEventEditActivity.this, 0, R.anim.out_push_activity);
    }
}
