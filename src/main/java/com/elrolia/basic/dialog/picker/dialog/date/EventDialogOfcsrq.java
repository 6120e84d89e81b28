/*
 * A bottom-anchored birth-date picker that offers either Gregorian year/month/day wheels or lunar
 * wheels held by OptionsWheel2, and reports the choice to the listener in mPickerConfig. The
 * Builder fills one PickerConfig, and newIntance hands it to the dialog. initView inflates the
 * wheels and creates mRepository and mOptionsWheel. When a head view is requested, setHeadView
 * then wires the Gregorian/lunar tabs, the hide-year switch and the double-birthday switch. The
 * fields isSelectLunar and isHideYear are shared by every path: they decide which wheels getDate,
 * hideYear, doubleBirthday and sureClicked read.
 */
package com.elrolia.basic.dialog.picker.dialog.date;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.data.source.TimeRepository;
import com.elrolia.basic.dialog.picker.dialog.BaseEventDialog;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.OptionsWheel2;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.LunarCalendar;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;
import com.elrolia.basic.utils.lunar.LunarUtil;

import java.util.Calendar;
import java.util.Date;

public class EventDialogOfcsrq extends BaseEventDialog {


    /**
     * Only initialize sets this, so it is null after the system recreates the fragment. It is also
     * changed at runtime: the setters below write to it, and switching to the Gregorian tab
     * overwrites mCurrentCalendar.
     */
    PickerConfig mPickerConfig;
    /**
     * Created in initView from the config. It supplies the min/max bounds and the default date,
     * and every wheel index is stored as value minus the matching minimum.
     */
    private TimeRepository mRepository;
    private NumericWheelAdapter mYearAdapter;
    private NumericWheelAdapter mMonthAdapter;
    private NumericWheelAdapter mDayAdapter;
    private WheelView year;
    private WheelView month;
    private WheelView day;
    private TextView week;
    private View mLunarContainer;
    private View mTimeContainer;
    /**
     * The live hide-year state, copied into mOptionsWheel.isHideYear by hideYear.
     * mPickerConfig.isHideYear is only the requested starting value.
     */
    private boolean isHideYear;
    private OptionsWheel2 mOptionsWheel;
    /**
     * True while the lunar wheels are showing. It makes doubleBirthday and sureClicked read
     * getLunarDate instead of getDate, and makes hideYear act on mOptionsWheel instead of the year
     * wheel.
     */
    public boolean isSelectLunar = false;
    public TextView mTvGongli;
    public TextView mTvNongli;
    private TextView tv_year_line;
    private View rlayoutDoubleBirthday;
    private RelativeLayout rlayout_isShowYear;
    private SwitchButton sbDoubleBirthday;
    private SwitchButton sb_isShowYear;
    private TextView tvBirthday;
    /**
     * The Gregorian year kept while the year wheel is hidden, and reported by sureClicked as
     * yearTrue. It comes from ymd[0] at start-up, or from getDate each time the year is hidden.
     */
    private String calendarTrueYear;
    private long mCurrentMillSeconds;

