/*
 * Edits one medicine reminder, whose state lives in a single TakeMedicineRequestBean that is taken
 * from the launching intent or filled with defaults, then drawn onto the views by refreshUi. The
 * icon, reminder-time, repeat and more-reminder rows open other screens and pass them copies of
 * the bean's values. Their results come back as EventBus events, and each subscriber writes into
 * the bean and calls refreshUi again. The view model serves two requests: preset medicine names,
 * requested whenever the name field is focused and empty, and the save, whose result decides by
 * fromType which screens close.
 */
package cn.mc.module.event.ui.mediacine;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.PresetNameBeanAdapter;
import cn.mc.module.event.bean.EventResult;
import cn.mc.module.event.bean.RemindBean;
import cn.mc.module.event.bean.RepetitiveMode;
import cn.mc.module.event.bean.TakeMedicineRequestBean;
import cn.mc.module.event.bean.request.PresetNameEventRequest;
import cn.mc.module.event.bean.request.PresetNameListBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.ui.IconListActivity;
import cn.mc.module.event.ui.more.MoreRemindActivity;
import cn.mc.module.event.utils.PresetNameListBeanComparator;
import cn.mc.module.event.utils.WeekUtils;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.factory.DateDialogFactory;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.EmojiExcludeFilter;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.XEditText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用药提醒事件
 */
