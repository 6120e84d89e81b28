/*
 * Shows a month calendar with details for the selected day, plus a dial whose pointer turns 0.25
 * degrees a minute, one full turn a day. initData wires the month listener and the two LiveData
 * observers, sets the dial, starts the minute timers and requests holiday data. When the holiday
 * data arrives, the calendar is refreshed and moved to the launch date. Each date change from the
 * month grid stores mDateTime and requests a CalendarInfoBean, whose observer fills the lunar,
 * ganzhi, star sign and yi/ji views. The timers and the handler share currentDegree and
 * currentTimeValue, and onDestroy stops them.
 */
package cn.mc.module.calendar.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.CalendarInfoBean;
import cn.mc.module.calendar.bean.request.BaseHoliday;
import cn.mc.module.calendar.custome.MonthCalendar;
import cn.mc.module.calendar.listener.OnMonthCalendarChangedListener;
import cn.mc.module.calendar.model.CalendarModel;

import com.gyf.barlibrary.ImmersionBar;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.factory.DateDialogFactory;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.CalendarDBManager;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendar3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * 描述:日历详情页面
 */

public class CalendarActivity extends BaseAacActivity<CalendarModel> implements View.OnClickListener {

    private RelativeLayout rlTitle;
    private TextView tvBack;
    private TextView tvTitle;
    private LinearLayout calendarDetailLayout;
    private LinearLayout numberLayout;
    /**
     * The month grid. Its change listener drives every per-day refresh, and toToday and setDate
     * move it from code.
     */
    private MonthCalendar mclCalendar;
    private TextView tvDay;
    private TextView tvLunarDate;
    private TextView tvContent;
    private TextView tvToday;
    private TextView tvGanzhi;
    private TextView xingzuo;
    private TextView tvTaboo1;
    private TextView tvTaboo2;
    private LinearLayout timeToday;
    /**
     * The caption under the dial, showing the current shichen, ke and hour:minute. It is rebuilt
     * whenever the minute text changes.
     */
    private TextView currentTime;
    /**
     * The dial pointer, rotated to currentDegree by the handler.
     */
    private ImageView ivZhizhen;
    /**
     * 日期对象
     */
    private DateTime mDateTime;
    private CalendarDBManager calendarDbManager;
    /**
     * The date the page opens on. It is used for the title, for setDate after holidays load, and
     * as the picker's fallback date.
     */
    private long times;
    /**
     * 一天的分钟总数
     */
    private float MonthOfDay = 24 * 60;
    /**
     * 每一份钟走的度数
     */
    private float degree = 360F / MonthOfDay;

