/*
 * Shows a dialog for picking an event's start date and time on wheels for year-and-month, day,
 * hour and minute, with a toggle between a solar set of wheels and a lunar set handled by
 * InitLunar. A single year-and-month wheel holds both values in one index, and each lower wheel's
 * index is an offset from a lower bound that TimeRepository computes from the wheels above it.
 * Scrolling the year-and-month or day wheel rebuilds the adapters of the wheels below in top-down
 * order and then refreshes the weekday label. getDate returns either the solar wheel values or the
 * lunar selection, depending on isSelectLunar.
 */
package com.elrolia.basic.dialog.picker.dialog.date;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.adapters.YearMonthWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.data.source.TimeRepository;
import com.elrolia.basic.dialog.picker.utils.InitLunar;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.Calendar;

public class EventDialogStartTimeOfEvent extends EventDialogOfcsrq {
    private View inflate;
    private View linearWheel;
    private WheelView yearAndMonth;
    private WheelView day;
    private WheelView hour;
    private WheelView minute;
    private TextView week;
    /**
     * Container for the second set of wheels, shown instead of linearWheel while lunar mode is
     * selected.
     */
    private View linearWheel2;
    private WheelView yearAndMonth1;
    private WheelView day1;
    private WheelView hour1;
    private WheelView minute1;

    /**
     * Supplies the bounds for every wheel; it is created in initView, so any method that reads it
     * needs initView to have run.
     */
    private TimeRepository mRepository;
    private InitLunar initLunar;

    NumericWheelAdapter mHourAdapter;
    NumericWheelAdapter mMinuteAdapter;
    private YearMonthWheelAdapter mYearMonthWheelAdapter;

    /**
     * Builds the dialog and stores the config through initialize; this must happen before
     * initView, which passes mPickerConfig to TimeRepository and InitLunar.
     */
    public static EventDialogOfcsrq newIntance(final PickerConfig pickerConfig) {
        EventDialogOfcsrq pickerDialog = new EventDialogStartTimeOfEvent();
        pickerDialog.initialize(pickerConfig);
        return pickerDialog;
    }