public class TakeMedicineEventActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> implements
    View.OnClickListener {

  /**
   * Root layout that is made focusable on demand so it can take focus away from the name field.
   */
  private LinearLayout llayoutRoot;

  private CommonTitlebar title;
  private EventItem eiIcon;
  private EventItem eiRemindTimes;
  private EventItem eiBeginTime;
  private EventItem eiFrequencyPer;
  private EventItem eiRemindType;
  private EventItem eiPatient;
  private XEditText edtIntroduce;
  /**
   * Cap on the medicine name, enforced by a LengthFilter; the watcher shows tvMaxLength once the
   * text reaches this length.
   */
  public static final int EDTINTRODUCE_MAXLENGTH = 64;

  /**
   * Mirror of the bean's icon type, set in refreshUi or getIcon and passed to
   * IconListActivity.startAt.
   */
  private int type = 0;
  private String resourceName = "";
  /**
   * Passed unchanged as the last RemindBean argument when the more-reminders screen opens.
   */
  private int voiceType = 3;//闹钟

  //默认每一天
  private int frequency = 3;

  /**
   * Placeholder only; initDefaultData replaces it with the intent extra or a freshly defaulted
   * bean before any view is filled.
   */
  private TakeMedicineRequestBean takeMedicineRequestBean = new TakeMedicineRequestBean();

  private TextView tvMaxLength;//提示
  private LinearLayout llAddContent;
  private RecyclerView rvIntroduce;
  /**
   * Same list instance backs the adapter; server results are applied through replaceData rather
   * than by editing this list.
   */
  private List<PresetNameListBean> presetNameBeanList = new ArrayList<>();
  private PresetNameBeanAdapter presetNameBeanAdapter = new PresetNameBeanAdapter(
      R.layout.item_introduce_choose,
      presetNameBeanList);

  /**
   * Read from the intent; the save observer maps 0 and 1 to finish, 2 to the detail screen, and 3
   * and 4 to finishAllActivityUnlessMainToEvent(2).
   */
  private int fromType;//来源类型，决定保存后的页面跳转

  /**
   * The bundle keys "takeMedicineRequestBean" and "fromType" must match the ones initDefaultData
   * reads; the bundle is what ActivityUtils.startActivity receives, and the push-up enter
   * animation plays afterwards.
   */
  public static void start(Activity activity, TakeMedicineRequestBean takeMedicineRequestBean,
      int fromType) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("takeMedicineRequestBean", takeMedicineRequestBean);
    bundle.putInt("fromType", fromType);

    Intent inten = new Intent(activity, TakeMedicineEventActivity.class);
    inten.putExtras(bundle);

    ActivityUtils.startActivity(bundle, activity, TakeMedicineEventActivity.class);
    AnimatorUtils.playActivityAnimator(activity, com.elrolia.basic.R.anim.push_up_in,
        com.elrolia.basic.R.anim.mainactivity_exit);

  }

  @Override
  protected int getLayoutId() {
    return R.layout.takemedicineevent_activity;
  }

  @Override
  protected void create(Bundle savedInstanceState) {
    // Registration comes first so the result events from the sub-screens reach the @Subscribe
    // methods; initView must run before initData because refreshUi writes into the views it finds.
    EventBus.getDefault().register(this);
    initView();
    initData();

    addObserve();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    //判断当点击的位置不为edittext的位置,则触摸事件为隐藏键盘
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      // Only ACTION_DOWN is checked; when isShouldHideInput approves the touch the keyboard is
      // hidden, and the event is still dispatched normally either way.
      if (isShouldHideInput(v, ev)) {
        hideInputMethod(this, v);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Dropping focus on pause keeps the soft keyboard from staying open over the next screen.
    editTextLoseFocus();
  }

  //使输入框失去焦点,隐藏键盘
  private void editTextLoseFocus() {
    // The root must be focusable in touch mode for requestFocus to succeed; moving focus off
    // edtIntroduce also fires its focus listener, which hides the soft input.
    llayoutRoot.setFocusable(true);
    llayoutRoot.setFocusableInTouchMode(true);
    llayoutRoot.requestFocus();

    Utils.hideKeyboard(this, edtIntroduce);
  }

  private void addObserve() {
    // Loading state for the preset-name request goes to the shared loading dialog observer.
    mViewmodel.getPresetNameEventRxLiveData.observeState(this, loadingDialogObserver);
    mViewmodel.getPresetNameEventRxLiveData.observeData(this,
        new Observer<BaseResultBean<List<PresetNameListBean>>>() {
          @Override
          public void onChanged(@Nullable BaseResultBean<List<PresetNameListBean>> result) {
            if (result != null) {
              if (result.isSuccess()) {
                List<PresetNameListBean> presetNameListBeanList = result.getData();
                //排序
                Collections.sort(presetNameListBeanList, new PresetNameListBeanComparator());
                presetNameBeanAdapter.replaceData(presetNameListBeanList);
                Utils.KeyBoard(edtIntroduce, "open");
              } else {
                ToastUtils.showShort(result.getMessage());
              }
            }
          }
        });

    // While a save is running the title bar's right button is not clickable, which blocks a second
    // submit; it becomes clickable again on complete, on error, and on any data result.
    mViewmodel.saveMedicineEventRxLiveData
        .observeState(this, new Observer<RxLiveData.State>() {
          @Override
          public void onChanged(@Nullable RxLiveData.State state) {
            if (state != null) {
              if (state.isStart()) {
                showDialog();
                title.getTitleRight().setClickable(false);
                Utils.hideKeyboard(TakeMedicineEventActivity.this, edtIntroduce);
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
        })
        .observeData(this, new Observer<BaseResultBean<EventResult>>() {
          @Override
          public void onChanged(@Nullable BaseResultBean<EventResult> result) {
            title.getTitleRight().setClickable(true);
            if (result != null) {
              if (result.isSuccess()) {
                // Posted before any screen closes, so the event list refreshes whichever route is
                // taken below.
                EventBus.getDefault().post(new RxEvent.EventList(2));//通知事件列表刷新
                // fromType 3 and 4 keep only the main screen via
                // finishAllActivityUnlessMainToEvent(2); 2 opens the medicine detail with the
                // returned id before closing the others; 0 and 1 just finish; any other value
                // leaves this screen open.
                if (fromType == 3) {
                  AppManager.getAppManager()
                      .finishAllActivityUnlessMainToEvent(2);
                } else if (fromType == 2) {
                  //进入用药提醒详情
                  MediacineAcitvity.start(TakeMedicineEventActivity.this, "" + result.getData().id);
                  AppManager.getAppManager().finishAllActivityUnlessMain();
                } else if (fromType == 1 || fromType == 0) {
                  finish();
                } else if (fromType == 4) {
                  AppManager.getAppManager()
                      .finishAllActivityUnlessMainToEvent(2);
                }

              } else {
                ToastUtils.showShort(result.getMessage());
              }
            }
          }
        });

  }


  private void initView() {
    tvMaxLength = findViewById(R.id.tv_max_length);
    llayoutRoot = (LinearLayout) findViewById(R.id.llayout_root);
    // Any touch on the background drops focus from the text fields; returning false lets the touch
    // carry on to normal handling.
    llayoutRoot.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        editTextLoseFocus();
        return false;
      }
    });

    title = (CommonTitlebar) findViewById(R.id.title);
    llAddContent = (LinearLayout) findViewById(R.id.ll_add_content);
    // The left title button closes the screen and the right one runs save.
    title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
      @Override
      public void performAction(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_left) {
          //进行返回操作
          finishActivity();
        } else if (viewId == R.id.ll_right) {
          //进行保存操作
          save();
        }
      }
    });
    edtIntroduce = (XEditText) findViewById(R.id.edt_introduce);
    edtIntroduce.setFilters(new InputFilter[]{
        new InputFilter.LengthFilter(EDTINTRODUCE_MAXLENGTH)//最大输入长度
    });
    // The field starts unfocused and not focusable in touch mode, so the screen opens without a
    // keyboard; the first touch on it turns focusability back on and returns false, so the
    // EditText then takes focus and the focus listener runs.
    edtIntroduce.clearFocus();
    edtIntroduce.setFocusableInTouchMode(false);
    edtIntroduce.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        edtIntroduce.setFocusableInTouchMode(true);
        return false;
      }
    });
    rvIntroduce = (RecyclerView) findViewById(R.id.rv_introduce);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity,
        LinearLayoutManager.VERTICAL, false);
    rvIntroduce.setLayoutManager(linearLayoutManager);
    rvIntroduce.setAdapter(presetNameBeanAdapter);
    // Picking a preset hides the list and fills the field; setText also fires the text watcher,
    // which stores the trimmed text in the bean again.
    presetNameBeanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        rvIntroduce.setVisibility(View.GONE);
        llAddContent.setVisibility(View.VISIBLE);
        PresetNameListBean presetNameBean = presetNameBeanAdapter.getItem(position);
        String text = presetNameBean.getText();
        edtIntroduce.setText(text);
        takeMedicineRequestBean.setIntroduce(text);
      }
    });
    eiRemindType = (EventItem) findViewById(R.id.ei_remind_type);
    eiIcon = (EventItem) findViewById(R.id.ei_icon);
    eiRemindTimes = (EventItem) findViewById(R.id.ei_remindTimes);
    eiBeginTime = (EventItem) findViewById(R.id.ei_beginTime);
    eiFrequencyPer = (EventItem) findViewById(R.id.ei_frequency_per);
    eiPatient = (EventItem) findViewById(R.id.ei_patient);
    // Patient name is limited to 10 characters and emoji are filtered out.
    eiPatient.getTvRight().setFilters(new InputFilter[]{
        new InputFilter.LengthFilter(10),//最大输入长度
        new EmojiExcludeFilter()//不存在表情包
    });
    edtIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the keyboard; gaining focus with only blank text shows the preset
        // list and requests it.
        if (!hasFocus) {
          Utils.hideSoftInput(TakeMedicineEventActivity.this);
        } else {
          if (edtIntroduce.getText().toString().trim().length() == 0) {
            initPreSetName();
          }
        }
      }
    });
    // len counts the raw text, whitespace included, so "  " (len 2) takes the non-empty branch,
    // stores the trimmed "" and hides the preset list.
    edtIntroduce.addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        s = edtIntroduce.getText();
        edtIntroduce.removeTextChangedListener(this);
        int len = s.length();
        edtIntroduce.addTextChangedListener(this);
        // The LengthFilter stops input at EDTINTRODUCE_MAXLENGTH, so the hint appears exactly when
        // the text reaches 64 characters.
        if (len >= EDTINTRODUCE_MAXLENGTH) {
          tvMaxLength.setVisibility(View.VISIBLE);
        } else {
          tvMaxLength.setVisibility(View.GONE);
        }
        if (len > 0) {
          takeMedicineRequestBean.setIntroduce(edtIntroduce.getText().toString().trim());
          rvIntroduce.setVisibility(View.GONE);
          llAddContent.setVisibility(View.VISIBLE);
        } else {
          // Clearing the field empties the bean's name and, if the field still has focus, brings
          // the preset list back.
          takeMedicineRequestBean.setIntroduce("");
          if (edtIntroduce.getText().toString().trim().length() == 0) {//当前输入框的长度为0
            if (edtIntroduce.hasFocus()) {//如果当前为焦点，显示预设名称列表
              initPreSetName();
            }
          }
        }
        //光标重新定位到最后位置
        edtIntroduce.setSelection(len);
      }
    });
    // Keeps the bean's patient in step with every edit of the patient field.
    eiPatient.getTvRight().addTextChangedListener(new BaseTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        takeMedicineRequestBean.setPatient(eiPatient.getTvRightStr());
      }
    });
    // This activity is the listener for these rows; onNoDoubleClick below branches on their view
    // ids.
    eiIcon.setOnClickListener(this);
    eiBeginTime.setOnClickListener(this);
    eiRemindTimes.setOnClickListener(this);
    eiFrequencyPer.setOnClickListener(this);
    eiRemindType.setOnClickListener(this);
  }

  /**
   * Shows the list in place of the add-content area and asks for presets of type 4; the sorted
   * result is filled in by the observer in addObserve.
   */
  private void initPreSetName() {//显示预设名称列表并请求数据
    rvIntroduce.setVisibility(View.VISIBLE);
    llAddContent.setVisibility(View.GONE);
    PresetNameEventRequest presetNameEventRequest = new PresetNameEventRequest();
    presetNameEventRequest.type = 4;
    mViewmodel.getPresetNameEvent(presetNameEventRequest);

  }

  /**
   * Name and patient are read from the views, trimmed and checked for emptiness, with a toast and
   * no request if either is blank; only then are they copied into the bean and the save is sent.
   */
  private void save() {
    String introduce = edtIntroduce.getText().toString().trim();
    if (TextUtils.isEmpty(introduce)) {
      ToastUtils.showShort("请输入药品名称");
      return;
    }
    String patient = eiPatient.getTvRight().getText().toString().trim();
    if (TextUtils.isEmpty(patient)) {
      ToastUtils.showShort("请输入用药人");
      return;
    }
    takeMedicineRequestBean.setIntroduce(introduce);//名字
    takeMedicineRequestBean.setPatient(patient);//用药人
    mViewmodel.saveMedicineEvent(takeMedicineRequestBean);
  }

  /**
   * Counts reminders per day from the activity's own bean field. For "0_7:30,12:30,19:30" with
   * counts "1:0,1:0,1:0" it adds the number before each colon: 1+1+1 = 3. For a "1_" range it
   * divides the range length in minutes by the interval after the colon, using integer division,
   * so an interval of 0 throws ArithmeticException. Any other prefix gives 0.
   */
  private int getRemindNumber(TakeMedicineRequestBean takeMedicineRequestBean) {
    String remindTimes = this.takeMedicineRequestBean.getRemindTimes();
    String remindCounts = this.takeMedicineRequestBean.getRemindCounts();
    // Strips the two-character mode prefix ("0_" or "1_") to leave the time list or range.
    String subTimes = remindTimes.substring(2, remindTimes.length());
    int remindCount = 0;
    if (remindTimes.startsWith("0_")) {
      String[] subTimesS = remindCounts.split(",");
      for (String time : subTimesS) {
        String[] timeS = time.split(":");
        int count = Integer.valueOf(timeS[0]);
        remindCount += count;
      }
    } else if (remindTimes.startsWith("1_")) {
      String[] subCountsS = remindCounts.split(":");
      int remindInter = Integer.parseInt(subCountsS[1]);
      String[] subTimesS = subTimes.split("-");
      String[] beiginTime = subTimesS[0].split(":");
      String[] endTime = subTimesS[1].split(":");
      // Times become minutes since midnight: with 08:00-20:00 and an interval of 120 the result is
      // (1200 - 480) / 120 = 6.
      int beiginTimeInt = Integer.parseInt(beiginTime[0]) * 60 + Integer.parseInt(beiginTime[1]);
      int endTimeInt = Integer.parseInt(endTime[0]) * 60 + Integer.parseInt(endTime[1]);
      int count = (endTimeInt - beiginTimeInt) / remindInter;
      remindCount += count;
    }
    return remindCount;
  }

  private void initData() {
    initDefaultData();
  }

  private void initDefaultData() {
    // Reads the extras written by start; fromType defaults to 0 when it is absent.
    takeMedicineRequestBean = (TakeMedicineRequestBean) getIntent()
        .getSerializableExtra("takeMedicineRequestBean");
    fromType = getIntent()
        .getIntExtra("fromType", 0);
    // Defaults are three daily times each counted once, frequency 3 with per 1 (every day), app
    // push on, and the begin time set to now; the later setPatient("我") overrides the earlier
    // empty one.
    if (takeMedicineRequestBean == null) {
      takeMedicineRequestBean = new TakeMedicineRequestBean();
      takeMedicineRequestBean
          .setBeginning("")
          .setCount(0)
          .setEventId(0)
          .setIntercycle(0)
          .setTimes("")
          .setIconBase64("")
          .setRemindTimes("0_7:30,12:30,19:30")
          .setRemindCounts("1:0,1:0,1:0")
          .setFrequency(3)
          .setPer(1)  //take_medicine_frequency_everyday
          .setRing(VoiceUtils.mediacineDefaultVoice)//默认铃声
          .setPatient("")
          .setWeixin(0)
          .setSms(0)
          .setPhone(0)
          .setPatient("我")
          .setIcon("drugicon_01_01")
          .setIconType(0)
          .setBeginTime(DateUtil.timeStampToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
          .setAppPush(1);
    }
    int iconType = takeMedicineRequestBean.getIconType();
    // For album and camera icons the value held in iconBase64 is moved into iconBase64Unencode and
    // icon, and the encoded slot is cleared, so refreshUi and the icon picker work from the
    // unencoded value.
    if (iconType == 2 || iconType == 3) {//相册，相机
      takeMedicineRequestBean.setIconBase64Unencode(takeMedicineRequestBean.getIconBase64());//不编码的值
      takeMedicineRequestBean.setIcon(takeMedicineRequestBean.getIconBase64());
      takeMedicineRequestBean.setIconBase64("");//清除编码数据
    }
    refreshUi(takeMedicineRequestBean);
  }

  /**
   * Rebuilds every row from the bean and is called again after each sub-screen result; setting the
   * name text here also runs the name watcher.
   */
  private void refreshUi(TakeMedicineRequestBean takeMedicineRequestBean) {
    type = takeMedicineRequestBean.getIconType();
    edtIntroduce.setText(takeMedicineRequestBean.getIntroduce());
    //图标
    switch (takeMedicineRequestBean.getIconType()) {
      // Types 0 and 1 name a built-in drawable that is looked up by resource name; types 2 and 3
      // load the unencoded image as a rounded picture.
      case 0:
      case 1:
        //内置图片的资源名称
        resourceName = takeMedicineRequestBean.getIcon();
        eiIcon.setIvRight(
            ResourcesUtils.getDrableId(mActivity, takeMedicineRequestBean.getIcon()));

        break;
      case 2:
      case 3:
        //base64
        resourceName = takeMedicineRequestBean.getIconBase64();
        ImageGlideUtils.showRoundImage(eiIcon.getIvRight().getContext(),
            takeMedicineRequestBean.getIconBase64Unencode(),
            eiIcon.getIvRight(), R.color.color_0D333333);
        break;

    }

    //每次提醒
    showRemindTime(takeMedicineRequestBean);
    //开始日期
    long timeStamp = DateUtil
        .date2TimeStamp(takeMedicineRequestBean.getBeginTime(), "yyyy-MM-dd HH:mm:ss");
    // The stored "yyyy-MM-dd HH:mm:ss" string is converted to a timestamp and then formatted for
    // display.
    eiBeginTime.setTvRight(DateUtil.parseDate(timeStamp + ""));
    //重复设置
    switch (takeMedicineRequestBean.getFrequency()) {

      // Frequency 3 shows "每天" for per 1 or "每N天" otherwise, for example per 2 gives "每2天";
      // frequency 4 with per 1 shows "每天" when times lists all 7 days, otherwise the weekday
      // names. Other combinations leave the previous text in place.
      case 3:
        Integer per = takeMedicineRequestBean.getPer();
        if (per == 1) {
          eiFrequencyPer.setTvRight("每天");
        } else {
          eiFrequencyPer.setTvRight("每" + per + "天");
        }
        break;
      case 4:
        Integer per1 = Integer.valueOf(takeMedicineRequestBean.getPer());
        if (per1 == 1) {
          String times = takeMedicineRequestBean.getTimes();
          String[] split = times.split(",");
          if (split.length == 7) {
            eiFrequencyPer.setTvRight("每天");
          } else {
            eiFrequencyPer
                .setTvRight(MessageFormat.format("每个星期{0}", WeekUtils.replaceNumberByStr(times)));
          }
        }
        break;
    }
    //用药人
    eiPatient.setTvRight(takeMedicineRequestBean.getPatient());
    moreRemaind();
  }

  /**
   * Each enabled channel is appended with a leading "、" and the first character is then dropped,
   * so WeChat plus SMS gives "发微信、发短信"; with none enabled the row shows "无".
   */
  private void moreRemaind() {
    String str = "";
    if (takeMedicineRequestBean.getWeixin() != 0) {
      str = str + "、发微信";
    }
    if (takeMedicineRequestBean.getSms() != 0) {
      str = str + "、发短信";
    }
    if (takeMedicineRequestBean.getPhone() != 0) {
      str = str + "、打电话";
    }
    if (takeMedicineRequestBean.getAppPush() != 0) {
      str = str + "、米橙提醒";
    }
    str = StringUtils.isEmpty(str) ? "无" : str.substring(1);
    eiRemindType.setTvRight(str);
  }

  /**
   * The icon picker gets the unencoded picture for camera or album icons and the icon name
   * otherwise. The time and repeat screens get copies of the current values, and their results
   * come back through getMedicineTime and getRepetitiveMode.
   */
  @Override
  public void onNoDoubleClick(View v) {
    int viewId = v.getId();
    if (viewId == R.id.ei_icon) {//图标

      int iconType = takeMedicineRequestBean.getIconType();
      if (iconType == 3 || iconType == 2) {//相机，相册
        IconListActivity.startAt(mActivity, 3, type, takeMedicineRequestBean.getIconBase64Unencode());
        return;
      }
      IconListActivity.startAt(mActivity, 3, type, takeMedicineRequestBean.getIcon());
    } else if (viewId == R.id.ei_remindTimes) {//每次提醒
      Bundle bundle = new Bundle();
      bundle.putString("remindTimes", takeMedicineRequestBean.getRemindTimes());
      bundle.putString("remindCounts", takeMedicineRequestBean.getRemindCounts());
      ActivityUtils.startActivity(bundle, this, TimesMedicineActivity.class);
    } else if (viewId == R.id.ei_beginTime) {//开始日期
      // Date dialog of type 2 opens at the current begin time; the chosen date is stored back in
      // the bean's format and the rows are redrawn.
      EventDialogOfcsrq dialog = DateDialogFactory
          .getDialog(2, DateUtil.date2TimeStamp(
              takeMedicineRequestBean.getBeginTime(),
              "yyyy-MM-dd HH:mm:ss"), new OnLunarDateSetListener() {
            @Override
            public void onDateSet(EventDialogOfcsrq dialogOfcsrq, Date date, boolean isLunar,
                boolean isLeapMonth, boolean isAdjust) {
              takeMedicineRequestBean
                  .setBeginTime(DateUtil.timeStampToString(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
              refreshUi(takeMedicineRequestBean);
            }
          });
      if (dialog != null) {
        dialog.show(getSupportFragmentManager(), "");
      }

    } else if (viewId == R.id.ei_frequency_per) {//重复
      Bundle bundle1 = new Bundle();

      bundle1.putSerializable("repetitiveMode",
          new RepetitiveMode().setFrequency(takeMedicineRequestBean.getFrequency())
              .setPer(takeMedicineRequestBean.getPer()).setTimes(takeMedicineRequestBean.getTimes())
      );
      ActivityUtils.startActivity(bundle1, this, RepetitiveModeActivity.class);

    } else if (viewId == R.id.ei_remind_type) {
      // Bundles the four channel flags, the per-day count from getRemindNumber, the ring converted
      // by VoiceUtils.e2c, and voiceType for the more-reminders screen.
      RemindBean remindBean = new RemindBean(takeMedicineRequestBean.getAppPush(),
          takeMedicineRequestBean.getPhone(), takeMedicineRequestBean.getWeixin(),
          takeMedicineRequestBean.getSms(), getRemindNumber(takeMedicineRequestBean),//提醒次数
          VoiceUtils.e2c(takeMedicineRequestBean.getRing()), voiceType);
      MoreRemindActivity.start(mActivity, remindBean);
    }

  }

  /**
   * Copies the four channel flags back from the more-reminders screen; the ring arrives separately
   * through getVoice.
   */
  @Subscribe
  public void getMoreRemind(RxEvent.MoreRemind moreRemind) {//其他提醒
    this.takeMedicineRequestBean
        .setPhone(moreRemind.phone)
        .setSms(moreRemind.sms)
        .setWeixin(moreRemind.weixin)
        .setAppPush(moreRemind.app);
    refreshUi(takeMedicineRequestBean);

  }

  @Subscribe
  public void getVoice(RxEvent.RxVoice rxVoice) {//铃声
    // Stores the chosen ring and redraws the rows.
    this.takeMedicineRequestBean.setRing(rxVoice.eVoice);
    refreshUi(takeMedicineRequestBean);
  }

  @Subscribe
  public void getMedicineTime(TimesMedicineActivity.MedicineTime medicineTime) {
    takeMedicineRequestBean
        .setRemindTimes(medicineTime.getRemindTimes())
        .setRemindCounts(medicineTime.getRemindCounts());
    refreshUi(takeMedicineRequestBean);
  }

  /**
   * "0_" lists are shown with "、" between the times; "1_" ranges are shown on two lines, the range
   * and then the interval, so 90 gives "1个小时30分钟", 120 gives "2个小时" and 45 gives "45分钟". Other
   * prefixes leave the row unchanged.
   */
  private void showRemindTime(TakeMedicineRequestBean takeMedicineRequestBean) {
    String remindTimes = takeMedicineRequestBean.getRemindTimes();
    String remindCounts = takeMedicineRequestBean.getRemindCounts();
    String subTimes = remindTimes.substring(2, remindTimes.length());
    if (remindTimes.startsWith("0_")) {
      eiRemindTimes.setTvRight(subTimes.replace(",", "、"));
    } else if (remindTimes.startsWith("1_")) {
      String[] subCountsS = remindCounts.split(":");
      int time = Integer.parseInt(subCountsS[1]);
      //小时间隔
      int Hour = time / 60;
      int min = time - Hour * 60;
      // Two lines are needed because the interval is placed under the range after a newline.
      eiRemindTimes.getTvRight().setLines(2);
      StringBuilder sb = new StringBuilder(subTimes + "\n");
      if (Hour <= 0) {
        sb.append(min).append("分钟");
      } else if (min <= 0) {
        sb.append(Hour).append("个小时");
      } else {
        sb.append(Hour).append("个小时").append(min).append("分钟");
      }
      eiRemindTimes.setTvRight(sb.toString());
    }

  }

  @Subscribe
  public void getRepetitiveMode(RepetitiveMode repetitiveMode) {
    takeMedicineRequestBean.setFrequency(repetitiveMode.getFrequency()).setPer(repetitiveMode.getPer())
        .setTimes(repetitiveMode.getTimes());
    refreshUi(takeMedicineRequestBean);
  }

  @Subscribe
  public void getIcon(RxEvent.EventIcon eventIcon) {
    LogUtils.i("eventIcon", eventIcon.toString());
    this.type = eventIcon.type;
    this.resourceName = eventIcon.resourceName;
    takeMedicineRequestBean.setIconType(type);
    if (eventIcon.type == 0) {
      //内置的text
      takeMedicineRequestBean
          .setIcon(eventIcon.resourceName)
          .setIconBase64("");
    } else if (eventIcon.type == 3) {
      //照相（base64、路径都要）
      takeMedicineRequestBean
          .setIcon("")
          .setIconBase64(Utils.base64encode(eventIcon.resource))
          .setIconBase64Unencode(eventIcon.resource);
    } else if (eventIcon.type == 2) {
      //相册
      takeMedicineRequestBean
          .setIcon("")
          .setIconBase64(Utils.base64encode(eventIcon.resource))
          .setIconBase64Unencode(eventIcon.resource);
    }
    refreshUi(takeMedicineRequestBean);

  }

  /**
   * Every finish, including the ones after a save, plays the slide-out exit animation.
   */
  @Override
  public void finish() {
    super.finish();
    //左滑退出
    AnimatorUtils.playActivityAnimator(this, 0, R.anim.out_push_activity);
  }

}