    /**
     * The pointer angle in degrees: minutes since midnight times degree, then raised by degree on
     * each timer tick.
     */
    private float currentDegree;
    /**
     * One minute in milliseconds, the tick interval for both countdown timers.
     */
    private long min=60 * 1000;
    /**
     * The current time as hour:minute text. Ticks compare against it to detect a new minute, and
     * calcKe parses it.
     */
    private String currentTimeValue;

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_activity;
    }

    /**
     * Looks up every view before initData runs, because initData sets text and listeners on them.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        calendarDbManager = CalendarDBManager.getInstance(this);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mclCalendar = (MonthCalendar) findViewById(R.id.mcl_calendar);
        calendarDetailLayout = (LinearLayout) findViewById(R.id.calendar_detail_layout);
        numberLayout = (LinearLayout) findViewById(R.id.number_layout);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tvLunarDate = (TextView) findViewById(R.id.tv_lunar_date);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvToday = (TextView) findViewById(R.id.tv_today);
        tvGanzhi = (TextView) findViewById(R.id.tv_ganzhi);
        xingzuo = (TextView) findViewById(R.id.xingzuo);
        tvTaboo1 = (TextView) findViewById(R.id.tv_taboo1);
        tvTaboo2 = (TextView) findViewById(R.id.tv_taboo2);
        timeToday = (LinearLayout) findViewById(R.id.time_today);
        currentTime = (TextView) findViewById(R.id.current_time);
        ivZhizhen = (ImageView) findViewById(R.id.iv_zhizhen);
        calendarDetailLayout.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        initData();

    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Makes the status bar fit system windows and gives it the page's theme color.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.color_00bc98).init();
    }

    private void initData() {
        // Falls back to the current time when the "times" extra is absent, so the page can be
        // opened without it.
        times = getIntent().getLongExtra("times",System.currentTimeMillis());
        Log.e("times",times+"");
        tvTitle.setText(TimeUtils.millis10String(times));
        //月份选择监听
        mclCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            // Every date picked or paged to in the month grid lands here. It becomes mDateTime,
            // fills the title as year年month月day日 and the large day number, then requests that
            // day's details. The info observer does the rest.
            @Override
            public void onMonthCalendarChanged(DateTime current) {
                mDateTime = current;

                Log.e("title",TimeUtils.millis10String(current.getMillis()));
                tvTitle.setText(current.getYear()+"年"+current.getMonthOfYear()+"月"+current.getDayOfMonth()+"日");
                tvDay.setText(new SimpleDateFormat("d").format(mDateTime.getMillis()));
                mViewmodel.getCalendarInfo(CalendarActivity.this,mDateTime);
            }
        });

        tvBack.setOnClickListener(this);
        // tvToday is only wired here; it jumps the grid back to today.
        tvToday.setOnClickListener(this);
        calendarDetailLayout.setOnClickListener(this);
        //初始化当前时间，确定好车的位置
        currentTimeValue = TimeUtils.getDatemHH_mm(System.currentTimeMillis());
        String[] split = currentTimeValue.split(":");

        //当前分钟
        int min = ParseUtil.parseInt(split[0])*60+ParseUtil.parseInt(split[1]);
        // Minutes since midnight come from the hour:minute text. For example, 13:30 gives 810
        // minutes, and 810 × 0.25 = 202.5 degrees as the pointer's start angle.
        currentDegree = degree * min;
        //定好位置
        AnimatorUtils.rotateViewShow(this, ivZhizhen, currentDegree);
        //乱七八糟各种处理，就是让他动起来
        startUpdateTime();
        //设置当前时间
        currentTime.setText("现在"+new LunarCalendar3(System.currentTimeMillis()).getLunarDateClassObj().getChineseEra_Time().substring(1, 2)+"时"+calcKe()+"("+ TimeUtils.getDatemHH_mm(System.currentTimeMillis())+")");

        // When the holiday observer fires, the repository has already filled
        // CalendarUtils.holidayList and workdayList. So the redraw and setDate that follow can
        // show those days.
        mViewmodel.getHoliday();
        mViewmodel.holidayRxLiveData.observeDataForever(new Observer<BaseHoliday>() {
            @Override
            public void onChanged(@Nullable BaseHoliday baseHoliday) {
                Log.e("拿到法定节假日数据",baseHoliday.toString());

                //解析好了之后刷新日历
                mclCalendar.invalidate();
                // Moves the grid to the launch date, as yyyy-MM-dd, once holidays are known.
                mclCalendar.setDate(DateUtil.timeStampToString(times, "yyyy-MM-dd"));

            }
        });

        // Fills the detail panel for the day most recently sent to getCalendarInfo.
        mViewmodel.calendarInfoBeanRxLiveData.observeDataForever(new Observer<CalendarInfoBean>() {
            @Override
            public void onChanged(@Nullable CalendarInfoBean calendarInfoBean) {
                Log.e("日历数据已经拿到",calendarInfoBean.toString());

                //宜忌
                tvTaboo1.setText(calendarInfoBean.huangLiBean.getYi());
                tvTaboo2.setText(calendarInfoBean.huangLiBean.getJi());
                tvContent.setText(calendarInfoBean.dateAndweekAndDistanceTodayAndStart);
                //农历
                tvLunarDate.setText(calendarInfoBean.weekAndLunarAnd);
                //干支  星座
                String[] split = calendarInfoBean.ganzhiYYMMDD.split("-");
                // ganzhiYYMMDD ends with "日-" and the star sign, so the text before the dash goes
                // to tvGanzhi and the star sign goes to xingzuo.
                tvGanzhi.setText(split[0]);
                xingzuo.setText(split[1]);
                // For today, the Today button is hidden and the time dial is shown; for any other
                // day it is the reverse, so the dial only appears on today's page.
                if (calendarInfoBean.isToday) {
                    //如果果真是今天
                    tvToday.setVisibility(View.GONE);
                    timeToday.setVisibility(View.VISIBLE);

                } else {
                    tvToday.setVisibility(View.VISIBLE);
                    timeToday.setVisibility(View.GONE);
                }
                Log.e("weekAndLunarAnd","calendarInfoBean.weekAndLunarAnd");
            }
        });




    }


    public final int UPDATE_TIME = 1001;
    private CountDownTimer countDownTimer;
    private CountDownTimer firstTimer;
    /**
     * Created on the main thread with the activity. UPDATE_TIME messages from the timer ticks
     * rotate the pointer there to the latest currentDegree.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case UPDATE_TIME:
                    AnimatorUtils.rotateViewShow(CalendarActivity.this, ivZhizhen, currentDegree);
                    break;
            }
        }
    };

    //每次启动都去初始化当前时间
    private void startUpdateTime() {
        //设置一下需要动的时长
        long time = (60 - Calendar.getInstance().get(Calendar.SECOND)) * 1000;
        //先做一个初始的倒计时
        CountDownTimer first = new CountDownTimer(time, min) {
            // The first timer lasts only until the next whole minute. For example, at 10:15:42 it
            // runs (60 − 42) × 1000 = 18000 ms, so the repeating timer started in onFinish lines
            // up with minute boundaries.
            @Override
            public void onTick(long millisUntilFinished) {
                //首先刷新表盘,发送消息
                Message msg = Message.obtain();
                msg.what = UPDATE_TIME;
                //递增上一分钟的度数
                currentDegree += degree;
                mHandler.sendMessage(msg);
                //刷新完当时表盘后,下一次倒计时如果分钟不一样,应该去刷新 当前时间
                String tempTime = TimeUtils.getDatemHH_mm(System.currentTimeMillis());
                // The caption is rebuilt only when the minute text differs. currentTimeValue is
                // updated first because calcKe reads it.
                if (!currentTimeValue.equals(tempTime)) {
                    currentTimeValue = tempTime;
                    currentTime.setText("现在"+new LunarCalendar3(System.currentTimeMillis()).getLunarDateClassObj().getChineseEra_Time().substring(1, 2)+"时"+calcKe()+"("+ TimeUtils.getDatemHH_mm(System.currentTimeMillis())+")");
                }
            }

            // Hands over to a repeating timer with a Long.MAX_VALUE duration and a one-minute
            // interval. Its tick repeats the first timer's steps.
            @Override
            public void onFinish() {
                //初始倒计时结束后，立刻启动以后每次60秒的倒计时
                countDownTimer = new CountDownTimer(Long.MAX_VALUE, min) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        //首先刷新表盘,发送消息
                        Message msg = Message.obtain();
                        msg.what = UPDATE_TIME;
                        //递增上一分钟的度数
                        currentDegree += degree;
                        mHandler.sendMessage(msg);
                        //刷新完当时表盘后,下一次倒计时如果分钟不一样,应该去刷新 当前时间
                        String tempTime = TimeUtils.getDatemHH_mm(System.currentTimeMillis());
                        if (!currentTimeValue.equals(tempTime)) {
                            currentTimeValue = tempTime;
                            currentTime.setText("现在"+new LunarCalendar3(System.currentTimeMillis()).getLunarDateClassObj().getChineseEra_Time().substring(1, 2)+"时"+calcKe()+"("+ TimeUtils.getDatemHH_mm(System.currentTimeMillis())+")");

                        }
                    }
                    @Override
                    public void onFinish() {
                    }
                };
                // Held in a field so that onDestroy can cancel it.
                countDownTimer.start();
            }
        };
        // Kept so that onDestroy can cancel it if the page closes before the first minute ends.
        firstTimer = first;
        first.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels both timers and drops pending UPDATE_TIME messages, so no tick or rotation runs
        // against a destroyed activity.
        if (firstTimer != null) {
            firstTimer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    //一刻的半个时辰
    String [] kedu1 = new String[]{"一刻","二刻","三刻","四刻"};
    /**
     * The four quarter-hour ke: kedu1 for odd hours and kedu2 for even hours, so the two hours
     * from an odd hour count eight ke.
     */
    String [] kedu2 = new String[]{"五刻","六刻","七刻","八刻"};

    /**
     * 预定当前时辰+刻度
     */
    public String calcKe() {
        /***
         * 根据当前的小时+分钟判断当前预定属于哪个时辰的几刻
         * 时辰的起始为奇数小时,所以观察到是鸡鸣的刻度属于:丑时一刻;和一个时辰起始小时为奇数的时刻,
         * 时刻度还是同一刻度,只是时辰不一样
         *
         * 每个时辰的刻度用小时去判断,先取单数时辰
         */
        String[] split = currentTimeValue.split(":");

        // The index is minute / 15, which is 0 to 3 for minutes 0 to 59. For example, 14:40 is an
        // even hour, giving kedu2[2] = 七刻, while 13:05 gives kedu1[0] = 一刻.
        if (ParseUtil.parseInt(split[0])%2 ==0) {
            //如果是双数取第二个数对应的刻度
            return kedu2[ParseUtil.parseInt(split[1])/15];
        }
        //如果是单数取第一个数对应的刻度
        return kedu1[ParseUtil.parseInt(split[1])/15];

    }










    /**
     * Back closes the page, Today jumps the grid to today, the detail area opens
     * CalendarDetailActivity for mDateTime, and the title opens a date picker.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finishActivity();
        } else if (id == R.id.tv_today) {
            mclCalendar.toToday();
        } else if (id == R.id.calendar_detail_layout) {
            CalendarDetailActivity.start(this, mDateTime);
        } else if (id == R.id.tv_title) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The picker starts at the selected day, or at times if no date change has set
            // mDateTime yet. The chosen date is formatted with millis6String and passed to the
            // grid's setDate.
            DateDialogFactory.getDialog(DateDialogFactory.EVENT_DOUBLE_DIALOG_DATE1, mDateTime != null ? mDateTime.getMillis() : times, new OnLunarDateSetListener() {
                @Override
                public void onDateSet(EventDialogOfcsrq eventDialog, Date date, boolean isLunar, boolean isLeapMonth, boolean isCustom) {
                    mclCalendar.setDate(TimeUtils.millis6String(date.getTime()));
                }
            }).show(getSupportFragmentManager(), "singnalevent");
        }
    }


}