    OnWheelScrollListener yearListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
        }

        // Days are rebuilt first because the hour bounds read the current day, and hours before
        // minutes for the same reason.
        public void onScrollingFinished(WheelView wheel) {
            updateDays();
            updateHours();
            updateMinutes();
            showWeek();
        }
    };

    OnWheelScrollListener dayListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
        }

        // Same chain as yearListener, starting below the day wheel because year and month have not
        // changed.
        public void onScrollingFinished(WheelView wheel) {
            updateHours();
            updateMinutes();
            showWeek();
        }
    };

    protected void initialize(PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
    }

    protected void setHeadView(View parent) {
        mTvGongli = (TextView) parent.findViewById(R.id.lunar_gongli);
        mTvNongli = (TextView) parent.findViewById(R.id.lunar_nongli);
        View year_and_birthday = parent.findViewById(R.id.year_and_birthday);
        year_and_birthday.setVisibility(View.GONE);
        mTvGongli.setSelected(true);
        mTvNongli.setSelected(false);
        mTvGongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Already in solar mode, so returning early keeps the current selection instead of
                // rebuilding every wheel.
                if (mTvGongli.isSelected()) {
                    return;
                }
                mTvGongli.setSelected(true);
                mTvNongli.setSelected(false);
                linearWheel.setVisibility(View.VISIBLE);
                linearWheel2.setVisibility(View.GONE);
                // The lunar selection is converted to a Calendar and stored in the config before
                // the solar wheels are rebuilt.
                Calendar lunarTimeToCalendar = initLunar.getLunarTimeToCalendar();
                mPickerConfig.mCurrentCalendar = new WheelCalendar(lunarTimeToCalendar.getTimeInMillis());
                initYearAndMonth();
                initDay();
                initHour();
                initMinute();
                showWeek();
                isSelectLunar = false;
            }
        });
        mTvNongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvGongli.setSelected(false);
                mTvNongli.setSelected(true);
                linearWheel.setVisibility(View.GONE);
                linearWheel2.setVisibility(View.VISIBLE);

                // getDate is read while isSelectLunar is still false, so it returns the solar
                // wheel values; setting the flag first would make it read the lunar selection
                // instead.
                Calendar date = getDate();
                initLunar.setNongli(date);
                isSelectLunar = true;
            }
        });

        // When the config starts in lunar mode, the lunar wheels are shown and seeded from the
        // config's current calendar.
        if (mPickerConfig.isLunar) {
            mTvGongli.setSelected(false);
            mTvNongli.setSelected(true);
            linearWheel.setVisibility(View.GONE);
            linearWheel2.setVisibility(View.VISIBLE);

            initLunar.setNongli(mPickerConfig.mCurrentCalendar.getCalendar());
        }

    }

    protected View initView() {
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.event_dialog_start_time_of_event, null);

        linearWheel = inflate.findViewById(R.id.linear_wheel);
        yearAndMonth = (WheelView) inflate.findViewById(R.id.yearAnd_month);
        day = (WheelView) inflate.findViewById(R.id.day);
        hour = (WheelView) inflate.findViewById(R.id.hour);
        minute = (WheelView) inflate.findViewById(R.id.minute);
        week = (TextView) inflate.findViewById(R.id.week);

        linearWheel2 = inflate.findViewById(R.id.linear_wheel2);
        yearAndMonth1 = (WheelView) inflate.findViewById(R.id.yearAnd_month1);
        day1 = (WheelView) inflate.findViewById(R.id.day1);
        hour1 = (WheelView) inflate.findViewById(R.id.hour1);
        minute1 = (WheelView) inflate.findViewById(R.id.minute1);

        // The repository and InitLunar must exist before the init calls below, since each reads
        // bounds from mRepository; setHeadView also uses initLunar and both wheel containers, so
        // it relies on this method having run first.
        mRepository = new TimeRepository(mPickerConfig);
        initLunar = new InitLunar(inflate, mRepository, mPickerConfig);

        // Order matters: each later init reads the current values of the wheels above it.
        initYearAndMonth();
        initDay();
        initHour();
        initMinute();
        showWeek();

        return inflate;
    }

    void initDay() {
        updateDays();
        int year = getCurrentYear();
        int month = getCurrentMonth();

        int minDay = mRepository.getMinDay(year, month);
        // The wheel index is the offset from the month's lowest allowed day; a default day of 15
        // with minDay 1 gives item 14.
        day.setCurrentItem(mRepository.getDefaultCalendar().day - minDay);
        day.setCyclic(mPickerConfig.cyclic);
        day.addScrollingListener(dayListener);
    }

    /**
     * Updates day wheel. Sets max days according to selected month and year
     */
    @Override
    public void updateDays() {
        // 如果没有day，直接return
        if (day.getVisibility() == View.GONE) {
            return;
        }
        // Month is 1-based here, as returned by getCurrentMonth.
        int year = getCurrentYear();
        int month = getCurrentMonth();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearAndMonth.getCurrentItem() / 12);
        calendar.set(Calendar.MONTH, month);
        int maxDay = mRepository.getMaxDay(year, month);
        int minDay = mRepository.getMinDay(year, month);

        NumericWheelAdapter adapter = new NumericWheelAdapter(getActivity(), minDay, maxDay, "", mPickerConfig.mDay);
        adapter.setConfig(mPickerConfig);
        day.setViewAdapter(adapter);

        // In the minimum month the previous selection may fall before the first allowed day, so
        // the wheel jumps to item 0, the lowest allowed day.
        if (mRepository.isMinMonth(year, month)) {
            day.setCurrentItem(0, true);
        }

        // Moving from a 31-day month with day 31 selected (item 30 when minDay is 1) to a 30-day
        // month leaves 30 items, so the selection is clamped to item 29, day 30.
        int maxItemCount = adapter.getItemsCount();
        if (day.getCurrentItem() >= maxItemCount) {
            day.setCurrentItem(maxItemCount - 1, true);
        }
    }

    public void showWeek() {
        if(mPickerConfig.isShowWeek){
            // The values are joined with hyphens and no zero padding, then parsed by
            // DateUtil.string3Millis; the label is a fixed prefix plus the second character of the
            // weekday text DateUtil returns.
            String currentTime = getCurrentYear() + "-" + getCurrentMonth() + "-" + getCurrentDay();
            String chineseWeek = DateUtil.getChineseWeek(DateUtil.string3Millis(currentTime));
            chineseWeek = "星期" + chineseWeek.substring(1, 2);
            week.setText(chineseWeek);
        }else{
            // The label is cleared rather than hidden when weekdays are turned off.
            week.setText("");
        }
    }


    /**
     * Initializes year and month wheel
     */
    public void initYearAndMonth() {
        int minYear = mRepository.getMinYear();
        int maxYear = mRepository.getMaxYear();

        mYearMonthWheelAdapter = new YearMonthWheelAdapter(getActivity(), minYear, maxYear, "", mPickerConfig.mYear, mPickerConfig.mMonth);
        mYearMonthWheelAdapter.setConfig(mPickerConfig);
        yearAndMonth.setViewAdapter(mYearMonthWheelAdapter);
        // The index is (year - minYear) * 12 + month - 1, the inverse of getCurrentYear and
        // getCurrentMonth; a default three years above minYear in month 5 gives 36 - 1 + 5 = 40,
        // and 40 / 12 = 3, 40 % 12 + 1 = 5.
        int defaultItem = (mRepository.getDefaultCalendar().year - minYear) * 12 - 1 + mRepository.getDefaultCalendar().month;
        yearAndMonth.setCurrentItem(defaultItem);
        yearAndMonth.addScrollingListener(yearListener);
    }

    public void initHour() {
        // The adapter is rebuilt first, so the index set below falls within the bounds of the
        // current day.
        updateHours();
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int day = this.getCurrentDay();

        int minHour = mRepository.getMinHour(year, month, day);
        // A default hour of 9 with a minimum hour of 8 gives item 1.
        hour.setCurrentItem(mRepository.getDefaultCalendar().hour - minHour);
        hour.setCyclic(mPickerConfig.cyclic);
    }

    public void initMinute() {
        updateMinutes();
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int day = this.getCurrentDay();
        int hour = this.getCurrentHour();

        int minMinute = mRepository.getMinMinute(year, month, day, hour);
        // Same offset scheme as the hour wheel, with bounds that depend on the current hour as
        // well.
        minute.setCurrentItem(mRepository.getDefaultCalendar().minute - minMinute);
        minute.setCyclic(mPickerConfig.cyclic);
    }

    void updateHours() {
        // 如果没有hour，直接return
        if (hour.getVisibility() == View.GONE) {
            // A hidden wheel keeps its previous adapter and selection.
            return;
        }
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int day = this.getCurrentDay();
        int minHour = mRepository.getMinHour(year, month, day);
        int maxHour = mRepository.getMaxHour(year, month, day);

        mHourAdapter = new NumericWheelAdapter(getActivity(), minHour, maxHour, "", mPickerConfig.mHour);
        mHourAdapter.setConfig(mPickerConfig);
        hour.setViewAdapter(mHourAdapter);

        // On the first allowed day, earlier hours are excluded, so the wheel resets to the first
        // allowed hour without animation.
        if (mRepository.isMinDay(year, month, day)) {
            hour.setCurrentItem(0, false);
        }
    }

    void updateMinutes() {
        // 如果没有minute，直接return
        if (minute.getVisibility() == View.GONE) {
            return;
        }
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int day = this.getCurrentDay();
        int hour = this.getCurrentHour();

        int minMinute = mRepository.getMinMinute(year, month, day, hour);
        int maxMinute = mRepository.getMaxMinute(year, month, day, hour);

        mMinuteAdapter = new NumericWheelAdapter(getActivity(), minMinute, maxMinute, "", mPickerConfig.mMinute);
        mMinuteAdapter.setConfig(mPickerConfig);
        minute.setViewAdapter(mMinuteAdapter);

        // On the first allowed hour, earlier minutes are excluded, so the wheel resets to the
        // first allowed minute.
        if (mRepository.isMinHour(year, month, day, hour)) {
            minute.setCurrentItem(0, false);
        }
    }

    Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        // 农历
        if (isSelectLunar) {
            // The Calendar created above is replaced by InitLunar's conversion of the lunar
            // wheels.
            calendar = initLunar.getLunarTimeToCalendar();
        }
        // 公历
        else {
            // clear() zeroes seconds, milliseconds and every field not set below, so the result
            // holds only the wheel values.
            calendar.clear();
            calendar.set(Calendar.YEAR, getCurrentYear());
            // Calendar.MONTH is zero-based, while getCurrentMonth is 1-based.
            calendar.set(Calendar.MONTH, getCurrentMonth() - 1);
            calendar.set(Calendar.DATE, getCurrentDay());
            calendar.set(Calendar.HOUR_OF_DAY, getCurrentHour());
            calendar.set(Calendar.MINUTE, getCurrentMinute());
        }
        return calendar;
    }

    @Override
    public Calendar getLunarDate() {
        // Returns the lunar selection whichever mode is currently shown.
        return initLunar.getLunarTimeToCalendar();
    }

    public int getCurrentYear() {
        // Integer division by 12 recovers the year offset from minYear.
        return yearAndMonth.getCurrentItem() / 12 + mRepository.getMinYear();
    }

    public int getCurrentMonth() {
        return yearAndMonth.getCurrentItem() % 12 + 1;
    }

    public int getCurrentDay() {
        int year = getCurrentYear();
        int month = getCurrentMonth();
        // Each getter recomputes every higher value because its lower bound depends on them, so
        // getCurrentMinute reads all four wheels.
        return day.getCurrentItem() + mRepository.getMinDay(year, month);
    }

    public int getCurrentHour() {
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int day = this.getCurrentDay();
        return hour.getCurrentItem() + mRepository.getMinHour(year, month, day);
    }

    public int getCurrentMinute() {
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int day = this.getCurrentDay();
        int hour = this.getCurrentHour();
        // The minute offset is added to a minimum that depends on year, month, day and hour
        // together.
        return minute.getCurrentItem() + mRepository.getMinMinute(year, month, day, hour);
    }
}
