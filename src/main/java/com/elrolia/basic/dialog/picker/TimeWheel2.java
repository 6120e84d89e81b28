/*
 * Drives three WheelViews for a solar year, month and day, keeping each wheel's range inside the
 * config's min and max dates through TimeRepository. The wheels store only an item index, so
 * currentYear and currentMonth turn indices back into values by adding each range's minimum. When
 * any wheel stops scrolling, the month range is rebuilt and then the day range, since each depends
 * on the fields above it. The week label follows the resulting date.
 */
package com.elrolia.basic.dialog.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.source.TimeRepository;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.Calendar;

/**
 * The solar year/month/day wheels of the lunar pickers (ids year, month, day) within the config's
 * range, with the weekday of the chosen date in the week label when shown.
 */
public class TimeWheel2 {
    private final Context mContext;
    private final PickerConfig mPickerConfig;
    private final TimeRepository mRepository;
    private final WheelView year, month, day;
    private final TextView week;
    private boolean isShowWeek;

    public TimeWheel2(View view, PickerConfig pickerConfig, TextView yearTag, TextView monthTag, TextView dayTag) {
        mContext = view.getContext();
        mPickerConfig = pickerConfig;
        mRepository = new TimeRepository(pickerConfig);
        year = (WheelView) view.findViewById(R.id.year);
        month = (WheelView) view.findViewById(R.id.month);
        day = (WheelView) view.findViewById(R.id.day);
        week = (TextView) view.findViewById(R.id.week);
        yearTag.setText(pickerConfig.mYear);
        monthTag.setText(pickerConfig.mMonth);
        dayTag.setText(pickerConfig.mDay);
        // One listener serves all three wheels, because a change in any of them can alter the
        // ranges below it.
        OnWheelScrollListener listener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
                // Months before days: the day range is read through currentMonth(), which must
                // already see the rebuilt month adapter.
                updateMonths();
                updateDays();
            }
        };
        year.addScrollingListener(listener);
        month.addScrollingListener(listener);
        day.addScrollingListener(listener);
        setNewDate(pickerConfig.mCurrentCalendar.getCalendar());
    }

    /**
     * Order matters, because each index is measured from a minimum that depends on the year (and
     * month) already set. Example: a min date of 2010-05-20 and a calendar of 2010-06-03 give year
     * index 0, month index 6 - 5 = 1, and day index 3 - 1 = 2, since June is not the min month.
     */
    public void setNewDate(Calendar calendar) {
        int minYear = mRepository.getMinYear();
        year.setViewAdapter(adapter(minYear, mRepository.getMaxYear(), mPickerConfig.mYear));
        year.setCurrentItem(calendar.get(Calendar.YEAR) - minYear);
        updateMonths();
        month.setCurrentItem(calendar.get(Calendar.MONTH) + 1 - mRepository.getMinMonth(currentYear()));
        updateDays();
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - mRepository.getMinDay(currentYear(), currentMonth()));
        showWeek();
    }

    public void initWeek(boolean isShowWeek) {
        this.isShowWeek = isShowWeek;
        week.setVisibility(isShowWeek ? View.VISIBLE : View.GONE);
        showWeek();
    }

    /**
     * Builds a cleared Calendar from the three wheel values, so the time fields are zero. Calendar
     * months are 0-based, hence currentMonth() - 1.
     */
    public Calendar getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(currentYear(), currentMonth() - 1, day.getCurrentItem() + mRepository.getMinDay(currentYear(), currentMonth()));
        return c;
    }

    /**
     * Every range change gets a fresh adapter, styled by the picker config, that appends the unit
     * to each number.
     */
    private NumericWheelAdapter adapter(int min, int max, String unit) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(mContext, min, max, "", unit);
        adapter.setConfig(mPickerConfig);
        return adapter;
    }

    private int currentYear() {
        return year.getCurrentItem() + mRepository.getMinYear();
    }

    private int currentMonth() {
        return month.getCurrentItem() + mRepository.getMinMonth(currentYear());
    }

    private void updateMonths() {
        NumericWheelAdapter adapter = adapter(mRepository.getMinMonth(currentYear()), mRepository.getMaxMonth(currentYear()), mPickerConfig.mMonth);
        month.setViewAdapter(adapter);
        // Clamps the index when the range shrinks. Example: going to a max year that ends in March
        // leaves 3 items, so index 10 becomes 2.
        if (month.getCurrentItem() >= adapter.getItemsCount()) month.setCurrentItem(adapter.getItemsCount() - 1);
    }

    private void updateDays() {
        int y = currentYear(), m = currentMonth();
        NumericWheelAdapter adapter = adapter(mRepository.getMinDay(y, m), mRepository.getMaxDay(y, m), mPickerConfig.mDay);
        day.setViewAdapter(adapter);
        if (day.getCurrentItem() >= adapter.getItemsCount()) day.setCurrentItem(adapter.getItemsCount() - 1);
        showWeek();
    }

    private void showWeek() {
        // DAY_OF_WEEK starts at 1 for Sunday, so subtracting 1 indexes the seven-character weekday
        // string.
        week.setText(isShowWeek ? "星期" + "日一二三四五六".charAt(getDate().get(Calendar.DAY_OF_WEEK) - 1) : "");
    }
}
