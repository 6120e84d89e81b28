/*
 * Drives three lunar-calendar wheels (year, month and day) for a date picker and keeps their label
 * lists and selected indices in step with a shared PickerConfig. The constructor and initView
 * build the lists and attach listeners. setNewDate then places the wheels from a solar Calendar,
 * and scroll or change events pass through updateYear, updateMonth and updateDay, which rebuild
 * the month and day lists to fit the chosen year and month. A leap-month entry in a month list
 * shifts every later month index up by one, and the lists for the lunar year of mMaxCalendar are
 * cut off at that date. getLunarTimeToCalendar turns the current indices back into a solar
 * Calendar.
 */
package com.elrolia.basic.dialog.picker.wheel;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.ArrayWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.utils.ChinaDate;
import com.elrolia.basic.dialog.picker.utils.LunarCalendar;
import com.elrolia.basic.dialog.picker.utils.Utils;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OptionsWheel2 {
    public WheelView first;

    public WheelView month;

    public WheelView day;

    /**
     * Label lists for the year, month and day wheels, in that order; after initView the same list
     * object is also stored in the config.
     */
    private List<List<String>> mAlContents;

    /**
     * Selected indices as [year index, month index, day index], where the year index is the lunar
     * year minus 1900; copied to mPickerConfig1.mAlPositions whenever it is replaced.
     */
    private List<Integer> mAlPositions;
    Context mContext;
    private final PickerConfig mPickerConfig1;

    private ArrayWheelAdapter<String> dayWheelAdapter;
    private int mYear, mMonth;
    /**
     * Lunar form of mMaxCalendar, used as the upper bound: in its year the month list ends at its
     * month, and in its month the day list ends at its day.
     */
    private final LunarCalendarUtils.Lunar lunar;
    // 农历年数组
    private List<List<String>> mAlLunar;
    /**
     * When true, month lists are built without leap entries, day lists are a fixed 30 entries, and
     * the month and day listeners only record trueMonth and trueDay.
     */
    public boolean isHideYear;
    public int trueYear;
    public int trueMonth;
    public int trueDay;

    private ArrayList<String> years;
    /**
     * Only the view's context and the three wheels found in it are used.
     */
    public OptionsWheel2(View view, PickerConfig mPickerConfig1) {
        this.mPickerConfig1 = mPickerConfig1;
        mContext = view.getContext();
        lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(mPickerConfig1.mMaxCalendar.year, mPickerConfig1.mMaxCalendar.month, mPickerConfig1.mMaxCalendar.day));
        mAlContents = mPickerConfig1.mAlContents;
         mAlPositions = mPickerConfig1.mAlPositions;
         // Both branches discard any positions from the config and start from [1, 0, 0], which
         // initView then turns into a solar date.
         if(mAlPositions.size()==0){
             mAlPositions = new ArrayList<>();
             mAlPositions.add(Integer.valueOf(1));
             mAlPositions.add(Integer.valueOf(0));
             mAlPositions.add(Integer.valueOf(0));
         }else {
             mAlPositions = new ArrayList<>();
             mAlPositions.add(Integer.valueOf(1));
             mAlPositions.add(Integer.valueOf(0));
             mAlPositions.add(Integer.valueOf(0));
         }
        Log.e("OptionsWheel: ", mAlContents.size()+".......");
        Log.e("OptionsWheel: ", String.valueOf(mAlPositions.get(0))+".......");
        initialize(view);
    }

    /**
     * Concatenates the labels last stored by updateYear and updateDay with second.
     */
    public String getStringSelect() {
        return first1 + second + third;
    }

    String first1 = "1901";
    String second = "01";
    String third = "01";

    public List<Integer> getPositionSelect() {
        return mAlPositions;
    }

    public void initialize(View view) {
        initView(view);
    }

    public void setYearVisiable(boolean visiable) {
        if (visiable) {
           first.setVisibility(View.VISIBLE);

        } else {
           first.setVisibility(View.GONE);
        }
    }

    int[] lunarParts;

    /**
     * Hides wheels when the config supplies fewer lists: one list leaves only the year wheel, and
     * two lists hide only the day wheel.
     */
    void initView(View view) {
        first = (WheelView) view.findViewById(R.id.year2);
         month = (WheelView) view.findViewById(R.id.month2);
         day = (WheelView) view.findViewById(R.id.day2);

        try {
            switch (mAlContents.size()) {
                case 1:
                    month.setVisibility(View.GONE);
                    day.setVisibility(View.GONE);
                    break;
                case 2:
                    day.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            Log.w("??--aa","1"+e.toString());

        }
        // Years start at 1900 and are bounded by one past the lunar year of mMaxCalendar; each
        // label gets the 年 suffix, so wheel index i stands for lunar year 1900 + i.
        years = ChinaDate.getYears(1900, LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(mPickerConfig1.mMaxCalendar.year, mPickerConfig1.mMaxCalendar.month, mPickerConfig1.mMaxCalendar.day)).lunarYear + 1);
        ArrayList<String> y = new ArrayList<>();
        for (int i = 0; i < years.size(); i++) {
            y.add(Utils.getNumber(years.get(i)) + "年");
        }

        // initial year position counts from 1991
        int yearInt = mAlPositions.get(0).intValue() + 1991;
        // With the starting positions [1, 0, 0] this converts solar year 1992, month 1, day 0 to
        // lunar. The month list comes from that lunar year, and the day list uses the leap-month
        // length when the year has a leap month and that month's length otherwise.
        int[] lunarDate = LunarCalendar.solarToLunar(yearInt, mAlPositions.get(1).intValue() + 1, mAlPositions.get(2).intValue());
        ArrayList<String> m = ChinaDate.getMonths(lunarDate[0]);
        ArrayList<String> d = ChinaDate.getLunarDays(ChinaDate.leapMonth(lunarDate[0]) == 0 ? ChinaDate.monthDays(lunarDate[0], lunarDate[1]) : ChinaDate.leapDays(lunarDate[0]));
        // Turns the lunar year into a wheel index and the month into a 0-based index, then
        // publishes the new positions to the config.
        lunarDate[0] -= 1900;
        mAlPositions = new ArrayList<>();
        mAlPositions.add(lunarDate[0]);
        mAlPositions.add(lunarDate[1] - 1);
        mAlPositions.add(lunarDate[2]);
        mPickerConfig1.mAlPositions = mAlPositions;

        mAlLunar = new ArrayList<>();
        mAlLunar.add(y);
        mAlLunar.add(m);
        mAlLunar.add(d);


        mAlContents = mAlLunar;
        mPickerConfig1.mAlContents = mAlLunar;
        mYear = 1900 + lunarDate[0];

        //year
        first.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(0)));
        first.setCurrentItem(mAlPositions.get(0));
        // Year and month rebuild only when a scroll finishes, so dependent lists are recomputed
        // once per gesture; the day wheel reacts to every change.
        first.addScrollingListener(lunarYearListener);
        mMonth = mAlPositions.get(1);
        //month
        month.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(1)));
        month.setCurrentItem(mAlPositions.get(1));
        month.addScrollingListener(lunarMonthListener);
        //day
        day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
        day.setCurrentItem(mAlPositions.get(2));
        day.addChangingListener(lunarDayListener);

    }

