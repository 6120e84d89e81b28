/*
 * Shows and edits the news reminder settings: an on/off switch that expands or collapses a details
 * panel, a reminder ring chosen on another screen, and a no-Wi-Fi prompt frequency kept only in
 * local preferences. On create the activity registers with EventBus, measures the panel, loads the
 * settings through the view model and keeps the returned bean in commitBean. Every later edit
 * changes that same bean and sends the whole object back through saveSettingInfo. A save result
 * stores the per-page news count locally and posts a reminder event. Edits made before a
 * successful load are ignored or only shown, because commitBean is still null.
 */
package cn.mc.module.news.ui;

import android.animation.ValueAnimator;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.news.R;
import cn.mc.module.news.bean.NewsSettingBean;
import cn.mc.module.news.viewmodel.NewsViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.custome.WeiboDialogUtils;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.VoiceActivity;
import com.elrolia.basic.utils.VoiceUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.ComplexTimePopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsSettingActivity extends BaseAacActivity<NewsViewModel> implements View.OnClickListener {

    private SwitchButton sbEnable;
    private View notifyInfoLayout;
    /**
     * Natural height of notifyInfoLayout, measured once in initView; the panel animators run
     * between 0 and this value.
     */
    private int height;
    /**
     * Animation length in milliseconds, so the expand or collapse is almost instant.
     */
    private int duration = 10;
    /**
     * Settings from the last successful load; null until then, and every save sends this whole
     * object.
     */
    private NewsSettingBean commitBean;
    /**
     * True while refresh sets the switch from loaded data, so the switch listener does not treat
     * that as a user change and save it.
     */
    private boolean refreshing;
    /**
     * Set on the first save so the result observers are attached only once; each later save only
     * starts the view model request.
     */
    private boolean saveObserved;

    private LinearLayout layoutNowifiRemindPlay;
    private RelativeLayout toolbar;
    private View rootView;
    private TextView tvBack;
    private ImageView ivShare;
    private TextView tvRemindCount;
    private SPUtils spUtils = SPUtils.getInstance();
    private BottomPopupWindow bottomPopupWindow;
    public static final int NOTIFY_ONE = 0;
    public static final int NOTIFY_MULTIPLE = 1;
    private RelativeLayout remindVoiceLayout;
    private TextView remindVoiceValue;


    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_news_setting;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        layoutNowifiRemindPlay = (LinearLayout) findViewById(R.id.layout_nowifi_remind_play);
        tvRemindCount = (TextView) findViewById(R.id.tv_remind_count);
        layoutNowifiRemindPlay.setOnClickListener(this);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        rootView = findViewById(R.id.rootView);
        tvBack = (TextView) findViewById(R.id.tv_back);
        ivShare = (ImageView) findViewById(R.id.iv_share);

        sbEnable = (SwitchButton) findViewById(R.id.sb_enable);
        notifyInfoLayout = findViewById(R.id.notify_info_layout);
        remindVoiceLayout = (RelativeLayout) findViewById(R.id.remind_voice_layout);
        remindVoiceValue = (TextView) findViewById(R.id.remind_voice_value);

        tvBack.setOnClickListener(this);
        remindVoiceLayout.setOnClickListener(this);
        //获取隐藏布局的高度
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // Measuring with UNSPECIFIED specs gives the height the panel wants with no constraint,
        // before any layout pass has run.
        notifyInfoLayout.measure(w, h);
        height = notifyInfoLayout.getMeasuredHeight();

        sbEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made by refresh and any toggle made before the settings have
                // loaded.
                if (refreshing || commitBean == null) {
                    return;
                }
                // Checked means enabled and is stored as status 0; unchecked stores 1, the same
                // mapping refresh reads.
                if (isChecked) {
                    ValueAnimator animator = ValueAnimator.ofInt(0, height);
                    refreshView(animator, duration);
                    commitBean.setStatus(0);
                } else {
                    ValueAnimator animator = ValueAnimator.ofInt(height, 0);
                    refreshView(animator, duration);
                    commitBean.setStatus(1);
                }
                saveSettingInfo();
            }
        });
        initData();
    }

    private void initData() {
        getSettingInfo();
        // NO_WIFI_STATUS defaults to 1 (remind every time); 0 means remind once, and any other
        // stored value is rewritten to 1.
        int type = spUtils.getInt(SPUtils.NO_WIFI_STATUS, 1);
        if (type == 1) {
            tvRemindCount.setText("每次提示");
        } else if (type == 0) {
            tvRemindCount.setText("仅提示一次");
        }else{
            spUtils.put(SPUtils.NO_WIFI_STATUS, 1);
            tvRemindCount.setText("每次提示");
        }
    }

    /**
     * Drives notifyInfoLayout's height from the animator's int values, writing the layout params
     * on each frame so the panel grows or shrinks; the caller picks the direction with ofInt(0,
     * height) or ofInt(height, 0).
     */
    public void refreshView(ValueAnimator animator, int duration) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = notifyInfoLayout.getLayoutParams();
                layoutParams.height = value;
                notifyInfoLayout.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    public void refresh(NewsSettingBean bean) {
        if (bean == null) {
            return;
        }

        // The flag brackets the setChecked calls so the listener ignores them; that means the
        // panel animation has to be started here directly.
        refreshing = true;
        if (bean.getStatus() == 0) {
            sbEnable.setChecked(true);
            ValueAnimator animator = ValueAnimator.ofInt(0, height);
            refreshView(animator, duration);
        } else {
            sbEnable.setChecked(false);
            ValueAnimator animator = ValueAnimator.ofInt(height, 0);
            refreshView(animator, duration);
        }
        refreshing = false;
        // The ring is shown through VoiceUtils.e2c, the same conversion notifyVoice uses when a
        // new ring comes back.
        remindVoiceValue.setText(VoiceUtils.e2c(bean.getRing()));
    }

    /**
     * 选中提醒铃声后回来的值
     *
     * @param event
     */
    @Subscribe
    public void notifyVoice(RxEvent.RxVoice event) {
        // The label updates even when no settings are loaded, but the ring is saved only into an
        // existing commitBean.
        remindVoiceValue.setText(VoiceUtils.e2c(event.eVoice));
        if (commitBean == null) {
            return;
        }
        commitBean.setRing(event.eVoice);
        saveSettingInfo();


    }

    private void saveSettingInfo() {
        // On the first call the request starts before the observers are attached; the observers
        // are bound to this activity as lifecycle owner.
        mViewmodel.saveSettingInfo(commitBean);
        if (saveObserved) {
            return;
        }
        saveObserved = true;
        // Shows the progress dialog while saving and closes it on completion or on error, logging
        // the error message.
        mViewmodel.BaseResultBeanRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isStart()) {
                    showDialog();
                } else if (state.isComplete()) {
                    closeDialog();
                } else if (state.isError()) {
                    LogUtils.e("saveSettingInfo -- error", state.throwable.getMessage());
                    closeDialog();
                }

            }
        });
        mViewmodel.BaseResultBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                // 保存新闻每页条数
                SPUtils.getInstance().put(KeyConstant.NEWSNUMBER, commitBean.getNewsNumber());
                // Posted on every data result, without the isSuccess check that the load path
                // makes.
                EventBus.getDefault().post(new RxEvent.RemindSetEvent());
            }
        });

    }

    /**
     * Starts the load and attaches its observers, and initData calls it once per create. Only a
     * successful result replaces commitBean, stores its news count locally and refreshes the
     * switch, the panel and the ring label.
     */
    public void getSettingInfo() {
        mViewmodel.getSettingInfo();
        mViewmodel.newsSettingBeansRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isStart()) {
                    showDialog();
                } else if (state.isComplete()) {
                    closeDialog();
                } else if (state.isError()) {
                    LogUtils.e("getSettingInfo -- error", state.throwable.getMessage());
                    closeDialog();
                }

            }
        });
        mViewmodel.newsSettingBeansRxLiveData.observeData(this, new Observer<BaseResultBean<NewsSettingBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<NewsSettingBean> newsSettingBeanBaseResultBean) {
                if (newsSettingBeanBaseResultBean.isSuccess()) {
                    commitBean = newsSettingBeanBaseResultBean.getData();
                    // 保存新闻每页条数
                    SPUtils.getInstance().put(KeyConstant.NEWSNUMBER, commitBean.getNewsNumber());
                    refresh(commitBean);
                }
            }
        });
    }

    /**
     * 选择节假日提示时间
     */
    private void pickHolidayTime() {
        List<String> listLeft = new ArrayList<>();
        listLeft.clear();
        List<String> listRight = new ArrayList<>();
        listRight.clear();

        // Offers hours 0 to 23 and minutes 0 to 59 as plain numbers.
        for (int i = 0; i < 24; i++) {
            listLeft.add(i + "");
        }
        for (int i = 0; i < 60; i++) {
            listRight.add(i + "");
        }

        final ComplexTimePopup popup = new ComplexTimePopup(this, listLeft, listRight, "时", "分");
        popup.createPopup();
        popup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popup.setOnBcak(new ComplexTimePopup.OnBack() {
            @Override
            public void selectTime(String time) {
                // The popup returns the pick as hour:minute. Each part goes through
                // DateUtil.getYMDFromNumber, the two parts are joined with a colon again, and the
                // result is saved as the begin time.
                String minute = time.split(":")[1];
                String hour = time.split(":")[0];
                String minuteTime = DateUtil.getYMDFromNumber(minute);
                String hourTime = DateUtil.getYMDFromNumber(hour);

                String timeS = hourTime + ":" + minuteTime;
                commitBean.setBeginTime(timeS);
                saveSettingInfo();
            }
        });
        popup.initItemSelect();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finishActivity();
        } else if (id == R.id.layout_nowifi_remind_play) {
            showPopup(new String[]{"每次提示", "仅提示一次"});
        } else if (id == R.id.remind_voice_layout) {
            // Opens the ring picker with the current label text and -1; the chosen ring comes back
            // to notifyVoice as an RxVoice event.
            VoiceActivity.startAct(mActivity, remindVoiceValue.getText().toString(), -1);
        }
    }


    /**
     * A single BottomPopupWindow is created on first use and reused; each call sets it up again
     * with the given labels and replaces its callback.
     */
    public void showPopup(String[] arry) {
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        bottomPopupWindow.initView(this, arry);
        bottomPopupWindow.setOnclickCallBack(new BottomPopupWindow.OnclickCallBack() {
            @Override
            public void callBack(String extra) {
                tvRemindCount.setText(extra);
                // The two labels map to NO_WIFI_STATUS 1 and 0, the values initData reads; any
                // other label only changes the text.
                switch (extra) {
                    case "每次提示":
                        spUtils.put(SPUtils.NO_WIFI_STATUS, 1);
                        break;
                    case "仅提示一次":
                        spUtils.put(SPUtils.NO_WIFI_STATUS, 0);
                        break;
                }
            }
        });
        bottomPopupWindow.showButtom(rootView);
    }
}
