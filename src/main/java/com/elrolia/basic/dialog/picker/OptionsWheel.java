/*
 * Drives up to five WheelView columns from a PickerConfig: one column per string list in the
 * config's contents, with the selected index of each kept in a positions list shared with that
 * config. Construction finds the wheels, hides unused trailing columns and binds adapters. Each
 * plain change listener records the chosen label and index, then reports the whole positions list
 * through the config's callback. In lunar mode the contents become ChinaDate year, month and day
 * lists, and scroll-finished listeners rebuild the month and day lists when the year or month
 * settles. setNewDate and getLunarTimeToCalendar convert between a solar Calendar and the wheel
 * indices through LunarCalendar.
 */
package com.elrolia.basic.dialog.picker;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.ArrayWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.utils.ChinaDate;
import com.elrolia.basic.dialog.picker.utils.LunarCalendar;
import com.elrolia.basic.dialog.picker.wheel.OnWheelChangedListener;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OptionsWheel {
    ArrayWheelAdapter mYearAdapter, mMonthAdapter, mDayAdapter, mHourAdapter, mMinuteAdapter;
    WheelView first, month, day, hour, minute;
    /**
     * Labels of the last item chosen on each wheel; each stays empty until its wheel fires a
     * change, so getStringSelect leaves out wheels that were never moved.
     */
    String first1 = "", second = "", third = "", forth = "", fifth = "";
    Context mContext;
    /**
     * Copied from the config in the constructor; initView enables or disables all five wheels from
     * it.
     */
    private boolean isScrollAble = true;


    private String mS = "";
    public boolean isLunar = false;

    /**
     * Contents and positions are taken by reference from the config, so edits made here are seen
     * by the config too. In lunar mode with an empty positions list, a default of year offset 1,
     * month index 0 and day value 0 is supplied, because the lunar branch of initView reads
     * indices 0 to 2 unconditionally.
     */
    public OptionsWheel(View view, PickerConfig pickerConfig, boolean isLunar) {
        this.mPickerConfig = pickerConfig;
        this.isLunar = isLunar;
        mContext = view.getContext();
        mAlContents = mPickerConfig.mAlContents;
        mAlPositions = mPickerConfig.mAlPositions;
        isScrollAble = mPickerConfig.isScrollAble;
        if (mAlPositions.size() == 0 && this.isLunar) {
            mAlPositions = new ArrayList<>();
            mAlPositions.add(1);
            mAlPositions.add(0);
            mAlPositions.add(0);
        }

        Log.w("??--aa", "OptionsWheel: " + mAlContents.size());

        // Must run after the fields above are set, since initView reads the contents, positions,
        // isScrollAble and isLunar.
        initialize(view);
    }

    /**
     * Joins the five stored labels with no separator; e.g. if only the first two wheels changed,
     * to "2024" and "05", the result is "202405".
     */
    public String getStringSelect() {
        return first1 + second + third + forth + fifth;
    }

    /**
     * Returns the live list that the listeners update in place, not a copy; in lunar mode it is
     * the list built by initView or setNewDate.
     */
    public List<Integer> getPositionSelect() {

        return mAlPositions;
    }


    public void initialize(View view) {
        initView(view);
    }


    /**
     * Looks up the five wheels by id, then lets the number of content lists decide how many
     * leading wheels stay visible before binding adapters.
     */
    void initView(View view) {

        first = (WheelView) view.findViewById(R.id.year2);
        month = (WheelView) view.findViewById(R.id.month2);
        day = (WheelView) view.findViewById(R.id.day2);
        hour = (WheelView) view.findViewById(R.id.hour2);
        minute = (WheelView) view.findViewById(R.id.minute2);
        if (isScrollAble) {
            first.setEnabled(true);
            month.setEnabled(true);
            day.setEnabled(true);
            hour.setEnabled(true);
            minute.setEnabled(true);
        } else {
            first.setEnabled(false);
            month.setEnabled(false);
            day.setEnabled(false);
            hour.setEnabled(false);
            minute.setEnabled(false);
        }
        try {
            // Sizes 1 to 4 hide the columns past that count, e.g. two lists keep only the first
            // and month wheels; any other size, including 0 and 5, leaves all five visible.
            switch (mAlContents.size()) {
                case 1:
                    month.setVisibility(View.GONE);
                    day.setVisibility(View.GONE);
                    hour.setVisibility(View.GONE);
                    minute.setVisibility(View.GONE);
                    break;
                case 2:
                    day.setVisibility(View.GONE);
                    hour.setVisibility(View.GONE);
                    minute.setVisibility(View.GONE);
                    break;
                case 3:
                    hour.setVisibility(View.GONE);
                    minute.setVisibility(View.GONE);
                    break;
                case 4:
                    minute.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.w("??--aa", "1" + e.toString());
        }
        if (isLunar) {
            // The year list starts at 1900, so a wheel index is a lunar year minus 1900; that is
            // why lunarCal[0] is shifted below and mYear adds 1900 back.
            ArrayList<String> yearList = ChinaDate.getYears(1900, 2050);
            // Stored positions are read as a solar date: index 0 plus 1991 is the year, index 1
            // plus 1 is the month and index 2 is passed as the day; e.g. the constructor default
            // 1,0,0 asks for year 1992, month 1.
            int[] lunarCal = LunarCalendar.solarToLunar(mAlPositions.get(0) + 1991, mAlPositions.get(1) + 1, mAlPositions.get(2));
            ArrayList<String> monthList = ChinaDate.getMonths(lunarCal[0]);
            ArrayList<String> dayList;
            if (ChinaDate.leapMonth(lunarCal[0]) == 0) {
                dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(lunarCal[0], lunarCal[1]));
            } else {
                dayList = ChinaDate.getLunarDays(ChinaDate.leapDays(lunarCal[0]));
            }
            lunarCal[0] = lunarCal[0] - 1900;
            // The new positions hold the lunar year offset, the zero-based lunar month and the
            // lunar day value at indices 0 to 2, and replace both this object's list and the
            // config's.
            List<Integer> mAl = new ArrayList<>();

            for (int i = 0; i < lunarCal.length; i++) {
                mAl.add(lunarCal[0]);
                mAl.add(lunarCal[1] - 1);
                mAl.add(lunarCal[2]);
            }
            mAlPositions = mAl;
            mPickerConfig.mAlPositions = mAl;

            // This object and the config then point at the same mAlLunar list, which the scroll
            // listeners rely on when they write a day list through the config and read it back
            // through mAlContents.
            mAlLunar = new ArrayList<>();
            mAlLunar.add(yearList);
            mAlLunar.add(monthList);
            mAlLunar.add(dayList);

            mAlContents = mAlLunar;
            mPickerConfig.mAlContents = mAlLunar;

            mYear = 1900 + lunarCal[0];

            first.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(0)));
            first.setCurrentItem(mAlPositions.get(0));
            first.addScrollingListener(lunarYearListener);
            mMonth = mAlPositions.get(1);
            month.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(1)));
            month.setCurrentItem(mAlPositions.get(1));
            month.addScrollingListener(lunarMonthListener);
            day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
            day.setCurrentItem(mAlPositions.get(2));
            day.addChangingListener(lunarDayListener);
            // Lunar mode uses only three columns, so hour and minute are hidden whatever the
            // content count.
            minute.setVisibility(View.GONE);
            hour.setVisibility(View.GONE);
        } else {
            // Binds the wheels in order. When fewer than five lists or positions exist, get
            // throws, the remaining bindings are skipped and the error is only logged.
            try {
                first.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(0)));
                first.setCurrentItem(mAlPositions.get(0));
                first.addChangingListener(yearListener);

                month.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(1)));
                month.setCurrentItem(mAlPositions.get(1));
                month.addChangingListener(monthListener);

                day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                day.setCurrentItem(mAlPositions.get(2));
                day.addChangingListener(dayListener);

                hour.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(3)));
                hour.setCurrentItem(mAlPositions.get(3));
                hour.addChangingListener(hourListener);


                minute.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(4)));
                minute.setCurrentItem(mAlPositions.get(4));
                minute.addChangingListener(minuteListener);
            } catch (Exception e) {
                Log.w("??--aa", "2" + e.toString());
            }
        }

    }

    /**
     * This listener and the four below share one pattern: store the label at the new index, write
     * that index into the wheel's slot in the positions list, then report through returnDate.
     */
    OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            first1 = mAlContents.get(0).get(newValue);
            mAlPositions.set(0, newValue);
            returnDate();
        }
    };

    OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            second = mAlContents.get(1).get(newValue);
            mAlPositions.set(1, newValue);
            returnDate();
        }
    };

    OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            third = mAlContents.get(2).get(newValue);
            mAlPositions.set(2, newValue);
            returnDate();
        }
    };

    OnWheelChangedListener hourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            forth = mAlContents.get(3).get(newValue);
            mAlPositions.set(3, newValue);
            returnDate();
        }
    };

    OnWheelChangedListener minuteListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            fifth = mAlContents.get(4).get(newValue);
            mAlPositions.set(4, newValue);
            returnDate();
        }
    };

    /**
     * Lunar year currently on the first wheel, kept as 1900 plus its index; the lunar listeners
     * use it to look up months and day counts.
     */
    private int mYear;
    private int mMonth;
    private ArrayList<String> mAl;
    private List<List<String>> mAlLunar;
    private List<List<String>> mAlContents;
    private List<Integer> mAlPositions;
    private final PickerConfig mPickerConfig;

    /**
     * When the year wheel stops, rebuilds the month list for the new year and clamps the month
     * index into it. It then rebuilds the day list for the resulting month and clamps the day
     * index. Unlike the plain listeners it does not call returnDate.
     */
    OnWheelScrollListener lunarYearListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            first1 = mAlContents.get(0).get(wheel.getCurrentItem());

            mYear = 1900 + wheel.getCurrentItem();
            mAlPositions.set(0, wheel.getCurrentItem());
            ArrayList<String> monthList = ChinaDate.getMonths(mYear);
            mAlContents.set(1, monthList);//设置月
            mPickerConfig.mAlContents.set(1, monthList);//设置月
            month.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(1)));
            int tmp = month.getCurrentItem();
            // A month index past the end of the new list moves to its last item, e.g. index 12
            // against a 12-entry list becomes 11.
            tmp = tmp > monthList.size() - 1 ? monthList.size() - 1 : tmp;
            month.setCurrentItem(tmp);

            int month2;
            // With leap month L from ChinaDate.leapMonth (0 means none), items below L are month
            // item+1, item L is the leap month and items above L are month item. E.g. for L = 4,
            // item 4 is the leap fourth month and item 5 is month 5.
            if (ChinaDate.leapMonth(mYear) != 0 && month.getCurrentItem() > ChinaDate.leapMonth(mYear) - 1) {

                if (month.getCurrentItem() == ChinaDate.leapMonth(mYear)) {
                    ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.leapDays(mYear));
                    mPickerConfig.mAlContents.set(2, dayList);//设置日
                    day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));

                    // month2 is the day count of the chosen month and bounds the day index below.
                    month2 = ChinaDate.leapDays(mYear);

                } else {
                    ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()));
                    mPickerConfig.mAlContents.set(2, dayList);//设置日
                    day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));

                    month2 = ChinaDate.monthDays(mYear, month.getCurrentItem());

                }
            } else {
                ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));
                mPickerConfig.mAlContents.set(2, dayList);//设置日
                day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                month2 = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);
            }

            tmp = day.getCurrentItem();
            // A day index beyond the month's length drops to the last day, e.g. index 29 in a
            // 29-day month becomes 28, and the positions list follows.
            if (tmp > month2 - 1) {
                day.setCurrentItem(month2 - 1);
                mAlPositions.set(2, month2 - 1);
            }

        }
    };

    /**
     * Runs the same day-list rebuild and clamp as the year listener when the month wheel stops,
     * using the year already held in mYear.
     */
    OnWheelScrollListener lunarMonthListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int month2;
            second = mAlContents.get(1).get(month.getCurrentItem());
            mAlPositions.set(1, month.getCurrentItem());
            mMonth = month.getCurrentItem();
            if (ChinaDate.leapMonth(mYear) != 0 && month.getCurrentItem() > ChinaDate.leapMonth(mYear) - 1) {
                if (month.getCurrentItem() == ChinaDate.leapMonth(mYear)) {
                    ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.leapDays(mYear));
                    mPickerConfig.mAlContents.set(2, dayList);//设置日
                    day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                    month2 = ChinaDate.leapDays(mYear);

                } else {
                    ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()));
                    mPickerConfig.mAlContents.set(2, dayList);//设置日
                    day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                    month2 = ChinaDate.monthDays(mYear, month.getCurrentItem());
                }
            } else {
                ArrayList<String> dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));
                mPickerConfig.mAlContents.set(2, dayList);//设置日
                day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
                month2 = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);
            }

            int tmp = day.getCurrentItem();
            if (tmp > (month2 - 1)) {
                day.setCurrentItem(month2 - 1);
                mAlPositions.set(2, month2 - 1);
            }

        }
    };

    /**
     * Records the label and index of the new day without rebuilding lists or calling returnDate.
     */
    OnWheelChangedListener lunarDayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            third = mAlContents.get(2).get(newValue);
            mAlPositions.set(2, newValue);
            day.setCurrentItem(mAlPositions.get(2));
        }
    };

    /**
     * Only acts in lunar mode. Converts the Calendar's solar date to lunar (adding 1 to the
     * zero-based Calendar.MONTH), maps it onto wheel indices and replaces the positions in this
     * object and the config. It then rebuilds the month and day lists for that year and month.
     */
    public void setNewDate(Calendar mCalendar) {
        if (isLunar) {
            int[] lunarCal = LunarCalendar.solarToLunar(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
            lunarCal[0] = lunarCal[0] - 1900;
            List<Integer> mAl = new ArrayList<>();
            mAl.add(lunarCal[0]);
            lunarCal[1] = lunarCal[1] - 1;
            // leapMonth is the zero-based leap month, or -1 when the year has none. Months after
            // it move up one index for the leap entry, and the leap month itself (lunarCal[3] ==
            // 1) also takes leapMonth+1. E.g. leap month 4 gives 3: the leap fourth month maps to
            // index 4, ordinary month 5 to 5, ordinary month 4 to 3.
            int leapMonth = ChinaDate.leapMonth(lunarCal[0] + 1900) - 1;
            if (leapMonth != -1) {
                if (lunarCal[1] > leapMonth) {
                    mAl.add(lunarCal[1] + 1);
                } else {
                    //第四项代表是否闰月，0否，1是
                    if ((lunarCal[1] == leapMonth) && (lunarCal[3] == 1)) {
                        mAl.add(lunarCal[1] + 1);
                    } else {
                        mAl.add(lunarCal[1]);
                    }
                }
            } else {
                mAl.add(lunarCal[1]);
            }
            // The day index is the lunar day minus 1.
            mAl.add(lunarCal[2] - 1);
            mAlPositions = mAl;
            mPickerConfig.mAlPositions = mAl;

            mYear = mAlPositions.get(0) + 1900;
            first.setCurrentItem(mAlPositions.get(0));
            mMonth = mAlPositions.get(1);
            ArrayList<String> monthList = ChinaDate.getMonths(lunarCal[0] + 1900);
            mPickerConfig.mAlContents.set(1, monthList);//设置月
            mAlContents.set(1, monthList);//设置月
            month.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(1)));
            month.setCurrentItem(mAlPositions.get(1));

            ArrayList<String> dayList = new ArrayList<>();
            // leapDays is used only when the date lies in the leap month itself; otherwise the
            // ordinary month's length applies, with lunarCal[1]+1 restoring the 1-based month
            // number.
            if (ChinaDate.leapMonth(lunarCal[0] + 1900) == 0 || lunarCal[3] != 1) {
                dayList = ChinaDate.getLunarDays(ChinaDate.monthDays(lunarCal[0] + 1900, lunarCal[1] + 1));
            } else {
                dayList = ChinaDate.getLunarDays(ChinaDate.leapDays(lunarCal[0] + 1900));
            }
            mAlContents.set(2, dayList);//设置日
            mPickerConfig.mAlContents.set(2, dayList);//设置日
            day.setViewAdapter(new ArrayWheelAdapter<>(mContext, mAlContents.get(2)));
            day.setCurrentItem(mAlPositions.get(2));
        }
    }

    /**
     * Reads the year, month and day wheels, undoes the leap-month index shift, converts lunar to
     * solar and returns a Calendar at midnight of that day; returns null outside lunar mode.
     */
    public Calendar getLunarTimeToCalendar() {
        if (isLunar) {
            StringBuffer sb = new StringBuffer();
            int year = first.getCurrentItem() + 1900;// 得到选中的年
            int monthNum = 0;
            boolean isLeapMonth = false;
            if (ChinaDate.leapMonth(year) == 0) {
                monthNum = month.getCurrentItem() + 1;
            } else {
                // With leap month 4: item 2 gives month 3, item 4 gives month 4 with isLeapMonth
                // true, and item 6 gives month 6.
                if (month.getCurrentItem() + 1 - ChinaDate.leapMonth(year) <= 0) {
                    monthNum = month.getCurrentItem() + 1;
                } else if (month.getCurrentItem() + 1 - ChinaDate.leapMonth(year) == 1) {
                    monthNum = month.getCurrentItem();
                    isLeapMonth = true;
                } else {
                    monthNum = month.getCurrentItem();
                }
            }

            int dayNum = day.getCurrentItem() + 1;

            Log.w("woRNMMP", "year" + year + "monthNum" + monthNum + "dayNum" + dayNum + "isLeapMonth" + isLeapMonth + "  ChinaDate.leapMonth(year) == " + ChinaDate.leapMonth(year));

            //农历转公历
            int[] solar = LunarCalendar.lunarToSolar(year, monthNum, dayNum, isLeapMonth);
            Calendar calendar = Calendar.getInstance();
            // clear() resets every field so no time of day from now carries over; MONTH takes
            // solar[1]-1 because Calendar months start at 0.
            calendar.clear();
            calendar.set(Calendar.YEAR, solar[0]);
            calendar.set(Calendar.MONTH, solar[1] - 1);
            calendar.set(Calendar.DAY_OF_MONTH, solar[2]);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);

            return calendar;

        }
        return null;
    }

    /**
     * Reports positions only: onDateSet gets null as its first argument plus the live positions
     * list, and nothing happens when the config has no callback.
     */
    public void returnDate() {
        if (mPickerConfig.mOptionsCallBack != null) {
            mPickerConfig.mOptionsCallBack.onDateSet(null, getPositionSelect());
        }
    }
}