//给view赋初始值
    public void setNewDate(Calendar calendar, Boolean... isLuner) {
        // Converts the solar date to lunar parts [year, month, day, flag], where a flag of 1 marks
        // the leap month, and keeps them in lunarParts, which updateMonth later reads.
        int oninDay = calendar.get(Calendar.DAY_OF_MONTH);//今天
        int oninMonth = calendar.get(Calendar.MONTH);//本月
        int oninYear = calendar.get(Calendar.YEAR);//本年
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(mPickerConfig1.mMaxCalendar.year, mPickerConfig1.mMaxCalendar.month, mPickerConfig1.mMaxCalendar.day));
        lunarParts = LunarCalendar.solarToLunar(oninYear, oninMonth + 1, oninDay);
        trueMonth = lunarParts[1];//农历月
        trueDay = lunarParts[2];
        lunarParts[0] = lunarParts[0] - 1900;
        ArrayList<Integer> tempArr = new ArrayList<>();

        //获取这一年的年
        tempArr.add(Integer.valueOf(lunarParts[0]));
        //月数从0开始
        lunarParts[1] = lunarParts[1] - 1;

        // j is the 0-based index of the regular month that the leap month follows, or -1 when the
        // year has none. For leap month 4, j = 3: lunar month 6 (index 5) goes to wheel position
        // 6, leap month 4 goes to position 4, and regular month 4 stays at 3, because the leap
        // entry sits right after its regular month.
        int j = ChinaDate.leapMonth(lunarParts[0]+1900)-1;
        if(j != -1){
            if(lunarParts[1] > j && !isHideYear){
                    tempArr.add(Integer.valueOf(lunarParts[1]+1));
            }else if(lunarParts[1] == j && lunarParts[3] == 1 && !isHideYear){
                tempArr.add(Integer.valueOf(lunarParts[1]+1));
            }else {
                tempArr.add(Integer.valueOf(lunarParts[1]));
            }
        }else {
            tempArr.add(Integer.valueOf(lunarParts[1]));
        }

        tempArr.add(Integer.valueOf(lunarParts[2] - 1));


        mAlPositions = tempArr;
        mPickerConfig1.mAlPositions = mAlPositions;
        mYear = mAlPositions.get(0).intValue() + 1900;
        // In hidden-year mode the year wheel follows the public trueYear field instead of the
        // converted year.
        if(isHideYear){
            first.setCurrentItem(trueYear-1900);
        }else {
            first.setCurrentItem(mAlPositions.get(0));
        }

        mMonth = mAlPositions.get(1).intValue();
        List<String> maxMonths;
        // In the bound year the month list stops at the bound month, and hidden-year mode asks for
        // months without a leap entry.
        if(lunar.lunarYear == (lunarParts[0]+1900) && !isHideYear){
            maxMonths = ChinaDate.getMaxMonths(lunarParts[0]+1900,lunar.lunarMonth,lunar.isLeap);
        }else if(isHideYear){
            maxMonths = ChinaDate.getMonths(lunarParts[0]+1900,false);
        }
        else {
            maxMonths = ChinaDate.getMonths(lunarParts[0]+1900);
        }
        mPickerConfig1.mAlContents.set(1, maxMonths);
        mAlContents.set(1, maxMonths);
        month.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(1)));
        //如果闰月 显示到闰月

             if(isLuner!=null && isLuner.length>0&& (lunarParts[3] == 1) && !isHideYear){
                 month.setCurrentItem(mAlPositions.get(1));
             }
             else {
                 month.setCurrentItem(mAlPositions.get(1));
             }
        List<String> maxDays = new ArrayList<>();
        // Hidden-year mode always offers 30 days, whatever the month.
        if(isHideYear){
            for(int i = 1;i< 31 ;i++){
                maxDays.add(ChinaDate.getChinaDate(i));
            }
            dayWheelAdapter = new ArrayWheelAdapter<String>(mContext, maxDays);
            day.setViewAdapter(dayWheelAdapter);
        }
        else
        {
            // mMonth is a wheel index. When the bound month is a leap month or comes after one,
            // its index equals its number; otherwise the month number is index + 1.
            if(lunar.lunarYear == mYear && lunar.lunarMonth == ((lunar.isLeap || (ChinaDate.leapMonth(mYear) != 0 && ChinaDate.leapMonth(mYear) < lunar.lunarMonth))?mMonth:mMonth + 1)){
                // In the bound month, only the days up to the bound day are offered.
                for(int i = 1; i<(lunar.lunarDay+1);i++){
                    maxDays.add(ChinaDate.getChinaDate(i));
                }

                dayWheelAdapter = new ArrayWheelAdapter<String>(mContext, maxDays);

                day.setViewAdapter(dayWheelAdapter);
            }
            else
            {
                // Otherwise the full month length is used, taking the leap-month length when the
                // converted date is the leap month.
                ArrayList<String> m = lunarParts[3] != 1 ? ChinaDate.getLunarDays(ChinaDate.monthDays(lunarParts[0] + 1900, lunarParts[1] + 1))
                                : ChinaDate.getLunarDays(ChinaDate.leapDays(lunarParts[0] + 1900));

                mAlContents.set(2, m);
                mPickerConfig1.mAlContents.set(2, m);
                dayWheelAdapter = new ArrayWheelAdapter<String>(mContext, mAlContents.get(2));
                day.setViewAdapter(dayWheelAdapter);
            }
        }
            // Clamps the stored day index to the rebuilt list; for example, day index 29 in a
            // 29-day month selects index 28.
            if (mAlPositions.get(2)>=dayWheelAdapter.getItemsCount()){
                day.setCurrentItem(dayWheelAdapter.getItemsCount()-1);
            } else {
                day.setCurrentItem(mAlPositions.get(2));
            }
        }

    /**
     * Reads the wheels as a lunar date and returns the matching solar date at 00:00, with other
     * fields cleared. Leap entries are decoded only in a leap year when exactly one of b and
     * isHideYear is set. When both are set, the month list is treated as having no leap entry.
     * When neither is set, index + 1 is taken as the month number.
     */
    public Calendar getLunarTimeToCalendar(boolean b) {
        int year = 1900 + first.getCurrentItem();
        int month_ = 1;
        int day_ = 0;
        boolean isLeapMonth = false;
        //this year is no leap month
        if (ChinaDate.leapMonth(year) == 0) {
            month_ = month.getCurrentItem() + 1;
            isLeapMonth = false;
        } else if (b && isHideYear){
            month_ = month.getCurrentItem() + 1;
            isLeapMonth = false;
        } else if (month.getCurrentItem() + 1 - ChinaDate.leapMonth(year) > 0 && (isHideYear||b)) {//this year have leap month
            //if current month equals leap month
            if ((month.getCurrentItem() + 1 - ChinaDate.leapMonth(year)) == 1) {
                // With leap month 4, index 4 gives 4 + 1 - 4 = 1, so it is leap month 4. Index 6
                // gives 3, so it is regular month 6, one less than index + 1.
                month_ = month.getCurrentItem();
                isLeapMonth = true;
            } else {
                month_ = month.getCurrentItem();
                isLeapMonth = false;
            }
        }
        else {
            month_ = month.getCurrentItem() + 1;
        }
        day_ = day.getCurrentItem() + 1;
        // Caps the day at the month length so lunarToSolar is never asked for day 30 of a 29-day
        // month.
        int j = isLeapMonth ? ChinaDate.leapDays(year) : ChinaDate.monthDays(year,month_);
        if(day_ > j){
            day_ = j;
        }
        Log.w("woRNMMP","year"+year+"monthNum"+month_+"dayNum"+day_+"isLeapMonth"+isLeapMonth+"  ChinaDate.leapMonth(year) == "+ChinaDate.leapMonth(year));

        int[] lunarDate = LunarCalendar.lunarToSolar(year, month_, day_, isLeapMonth);
        Calendar mReturnDate = Calendar.getInstance();
        mReturnDate.clear();
        mReturnDate.set(Calendar.YEAR, lunarDate[0]);
        mReturnDate.set(Calendar.MONTH, lunarDate[1] - 1);
        mReturnDate.set(Calendar.DAY_OF_MONTH, lunarDate[2]);
        mReturnDate.set(Calendar.HOUR_OF_DAY, 0);
        mReturnDate.set(Calendar.MINUTE, 0);
        return mReturnDate;

    }

    /**
     * Takes a year-wheel index (lunar year minus 1900) and only moves the wheel.
     */
    public void setYear(int yearInt) {
        first.setCurrentItem(yearInt);
    }

    /**
     * Rebuilds the month list for the new year, keeping the month index if it still fits, then
     * rebuilds the day list and clamps the day index. It must run before updateMonth, which relies
     * on the mYear set here.
     */
    private void updateYear(WheelView view) {
        int yearInt = view.getCurrentItem();
        first1 = mAlContents.get(0).get(yearInt);
        mYear = yearInt + 1900;
        mAlPositions.set(0, yearInt);
        List<String> maxMonths = lunar.lunarYear == mYear && !isHideYear
                ? ChinaDate.getMaxMonths(mYear, lunar.lunarMonth,lunar.isLeap) :
                ChinaDate.getMonths(mYear);
        mAlContents.set(1, maxMonths);
        mPickerConfig1.mAlContents.set(1, maxMonths);

        int maxPos = month.getCurrentItem();
        // For example, index 12 with a 12-entry list becomes 11.
        maxPos = (mAlContents.get(1).size() - 1 >= maxPos) ? maxPos : (mAlContents.get(1).size() - 1);

        month.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(1)));
        month.setCurrentItem(maxPos, true);
        month.invalidateWheel(true);

        int days = 0;
        ArrayList<String> lunarDays;
        // In a leap year, an index equal to the leap month is the leap entry, and a greater index
        // already equals the month number because the leap entry shifted it. Smaller indices, and
        // all indices in other years, need +1.
        if (ChinaDate.leapMonth(mYear) != 0 && month.getCurrentItem() > ChinaDate.leapMonth(mYear) - 1) {//isLeappMonth of this year
            if (month.getCurrentItem() == ChinaDate.leapMonth(mYear)) {
                lunarDays = ChinaDate.getLunarDays(ChinaDate.leapDays(mYear));
                mPickerConfig1.mAlContents.set(2, lunarDays);
                day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
                days = ChinaDate.leapDays(mYear);
            } else {
                lunarDays =  ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()));

                mPickerConfig1.mAlContents.set(2, lunarDays);
                day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
                days = ChinaDate.monthDays(mYear, month.getCurrentItem());
            }
        } else {
            lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()+1));

            mPickerConfig1.mAlContents.set(2, lunarDays);
            day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
            days = ChinaDate.monthDays(mYear, month.getCurrentItem()+1);

        }

        int maxdays = day.getCurrentItem();
        if (maxdays > days - 1) {
            day.setCurrentItem(days - 1);
            mAlPositions.set(2, days - 1);
        }
    }

    /**
     * Recomputes the day list for the selected month and clamps the day index. lunarParts is
     * assigned only in setNewDate, so this must not run before it.
     */
    private void updateMonth() {
        int monthIndex = month.getCurrentItem();
        mAlPositions.set(1, monthIndex);
        mMonth = monthIndex;
        trueMonth = lunarParts[1];
        trueDay = lunarParts[2];
        int days = 0;
        ArrayList<String> lunarDays;
        // Same bound-month test as in setNewDate; it limits the day list to the bound day.
        if (lunar.lunarYear == mYear && lunar.lunarMonth ==  ((lunar.isLeap || (ChinaDate.leapMonth(mYear) != 0 && ChinaDate.leapMonth(mYear) < lunar.lunarMonth))?mMonth:mMonth + 1)) {

            List<String> maxDays = new ArrayList<>();
            for(int i = 1; i<(lunar.lunarDay+1);i++){
                maxDays.add(ChinaDate.getChinaDate(i));
            }
            days = lunar.lunarDay;
            day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, maxDays));

        } else {
            if (ChinaDate.leapMonth(mYear) != 0 && month.getCurrentItem() > ChinaDate.leapMonth(mYear)-1) {//this year has leap month
                //if current month equals leap month

                if (month.getCurrentItem() == ChinaDate.leapMonth(mYear)) {//如果现在是闰月
                    lunarDays = ChinaDate.getLunarDays(ChinaDate.leapDays(mYear));
                    mPickerConfig1.mAlContents.set(2, lunarDays);
                    day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
                    days = ChinaDate.leapDays(mYear);
                } else {
                    lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()));
                    mPickerConfig1.mAlContents.set(2, lunarDays);
                    day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
                    days = ChinaDate.monthDays(mYear, month.getCurrentItem());
                }
            } else {
                lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));
                mPickerConfig1.mAlContents.set(2, lunarDays);
                day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
                days = lunarDays.size();
            }
        }
        // If the old day index is past the end of the new list, the last day is selected and
        // stored.
        int maxdays = day.getCurrentItem();
        if (maxdays > days - 1) {
            day.setCurrentItem(days - 1);
            mAlPositions.set(2, days - 1);
        }
   }


    /**
     * Stores the label and index of the chosen day and moves the wheel to it.
     */
    private void updateDay(int dayInt) {
        third = mAlContents.get(2).get(dayInt);
        mAlPositions.set(2, dayInt);
        day.setCurrentItem(mAlPositions.get(2));
    }

    /**
     * Hands the current position list to the config's callback, with null as the first argument.
     */
    public void returnDate() {
        if (mPickerConfig1.mOptionsCallBack != null) {
            mPickerConfig1.mOptionsCallBack.onDateSet(null, getPositionSelect());
        }
    }
    OnWheelScrollListener lunarYearListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        // Order matters: the year step rebuilds the month list, the month step rebuilds the day
        // list, and updateDay then reads its label from the new list.
        @Override
        public void onScrollingFinished(WheelView wheel) {
            updateYear(wheel);
            updateMonth();
            updateDay(day.getCurrentItem());

        }
    };
    OnWheelScrollListener lunarMonthListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }
        @Override
        public void onScrollingFinished(WheelView wheel) {
            // In hidden-year mode the month list never changes, so only the month number is
            // recorded.
            if(isHideYear){
                trueMonth = month.getCurrentItem()+1;
                return;
            }
            updateMonth();
        }
    };

    public void updateMonthAndDay(boolean isLunar) {
    }

    /**
     * Wheel index plus one. This matches the day number directly, and it matches the month number
     * when no leap entry comes before the selected month, as in the hidden-year list.
     */
    public int getTrueDay() {
        return  day.getCurrentItem()+1;
    }
    public int getTrueMonth() {
        return month.getCurrentItem()+1;
    }
        OnWheelChangedListener lunarDayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // In hidden-year mode the day list is fixed, so only the day number is recorded.
            if(isHideYear){
                trueDay = day.getCurrentItem() + 1;
                return;
            }
            updateDay(newValue);
        }
    };

    public void setGanzhi() {

    }
}