    /**
     * This factory is the only path that sets the config; a dialog built with the bare constructor
     * is dismissed in onCreate.
     */
    private static EventDialogOfcsrq newIntance(PickerConfig mPickerConfig) {
        EventDialogOfcsrq mPickerDialog = new EventDialogOfcsrq();
        mPickerDialog.initialize(mPickerConfig);
        return mPickerDialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a rotation or restore, the picker has lost its config and listeners, so
        // it closes before any dialog is built.
        if (mPickerConfig == null) {
            setShowsDialog(false);
            dismiss();
            return;
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dialog stays full width, wraps its content height and sits
        // at the bottom of the screen.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }


    @Override
    public View inflateContentView() {
        return initView();
    }

    @Override
    public String getTitle() {
        return mPickerConfig.title;
    }


    @Override
    public View getHeadView() {
        if (isHeadView()) {
            View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date_head, null);
            setHeadView(mView);
            return mView;
        } else {
            return null;
        }
    }

    /**
     * Reads year, mOptionsWheel, mLunarContainer and mTimeContainer, so initView must already have
     * run. The Gregorian tab is selected first, and the isLunar branch further down may switch it.
     */
    protected void setHeadView(View mView) {
        View year_and_birthday = mView.findViewById(R.id.year_and_birthday);
        rlayoutDoubleBirthday = mView.findViewById(R.id.rlayout_isDoubleBirthday);
        sbDoubleBirthday = (SwitchButton) mView.findViewById(R.id.sb_isBirthday);
        mTvGongli = (TextView) mView.findViewById(R.id.lunar_gongli);
        mTvNongli = (TextView) mView.findViewById(R.id.lunar_nongli);
        rlayout_isShowYear = (RelativeLayout) mView.findViewById(R.id.rlayout_isShowYear);
        sb_isShowYear = (SwitchButton) mView.findViewById(R.id.sb_isShowYear);
        tvBirthday = (TextView) mView.findViewById(R.id.tv_birthday);
        mTvGongli.setSelected(true);
        mTvNongli.setSelected(false);
        rlayoutDoubleBirthday.setVisibility(View.VISIBLE);
        if (mPickerConfig.isShowYearOrBirthday) {
            year_and_birthday.setVisibility(View.VISIBLE);
        } else {
            year_and_birthday.setVisibility(View.GONE);
        }
        mTvGongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mTvGongli.isSelected()) {
                    mTvGongli.setSelected(true);
                    mTvNongli.setSelected(false);
                    // The lunar selection is converted to a Calendar and stored as the config's
                    // current calendar before the Gregorian wheels are rebuilt. While the year is
                    // hidden the rebuild is skipped and the wheels keep their old positions.
                    Calendar calendar = mOptionsWheel.getLunarTimeToCalendar(true);
                    mPickerConfig.mCurrentCalendar = new WheelCalendar(calendar.getTimeInMillis());
                    if (!isHideYear) {
                        initYear();
                        initMonth();
                        initDay();
                    }
                    mLunarContainer.setVisibility(View.GONE);
                    mTimeContainer.setVisibility(View.VISIBLE);
                    isSelectLunar = false;
                    // Reapplies the current switch state to the year wheel now in view, with
                    // isAutoChange false, so the months and days are rebuilt rather than the lunar
                    // date being reset.
                    hideYear(sb_isShowYear.isChecked(), false);
                }
            }
        });
        mTvNongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mTvNongli.isSelected()) {
                    isSelectLunar = true;
                    mTvNongli.setSelected(true);
                    mTvGongli.setSelected(false);
                    // With the year hidden, the Gregorian year on the wheel is not meaningful, so
                    // the lunar wheels are not moved to it.
                    if (!isHideYear) {
                        Calendar calendar = getDate();
                        mOptionsWheel.setNewDate(calendar);
                    }
                    mTimeContainer.setVisibility(View.GONE);
                    mLunarContainer.setVisibility(View.VISIBLE);
                    mOptionsWheel.setGanzhi();
                    hideYear(sb_isShowYear.isChecked(), false);
                }

            }
        });

        // Runs before the tab branch below, so isSelectLunar here is whatever setLunar left, false
        // by default. isAutoChange equals the hide flag, so a lunar start with a hidden year also
        // resets the lunar wheels.
        hideYear(mPickerConfig.isHideYear, mPickerConfig.isHideYear);

        if (mPickerConfig.isLunar) {
            isSelectLunar = true;
            mOptionsWheel.setGanzhi();
            mTvNongli.setSelected(true);
            mTvGongli.setSelected(false);
            if (isHideYear) {
                // With a hidden year, the lunar year comes from ymd[0], so ymd needs at least one
                // element whenever isHideYear is set.
                mOptionsWheel.trueYear = ParseUtil.parseInt(mPickerConfig.ymd[0]);
            }
            mOptionsWheel.setNewDate(mPickerConfig.mCurrentCalendar.getCalendar());
            mTimeContainer.setVisibility(View.GONE);
            mLunarContainer.setVisibility(View.VISIBLE);
        } else {
            isSelectLunar = false;
            mTvGongli.setSelected(true);
            mTvNongli.setSelected(false);
            if (mPickerConfig.isHideYear) {
                calendarTrueYear = mPickerConfig.ymd[0];
            }

            mLunarContainer.setVisibility(View.GONE);
            mTimeContainer.setVisibility(View.VISIBLE);
        }

        rlayout_isShowYear.setVisibility(View.VISIBLE);
        // Checked before its listener is attached at the next step, so this call does not run
        // hideYear a second time.
        sb_isShowYear.setChecked(mPickerConfig.isHideYear);
        sbDoubleBirthday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                doubleBirthday(isChecked);
            }
        });
        sb_isShowYear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                hideYear(isChecked, true);
            }
        });
        // Done here rather than in initView because initYear reads isHideYear, which only the
        // hideYear call above sets.
        initYear();
        initMonth();
        initDay();
        // Set after the listener is attached and the wheels are positioned, so the birthday line
        // is shown or hidden for the initial value.
        sbDoubleBirthday.setChecked(mPickerConfig.isDoubleBirthday && !isHideYear);
    }

    /**
     * Like the other setters below, this only writes the config. Values that setHeadView reads
     * take effect only if set before the view is built.
     */
    public void setHideYear(boolean isHide) {
        mPickerConfig.isHideYear = isHide;
    }

    public void setYmd(String... ymd) {
        mPickerConfig.ymd = ymd;
    }

    public void setDoubleBirthday(boolean isDoubleBirthday) {
        mPickerConfig.isDoubleBirthday = isDoubleBirthday;
    }

    public void setLunar(boolean isLunar) {
        mPickerConfig.isLunar = isLunar;
        // Unlike the config flag, this changes the live tab state at once.
        isSelectLunar = isLunar;
    }

    public boolean isHeadView() {
        return mPickerConfig.isHeadView;
    }

    /**
     * clear() zeroes the time fields, so the result is midnight. Calendar is lenient by default,
     * so a hidden year with 29 February would otherwise roll to 1 March in a non-leap year. For
     * that case the code uses 1992, a leap year; for example, wheel year 2023 with 2/29 gives
     * 1992-02-29.
     */
    Calendar getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        if (isHideYear && getCurrentMonth() == 2 && getCurrentDay() == 29) {
            c.set(Calendar.YEAR, 1992);
        } else {
            c.set(Calendar.YEAR, getCurrentYear());
        }
        c.set(Calendar.MONTH, getCurrentMonth() - 1);
        c.set(Calendar.DAY_OF_MONTH, getCurrentDay());
        return c;
    }


    @Override
    public void right() {
        // sureClicked already dismisses, so the following dismiss only repeats it.
        sureClicked();
        dismiss();
    }


    protected void initialize(PickerConfig mPickerConfig) {
        this.mPickerConfig = mPickerConfig;
    }

    protected View initView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lunar_layout, null);
        tv_year_line = (TextView) view.findViewById(R.id.tv_year_line);
        year = (WheelView) view.findViewById(R.id.year);
        month = (WheelView) view.findViewById(R.id.month);
        day = (WheelView) view.findViewById(R.id.day);
        week = (TextView) view.findViewById(R.id.week);

        mLunarContainer = view.findViewById(R.id.linear_wheel2);
        mTimeContainer = view.findViewById(R.id.linear_wheel);
        // Both objects are built from the same config, so later changes to that config are visible
        // to them.
        mRepository = new TimeRepository(mPickerConfig);
        mOptionsWheel = new OptionsWheel2(view, mPickerConfig);
        // Only the three lunar wheels get this listener; the Gregorian wheels receive theirs in
        // initYear, initMonth and initDay.
        mOptionsWheel.first.addScrollingListener(onWheelScrollListener);
        mOptionsWheel.month.addScrollingListener(onWheelScrollListener);
        mOptionsWheel.day.addScrollingListener(onWheelScrollListener);
        if (!isHeadView()) {
            initYear();
            initMonth();
            initDay();
        }
        // Reads the Gregorian wheels, so it needs the adapters set above. With a head view they
        // are not set yet here.
        showWeek();
        return view;
    }


    OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The switch exists only when a head view was inflated, so it counts as off otherwise.
            // Passing its own state redraws the birthday text for the new lunar date.
            doubleBirthday(sbDoubleBirthday == null ? false : sbDoubleBirthday.isChecked());
        }
    };

    /**
     * The range is minYear..maxYear, and the selected item is year minus minYear. For example, min
     * 1900 and ymd[0] "1990" give item 90. A hidden year restores the year from ymd so the stored
     * year survives.
     */
    void initYear() {
        int minYear = mRepository.getMinYear();
        int maxYear = mRepository.getMaxYear();
        mYearAdapter = new NumericWheelAdapter(getActivity(), minYear, maxYear, "", mPickerConfig.mYear);
        mYearAdapter.setConfig(mPickerConfig);
        year.setViewAdapter(mYearAdapter);
        if (isHideYear) {
            year.setCurrentItem(ParseUtil.parseInt(mPickerConfig.ymd[0]) - minYear);
        } else {
            year.setCurrentItem(mRepository.getDefaultCalendar().year - minYear);
        }
        year.addScrollingListener(yearListener);
    }

    OnWheelScrollListener yearListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Months are rebuilt before days because the day range depends on the month that may
            // just have been clamped.
            updateMonths();
            updateDays();
            showWeek();
            // The birthday line is forced off while the year is hidden, because no real year is
            // chosen then.
            doubleBirthday(sbDoubleBirthday == null || isHideYear ? false : sbDoubleBirthday.isChecked());
        }
    };

    public void showWeek() {
        if (mPickerConfig.isShowWeek) {
            // Formats the date without zero padding, for example "2024-3-5". It turns that into
            // millis with DateUtil, takes the single character at index 1 of the weekday text and
            // prefixes it with "星期".
            String s = "星期" + DateUtil.getChineseWeek(DateUtil.string3Millis(getCurrentYear() + "-" + getCurrentMonth() + "-" + getCurrentDay())).substring(1, 2);

            week.setText(s);
        } else {
            week.setText("");
        }
    }

    OnWheelScrollListener monthListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            updateDays();
            showWeek();
            doubleBirthday(sbDoubleBirthday == null || isHideYear ? false : sbDoubleBirthday.isChecked());
        }
    };

    OnWheelScrollListener dayListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            showWeek();
            doubleBirthday(sbDoubleBirthday == null || isHideYear ? false : sbDoubleBirthday.isChecked());
        }
    };


    /**
     * Must follow initYear, because the month bounds and getCurrentYear depend on the year wheel.
     * The default month is placed at its value minus minMonth.
     */
    void initMonth() {
        updateMonths();
        int currentYear = getCurrentYear();
        int minMonth = mRepository.getMinMonth(currentYear);
        month.setCurrentItem(mRepository.getDefaultCalendar().month - minMonth);
        month.setCyclic(mPickerConfig.cyclic);
        month.addScrollingListener(monthListener);
    }


    /**
     * Must follow initMonth, for the same reason: the day bounds depend on both the year and the
     * month already selected.
     */
    void initDay() {
        updateDays();
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        int minDay = mRepository.getMinDay(currentYear, currentMonth);
        day.setCurrentItem(mRepository.getDefaultCalendar().day - minDay);
        day.setCyclic(mPickerConfig.cyclic);
        if (mPickerConfig.isShowWeek) {
            week.setVisibility(View.VISIBLE);
        } else {
            week.setVisibility(View.GONE);
        }
        day.addScrollingListener(dayListener);
    }

    void updateMonths() {
        // Nothing is rebuilt while the month wheel is hidden.
        if (month.getVisibility() == View.GONE)
            return;
        int currentYear = getCurrentYear();
        int minMonth = mRepository.getMinMonth(currentYear);
        int maxMonth = mRepository.getMaxMonth(currentYear);
        mMonthAdapter = new NumericWheelAdapter(getActivity(), minMonth, maxMonth, "", mPickerConfig.mMonth);
        mMonthAdapter.setConfig(mPickerConfig);
        month.setViewAdapter(mMonthAdapter);
        int maxItem = mMonthAdapter.getItemsCount();
        // Clamps after a range shrink. For example, item 11 (December) with a new six-month range
        // moves to item 5.
        if (month.getCurrentItem() >= maxItem) {
            month.setCurrentItem(maxItem - 1, true);
        }

    }

    public void updateDays() {
        if (day.getVisibility() == View.GONE) {
            return;
        }
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem());
        calendar.set(Calendar.MONTH, currentMonth);
        int minDay = mRepository.getMinDay(currentYear, currentMonth);
        int maxDay = mRepository.getMaxDay(currentYear, currentMonth);
        // Without a year, February always offers the 29th
        if (isHideYear == true && currentMonth == 2) {
            maxDay = 29;
        }
        mDayAdapter = new NumericWheelAdapter(getActivity(), minDay, maxDay, "", mPickerConfig.mDay);
        mDayAdapter.setConfig(mPickerConfig);
        day.setViewAdapter(mDayAdapter);

        // In the first allowed month the day resets to its first item, so the range minimum is not
        // skipped.
        if (mRepository.isMinMonth(currentYear, currentMonth)) {
            day.setCurrentItem(0, true);
        }
        int mMaxItem = mDayAdapter.getItemsCount();
        // For example, item 30 (the 31st) in February 2023, with 28 items, is clamped to item 27.
        if (day.getCurrentItem() >= mMaxItem) {
            day.setCurrentItem(mMaxItem - 1, true);
        }
        showWeek();

    }

    public int getCurrentYear() {
        return year.getCurrentItem() + mRepository.getMinYear();
    }

    public int getCurrentMonth() {
        int currentYear = getCurrentYear();
        // The month minimum depends on the year, because a bounded first year may start later than
        // January.
        return month.getCurrentItem() + mRepository.getMinMonth(currentYear);
    }

    public int getCurrentDay() {
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        return day.getCurrentItem() + mRepository.getMinDay(currentYear, currentMonth);
    }

    /**
     * No time is picked here, so hour and minute are always 0.
     */
    public int getCurrentHour() {
        return 0;
    }

    public int getCurrentMinute() {
        return 0;
    }

    private void doubleBirthday(boolean isDoubleBirthday) {
        // This does nothing without a head view, because the birthday text and switch are created
        // only in setHeadView.
        if (tvBirthday == null || sbDoubleBirthday == null) return;
        // Keeps the switch in step when called from a scroll listener or from hideYear forcing it
        // off.
        sbDoubleBirthday.setChecked(isDoubleBirthday);
        if (isDoubleBirthday) {
            tvBirthday.setVisibility(View.VISIBLE);
            Calendar calendar;
            if (isSelectLunar) {//阴历
                calendar = getLunarDate();
            } else {
                calendar = getDate();
            }
            // Whichever calendar is active, the chosen date is converted to lunar. The month name
            // index is lunarMonth minus 1, while LunarUtil.DAY is indexed by lunarDay directly.
            // The text joins the lunar year, an optional leap mark, the month and the day.
            LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
            String strLunar = lunar.lunarYear + "年" + (lunar.isLeap ? "闰" : "")
                    + DateUtil.calendarMounth[lunar.lunarMonth - 1] + '月' + LunarUtil.DAY[lunar.lunarDay];
            // Fills the string resource with the solar date formatted as "yyyy年M月d日" and the lunar
            // text.
            tvBirthday.setText(getString(R.string.html_date_double_birthday, DateUtil.timeStampToString(calendar.getTimeInMillis(), "yyyy年M月d日"), strLunar));
        } else {
            tvBirthday.setVisibility(View.GONE);
        }
    }

    /**
     * The early return keeps isHideYear false whenever the config disables the year/birthday row,
     * so the hide switch has no effect then.
     */
    private void hideYear(boolean isHide, boolean isAutoChange) {
        if (!mPickerConfig.isShowYearOrBirthday) return;
        mOptionsWheel.isHideYear = isHide;
        isHideYear = isHide;
        //判断是否显示年份
        if (isHideYear) {
            // INVISIBLE rather than GONE keeps the row's space in the layout, and the birthday
            // line is turned off because a hidden year has no real date.
            rlayoutDoubleBirthday.setVisibility(View.INVISIBLE);
            doubleBirthday(false);
            if (!isSelectLunar) {
                tv_year_line.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
            } else {
                mOptionsWheel.setYearVisiable(false);
            }
        } else {
            rlayoutDoubleBirthday.setVisibility(View.VISIBLE);
            if (!isSelectLunar) {
                tv_year_line.setVisibility(View.VISIBLE);
                year.setVisibility(View.VISIBLE);
            } else {
                mOptionsWheel.setYearVisiable(true);
            }
        }
        //判断阴历阳历
        if (isHideYear) {//隐藏年份
            // calendarTrueYear is always taken from the Gregorian wheels, even on the lunar tab.
            // trueYear is the first element of LunarCalendar.solarToLunar for the active date.
            Calendar calendar = getDate();
            calendarTrueYear = String.valueOf(calendar.get(Calendar.YEAR));
            if (isSelectLunar) {//阴历
                calendar = mOptionsWheel.getLunarTimeToCalendar(false);
                mOptionsWheel.trueYear = LunarCalendar.solarToLunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))[0];
            } else {//阳历
                mOptionsWheel.trueYear = LunarCalendar.solarToLunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))[0];
            }
        } else if (isSelectLunar && isAutoChange) {//选择阴历
            // Moves the lunar year wheel to its index, trueYear minus 1900, when the year is shown
            // again on the lunar tab.
            mOptionsWheel.setYear(mOptionsWheel.trueYear - 1900);
        }
        //阴历阳历切换
        if (isSelectLunar && isAutoChange) {
            mOptionsWheel.setNewDate(mOptionsWheel.getLunarTimeToCalendar(false), true);
        } else {
            // Rebuilding the Gregorian months and days applies or removes the rule that February
            // offers the 29th while the year is hidden.
            updateMonths();
            updateDays();
        }
    }

    void sureClicked() {
        // These three stay empty unless the year is hidden. On the Gregorian tab only the year is
        // filled; month and day stay empty.
        String yearTrue = "";
        String monthTrue = "";
        String dayTrue = "";
        Date date = new Date();
        if (isSelectLunar) {
            if (isHideYear) {
                yearTrue = String.valueOf(mOptionsWheel.trueYear);
                monthTrue = String.valueOf(mOptionsWheel.getTrueMonth());
                dayTrue = String.valueOf(mOptionsWheel.getTrueDay());
            }
            date.setTime(getLunarDate().getTimeInMillis());
        } else {
            date.setTime(getDate().getTimeInMillis());
            if (isHideYear) {
                yearTrue = calendarTrueYear;
            }
        }
        if (mPickerConfig.mLunarCallBack != null) {
            // Both callbacks get the same date and flags. A switch that was never inflated is
            // reported as unchecked.
            mPickerConfig.mLunarCallBack.onDateSet(this, date, isSelectLunar, sb_isShowYear == null ? false : sb_isShowYear.isChecked(), sbDoubleBirthday == null ? false : sbDoubleBirthday.isChecked());
            mPickerConfig.mLunarCallBack.onDateSetBirthday(this, date, isSelectLunar, sb_isShowYear == null ? false : sb_isShowYear.isChecked(), sbDoubleBirthday == null ? false : sbDoubleBirthday.isChecked(), yearTrue, monthTrue, dayTrue);
        }
        dismiss();
    }

    public Calendar getLunarDate() {
        // The same conversion the Gregorian tab click uses, read back as a Calendar.
        return mOptionsWheel.getLunarTimeToCalendar(true);
    }

    @Override
    public void onClick(View v) {
        // Cancel closes with no callback; confirm goes through right, which reports the date.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            right();
        }
    }


    /**
     * Collects settings into one PickerConfig. Building twice from the same Builder gives dialogs
     * that share, and change, that same config object.
     */
    public static class Builder {
        PickerConfig mPickerConfig = new PickerConfig();

        public Builder setCyclic(boolean isCyclic) {
            mPickerConfig.cyclic = isCyclic;
            return this;
        }

        public Builder setMinMillseconds(long millSeconds) {
            mPickerConfig.mMinCalendar = new WheelCalendar(millSeconds);
            return this;
        }

        public Builder setMaxMillseconds(long millSeconds) {
            mPickerConfig.mMaxCalendar = new WheelCalendar(millSeconds);
            return this;
        }

        public Builder setLunar(boolean isLunar) {
            mPickerConfig.isLunar = isLunar;
            return this;
        }

        public Builder setCurrentMillseconds(long millSeconds) {
            mPickerConfig.mCurrentCalendar = new WheelCalendar(millSeconds);
            return this;
        }

        public Builder title(String title) {
            mPickerConfig.title = title;
            return this;
        }

        public Builder ymd(String... ymd) {
            mPickerConfig.ymd = ymd;
            return this;
        }


        public Builder setOnLunarDateSetListener(OnLunarDateSetListener mListener) {
            mPickerConfig.mLunarCallBack = mListener;
            return this;
        }

        public Builder setShowYearOrBorthday(boolean isShowYearOrBorthday) {
            mPickerConfig.isShowYearOrBirthday = isShowYearOrBorthday;
            return this;
        }

        public Builder setShowWeek(boolean isShowWeek) {
            mPickerConfig.isShowWeek = isShowWeek;
            return this;
        }

        public Builder setHeadView(boolean isHeadView) {
            mPickerConfig.isHeadView = isHeadView;
            return this;
        }

        public Builder setDoubleBirthday(boolean isDoubleBirthday) {
            mPickerConfig.isDoubleBirthday = isDoubleBirthday;
            return this;
        }

        public EventDialogOfcsrq build() {
            return EventDialogOfcsrq.newIntance(mPickerConfig);
        }

        public EventDialogOfcsrq build1() {
            // Passes this same config to EventDialogStartTimeOfEvent's factory instead of to this
            // class.
            return EventDialogStartTimeOfEvent.newIntance(mPickerConfig);
        }
    }

}
